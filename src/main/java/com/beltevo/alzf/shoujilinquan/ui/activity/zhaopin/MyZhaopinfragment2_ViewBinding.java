/*
 * Fills and clears the three view fields of MyZhaopinfragment2. The constructor looks up each view
 * by id in source through the Finder, requiring it to be present and of the stated type, and keeps
 * the target. unbind nulls the fields and the stored target, so a second unbind call throws
 * IllegalStateException.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyZhaopinfragment2_ViewBinding<T extends MyZhaopinfragment2> implements Unbinder {
  protected T target;

  public MyZhaopinfragment2_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.rl_vipReview, "field 'recyclerview'", RecyclerView.class);
    target.rl_emity = finder.findRequiredViewAsType(source, R.id.rl_emity, "field 'rl_emity'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smartRefreshLayout = null;
    target.recyclerview = null;
    target.rl_emity = null;

    this.target = null;
  }
}
