/*
 * Puts the action bar and list view of a CollectActivity into its fields, looked up by id through
 * the Finder, and sets them back to null on unbind; the required lookups fail if a view is missing
 * or has another type.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.ActionBarView;

public class CollectActivity_ViewBinding<T extends CollectActivity> implements Unbinder {
  protected T target;

  public CollectActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.actionBarView = finder.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBarView'", ActionBarView.class);
    target.lv_collect = finder.findRequiredViewAsType(source, R.id.lv_collect, "field 'lv_collect'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is null only after an earlier unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.actionBarView = null;
    target.lv_collect = null;

    this.target = null;
  }
}
