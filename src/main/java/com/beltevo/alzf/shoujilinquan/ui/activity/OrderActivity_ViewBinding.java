/*
 * Binds OrderActivity's toolbar, both tab texts and both tab indicator images by resource id, and
 * keeps the target so unbind can clear them.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class OrderActivity_ViewBinding<T extends OrderActivity> implements Unbinder {
  protected T target;

  public OrderActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes Butter Knife throw
    // with the field named, and the lookups after it are not reached.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.tv_order_details = finder.findRequiredViewAsType(source, R.id.tv_order_details, "field 'tv_order_details'", TextView.class);
    target.tv_order_status = finder.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.image_order_details = finder.findRequiredViewAsType(source, R.id.image_order_details, "field 'image_order_details'", ImageView.class);
    target.image_order_status = finder.findRequiredViewAsType(source, R.id.image_order_status, "field 'image_order_status'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one nulled target; clearing the five fields and
    // dropping the target stops this object from holding the activity's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tv_order_details = null;
    target.tv_order_status = null;
    target.image_order_details = null;
    target.image_order_status = null;

    this.target = null;
  }
}
