/*
 * Fills the refresh layout, toolbar and RecyclerView fields of an IntegralWaterActivity, using the
 * same ids as its @BindView annotations, and nulls them on unbind. Each required lookup fails if
 * its view is missing or not of the stated class.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralWaterActivity_ViewBinding<T extends IntegralWaterActivity> implements Unbinder {
  protected T target;

  public IntegralWaterActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.rv_integral_water = finder.findRequiredViewAsType(source, R.id.rv_integral_water, "field 'rv_integral_water'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so any later call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smartRefreshLayout = null;
    target.toolbar = null;
    target.rv_integral_water = null;

    this.target = null;
  }
}
