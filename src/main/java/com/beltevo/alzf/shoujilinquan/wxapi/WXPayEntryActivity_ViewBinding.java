/*
 * Binds four fields of WXPayEntryActivity to views in the constructor: the result text, the result
 * image, the back text and the toolbar. unbind() nulls those fields and the kept target. The
 * constructor must run first, and a second unbind throws because target is already null.
 */
package com.beltevo.alzf.shoujilinquan.wxapi;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class WXPayEntryActivity_ViewBinding<T extends WXPayEntryActivity> implements Unbinder {
  protected T target;

  public WXPayEntryActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when source has no view with that id or the view
    // is not of the given class, so the layout must hold all four.
    target.tv_result = finder.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    target.iv_result = finder.findRequiredViewAsType(source, R.id.iv_result, "field 'iv_result'", ImageView.class);
    target.tv_back = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_result = null;
    target.iv_result = null;
    target.tv_back = null;
    target.toolbar = null;

    this.target = null;
  }
}
