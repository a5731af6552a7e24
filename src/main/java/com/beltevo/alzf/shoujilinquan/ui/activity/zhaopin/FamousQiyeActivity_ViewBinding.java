/*
 * Binds FamousQiyeActivity's list, toolbar and refresh container from its layout, and releases
 * them in unbind().
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FamousQiyeActivity_ViewBinding<T extends FamousQiyeActivity> implements Unbinder {
  protected T target;

  public FamousQiyeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Field and ID names differ here: recyclerview comes from rl_vipReview and smartRefreshLayout
    // from refreshLayout. These are the same IDs the position list screens bind.
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.rl_vipReview, "field 'recyclerview'", RecyclerView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.toolbar = null;
    target.smartRefreshLayout = null;

    this.target = null;
  }
}
