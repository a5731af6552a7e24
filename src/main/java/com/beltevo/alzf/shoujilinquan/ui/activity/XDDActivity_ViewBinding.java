/*
 * Fills six view fields of XDDActivity when constructed and clears them again in unbind. The
 * target is kept so unbind can reach it, and it is set to null afterwards to mark the binding as
 * used up.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

// Generated code from Butter Knife. Do not modify!
public class XDDActivity_ViewBinding<T extends XDDActivity> implements Unbinder {
  protected T target;

  public XDDActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup finds the id in source and casts the view to the field's type; a required view
    // that is missing stops the binding with an exception that names the field.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.rv_xdd = finder.findRequiredViewAsType(source, R.id.rv_xdd, "field 'rv_xdd'", RecyclerView.class);
    target.tv_btn = finder.findRequiredViewAsType(source, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    target.tv_all_money = finder.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tv_all_money'", TextView.class);
    target.tv_coupon = finder.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    target.tv_df = finder.findRequiredViewAsType(source, R.id.tv_df, "field 'tv_df'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.rv_xdd = null;
    target.tv_btn = null;
    target.tv_all_money = null;
    target.tv_coupon = null;
    target.tv_df = null;

    this.target = null;
  }
}
