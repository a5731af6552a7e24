/*
 * Assigns each @BindView field of WithdrawalDetailsActivity by looking up its id in the given
 * source, then clears those fields again on unbind. The constructor does all the lookups at bind
 * time. findRequiredViewAsType is given the field name for its error message, so a missing or
 * wrongly typed view fails during binding rather than later on use. unbind works once only,
 * because it nulls the stored target and throws on any second call.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class WithdrawalDetailsActivity_ViewBinding<T extends WithdrawalDetailsActivity> implements Unbinder {
  /**
   * This keeps the activity so unbind can clear its fields; it is null after unbinding.
   */
  protected T target;

  public WithdrawalDetailsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.tv_money = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_type = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_withdrawal_number = finder.findRequiredViewAsType(source, R.id.tv_withdrawal_number, "field 'tv_withdrawal_number'", TextView.class);
    target.tv_time = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_number = finder.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_status = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_why = finder.findRequiredViewAsType(source, R.id.tv_why, "field 'tv_why'", TextView.class);
    target.tv_commission = finder.findRequiredViewAsType(source, R.id.tv_commission, "field 'tv_commission'", TextView.class);
    target.tv_thanks = finder.findRequiredViewAsType(source, R.id.tv_thanks, "field 'tv_thanks'", TextView.class);
    target.rl_why = finder.findRequiredViewAsType(source, R.id.rl_why, "field 'rl_why'", RelativeLayout.class);
    target.rl_commission = finder.findRequiredViewAsType(source, R.id.rl_commission, "field 'rl_commission'", RelativeLayout.class);
    target.rl_thanks = finder.findRequiredViewAsType(source, R.id.rl_thanks, "field 'rl_thanks'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field drops the activity's references to the views, so they are not held
    // after the layout is torn down.
    target.toolbar = null;
    target.tv_money = null;
    target.tv_type = null;
    target.tv_withdrawal_number = null;
    target.tv_time = null;
    target.tv_number = null;
    target.tv_status = null;
    target.tv_why = null;
    target.tv_commission = null;
    target.tv_thanks = null;
    target.rl_why = null;
    target.rl_commission = null;
    target.rl_thanks = null;

    this.target = null;
  }
}
