/*
 * Finds the toolbar and the two buttons, btn_bb and btn_dp, in the source by id, and stores them
 * in the activity. Each lookup is required and type-checked. unbind nulls all three fields and the
 * target, so repeating unbind throws IllegalStateException.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class ShouCangActivity_ViewBinding<T extends ShouCangActivity> implements Unbinder {
  protected T target;

  public ShouCangActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.btn_bb = finder.findRequiredViewAsType(source, R.id.btn_bb, "field 'btn_bb'", Button.class);
    target.btn_dp = finder.findRequiredViewAsType(source, R.id.btn_dp, "field 'btn_dp'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.btn_bb = null;
    target.btn_dp = null;

    this.target = null;
  }
}
