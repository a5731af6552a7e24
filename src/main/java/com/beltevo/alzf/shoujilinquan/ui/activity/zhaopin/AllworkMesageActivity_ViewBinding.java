/*
 * Binds AllworkMesageActivity's SmartRefreshLayout, RecyclerView and a RelativeLayout row by id.
 * unbind clears all three plus the target, and may run only once.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllworkMesageActivity_ViewBinding<T extends AllworkMesageActivity> implements Unbinder {
  protected T target;

  public AllworkMesageActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;
    target.smartRefreshLayout= finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'",SmartRefreshLayout.class);
    // The RecyclerView comes from id rl_vipReview and the refresh layout from id refreshLayout.
    // Field names and ids differ, so renames must keep this mapping.
    target.recyclerview= finder.findRequiredViewAsType(source, R.id.rl_vipReview, "field 'recyclerview'",RecyclerView.class);
    target.rl_emity= finder.findRequiredViewAsType(source, R.id.rl_emity, "field 'rl_emity'",RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A repeat unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smartRefreshLayout = null;
    target.recyclerview = null;
    target.rl_emity = null;

    this.target = null;
  }
}
