/*
 * Fills the four view fields of a QueryToudinumActivity from source and clears them again. Each
 * lookup fails at once when the id is absent or its view is not of the expected type.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QueryToudinumActivity_ViewBinding<T extends QueryToudinumActivity> implements Unbinder {
  protected T target;

  public QueryToudinumActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    // Names do not follow ids here: recyclerview is bound from rl_vipReview and smartRefreshLayout
    // from refreshLayout.
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.rl_vipReview, "field 'recyclerview'", RecyclerView.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rl_emity = finder.findRequiredViewAsType(source, R.id.rl_emity, "field 'rl_emity'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only the first unbind succeeds, because it nulls target last and a later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.recyclerview = null;
    target.smartRefreshLayout = null;
    target.rl_emity = null;

    this.target = null;
  }
}
