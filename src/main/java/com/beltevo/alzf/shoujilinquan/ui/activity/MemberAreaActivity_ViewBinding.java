/*
 * Connects the toolbar, tab strip, member list and pull-to-refresh container of a
 * MemberAreaActivity to views found by id in source, and detaches them on unbind. The constructor
 * must finish before the activity reads these fields; after unbind they are null again and a
 * repeat unbind throws.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberAreaActivity_ViewBinding<T extends MemberAreaActivity> implements Unbinder {
  protected T target;

  public MemberAreaActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.tab_layout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.rv_member_area = finder.findRequiredViewAsType(source, R.id.rv_member_area, "field 'rv_member_area'", RecyclerView.class);
    // SmartRefreshLayout comes from the scwang library; the cast to it is checked like the
    // platform types above.
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tab_layout = null;
    target.rv_member_area = null;
    target.smartRefreshLayout = null;

    this.target = null;
  }
}
