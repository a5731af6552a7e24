/*
 * Fills OrangeActivity's actionBarView and lv_orange from the source by resource id, and keeps the
 * target so unbind can null both fields later.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.ActionBarView;

public class OrangeActivity_ViewBinding<T extends OrangeActivity> implements Unbinder {
  protected T target;

  public OrangeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both lookups are required: Butter Knife throws if an id is absent or its view has another
    // type, naming the field in the message.
    target.actionBarView = finder.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBarView'", ActionBarView.class);
    target.lv_orange = finder.findRequiredViewAsType(source, R.id.lv_orange, "field 'lv_orange'", ListView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // The target is nulled on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.actionBarView = null;
    target.lv_orange = null;

    this.target = null;
  }
}
