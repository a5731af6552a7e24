/*
 * Binds the single ListView field lv_orange_tree of an OrangeTreeActivity from source, with no
 * toolbar, and clears it together with the target on unbind.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;

public class OrangeTreeActivity_ViewBinding<T extends OrangeTreeActivity> implements Unbinder {
  protected T target;

  public OrangeTreeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.lv_orange_tree = finder.findRequiredViewAsType(source, R.id.lv_orange_tree, "field 'lv_orange_tree'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeat unbind throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_orange_tree = null;

    this.target = null;
  }
}
