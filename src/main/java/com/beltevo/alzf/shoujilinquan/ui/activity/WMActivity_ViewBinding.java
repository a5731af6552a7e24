/*
 * Binds WMActivity's toolbar, tab strip, refresh container and rv_wm list from the layout, and
 * clears them in unbind(). The binding keeps a reference to the activity until then.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WMActivity_ViewBinding<T extends WMActivity> implements Unbinder {
  protected T target;

  public WMActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    // The field is tabLayout while the view ID is tab_layout. The quoted description uses the
    // field name, so an error message points at the field, not the ID.
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rv_wm = finder.findRequiredViewAsType(source, R.id.rv_wm, "field 'rv_wm'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind(), because the last statement below has already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tabLayout = null;
    target.smartRefreshLayout = null;
    target.rv_wm = null;

    this.target = null;
  }
}
