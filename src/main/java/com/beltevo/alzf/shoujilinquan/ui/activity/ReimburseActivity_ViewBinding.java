/*
 * Finds the toolbar, the reason text and the phone icon in the source by id, and assigns them to
 * the activity's fields. A required view that is missing or has the wrong type stops binding with
 * an exception. unbind nulls those fields and the held target, so a second unbind throws
 * IllegalStateException.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class ReimburseActivity_ViewBinding<T extends ReimburseActivity> implements Unbinder {
  protected T target;

  public ReimburseActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.tv_why = finder.findRequiredViewAsType(source, R.id.tv_why, "field 'tv_why'", TextView.class);
    target.iv_phone = finder.findRequiredViewAsType(source, R.id.iv_phone, "field 'iv_phone'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tv_why = null;
    target.iv_phone = null;

    this.target = null;
  }
}
