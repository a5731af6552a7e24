/*
 * Binds TCActivity's toolbar, list, refresh container and tab strip from its layout, and releases
 * them in unbind(). The constructor looks each view up in source by ID; after unbind() the
 * activity must not touch those fields.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TCActivity_ViewBinding<T extends TCActivity> implements Unbinder {
  protected T target;

  /**
   * source is what finder searches for each ID. A missing or mistyped view stops construction at
   * that lookup with an exception naming the field.
   */
  public TCActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.rv_tc = finder.findRequiredViewAsType(source, R.id.rv_tc, "field 'rv_tc'", RecyclerView.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tab_layout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind() a second time lands here, because the first call ends by clearing target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.rv_tc = null;
    target.smartRefreshLayout = null;
    target.tab_layout = null;

    this.target = null;
  }
}
