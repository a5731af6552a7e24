/*
 * Assigns OrderFoodActivity's seven annotated view fields from the bound source, and clears them
 * again in unbind.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class OrderFoodActivity_ViewBinding<T extends OrderFoodActivity> implements Unbinder {
  protected T target;

  public OrderFoodActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is missing or the
    // view has another type, so a layout change shows up when the views are bound.
    target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", MyToolbar.class);
    target.iv_image = finder.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.iv_collect = finder.findRequiredViewAsType(source, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    target.tv_announcement = finder.findRequiredViewAsType(source, R.id.tv_announcement, "field 'tv_announcement'", TextView.class);
    target.tv_discounts = finder.findRequiredViewAsType(source, R.id.tv_discounts, "field 'tv_discounts'", TextView.class);
    target.top_view = finder.findRequiredViewAsType(source, R.id.header, "field 'top_view'", RelativeLayout.class);
    target.top_flow_view = finder.findRequiredViewAsType(source, R.id.top_flow_view, "field 'top_flow_view'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBar = null;
    target.iv_image = null;
    target.iv_collect = null;
    target.tv_announcement = null;
    target.tv_discounts = null;
    target.top_view = null;
    target.top_flow_view = null;

    this.target = null;
  }
}
