/*
 * Fills the toolbar, refresh layout, list and three text-view fields of a JiuDianActivity from its
 * layout, and nulls them again on unbind. Every lookup is required, so a missing id fails
 * construction. unbind works once, clearing the stored target before the fields.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JiuDianActivity_ViewBinding<T extends JiuDianActivity> implements Unbinder {
  protected T target;

  public JiuDianActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    // The layout must use SmartRefreshLayout under this id, or the typed lookup fails.
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rv_dianpulist = finder.findRequiredViewAsType(source, R.id.rv_dianpulist, "field 'rv_dianpulist'", RecyclerView.class);
    target.tv_paixu1 = finder.findRequiredViewAsType(source, R.id.tv_paixu1, "field 'tv_paixu1'", TextView.class);
    target.tv_paixu2 = finder.findRequiredViewAsType(source, R.id.tv_paixu2, "field 'tv_paixu2'", TextView.class);
    target.tv_paixu3 = finder.findRequiredViewAsType(source, R.id.tv_paixu3, "field 'tv_paixu3'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind because target is already null, so fields are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.smartRefreshLayout = null;
    target.rv_dianpulist = null;
    target.tv_paixu1 = null;
    target.tv_paixu2 = null;
    target.tv_paixu3 = null;
  }
}
