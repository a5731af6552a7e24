/*
 * Binds WithdrawalRecordActivity's toolbar and rv_withdrawal_record list from the layout, and
 * clears both in unbind().
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class WithdrawalRecordActivity_ViewBinding<T extends WithdrawalRecordActivity> implements Unbinder {
  protected T target;

  /**
   * target is kept so unbind() can reach the same activity. Each lookup throws with the quoted
   * field description if its view is missing or of another type.
   */
  public WithdrawalRecordActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.rv_withdrawal_record = finder.findRequiredViewAsType(source, R.id.rv_withdrawal_record, "field 'rv_withdrawal_record'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.rv_withdrawal_record = null;

    this.target = null;
  }
}
