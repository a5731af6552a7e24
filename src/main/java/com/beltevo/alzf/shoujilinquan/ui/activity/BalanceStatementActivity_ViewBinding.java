/*
 * Fills the seven view fields of a BalanceStatementActivity by id from a source and clears them
 * again in unbind, holding the target in between.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BalanceStatementActivity_ViewBinding<T extends BalanceStatementActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required and typed, so a missing id or a view of the wrong class fails at bind
   * time with the field name in the message.
   */
  public BalanceStatementActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.lv_balance_statement = finder.findRequiredViewAsType(source, R.id.lv_balance_statement, "field 'lv_balance_statement'", ListView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ll_start_time = finder.findRequiredViewAsType(source, R.id.ll_start_time, "field 'll_start_time'", LinearLayout.class);
    target.ll_end_time = finder.findRequiredViewAsType(source, R.id.ll_end_time, "field 'll_end_time'", LinearLayout.class);
    target.tv_start_time = finder.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = finder.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works only once, because target is set to null at the end; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here so the activity no longer holds its views.
    target.lv_balance_statement = null;
    target.toolbar = null;
    target.smartRefreshLayout = null;
    target.ll_start_time = null;
    target.ll_end_time = null;
    target.tv_start_time = null;
    target.tv_end_time = null;

    this.target = null;
  }
}
