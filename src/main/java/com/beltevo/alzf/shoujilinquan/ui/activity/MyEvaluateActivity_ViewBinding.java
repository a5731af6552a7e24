/*
 * Assigns the evaluation list and toolbar of a MyEvaluateActivity from views in source, and clears
 * both with the target on unbind.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class MyEvaluateActivity_ViewBinding<T extends MyEvaluateActivity> implements Unbinder {
  protected T target;

  public MyEvaluateActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup names its field in the description string, which appears only in the
    // exception thrown for a missing or mistyped view.
    target.rv_evaluate = finder.findRequiredViewAsType(source, R.id.rv_evaluate, "field 'rv_evaluate'", RecyclerView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_evaluate = null;
    target.toolbar = null;

    this.target = null;
  }
}
