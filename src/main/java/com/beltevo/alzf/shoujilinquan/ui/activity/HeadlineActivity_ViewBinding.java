/*
 * Fills the toolbar, tab strip, list and pull-to-refresh container fields of a HeadlineActivity
 * from views looked up by id in source, then clears them on unbind. Each lookup is required, so a
 * layout without one of these ids fails in the constructor instead of leaving a null field.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HeadlineActivity_ViewBinding<T extends HeadlineActivity> implements Unbinder {
  protected T target;

  public HeadlineActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.tab_layout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.rv_headline = finder.findRequiredViewAsType(source, R.id.rv_headline, "field 'rv_headline'", RecyclerView.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and the exception marks the double call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tab_layout = null;
    target.rv_headline = null;
    target.smartRefreshLayout = null;

    this.target = null;
  }
}
