/*
 * Assigns four views of a BonusDetailsActivity from its layout: the total text, the bonus list,
 * the refresh layout and the toolbar; unbind nulls each and then the target.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BonusDetailsActivity_ViewBinding<T extends BonusDetailsActivity> implements Unbinder {
  protected T target;

  public BonusDetailsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Lookups run in field order and the first missing id or wrong view type throws, leaving the
    // later fields unset.
    target.tv_all_bonus = finder.findRequiredViewAsType(source, R.id.tv_all_bonus, "field 'tv_all_bonus'", TextView.class);
    target.rv_bonus = finder.findRequiredViewAsType(source, R.id.rv_bonus, "field 'rv_bonus'", RecyclerView.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After a first unbind target is null, so a second one throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_all_bonus = null;
    target.rv_bonus = null;
    target.smartRefreshLayout = null;
    target.toolbar = null;

    this.target = null;
  }
}
