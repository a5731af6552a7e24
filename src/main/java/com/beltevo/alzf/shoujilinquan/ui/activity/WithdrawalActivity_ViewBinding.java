/*
 * Assigns each of WithdrawalActivity's nine view fields on construction and sets them all back to
 * null in unbind. Each view is looked up in source by its id and cast to the field's type.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class WithdrawalActivity_ViewBinding<T extends WithdrawalActivity> implements Unbinder {
  protected T target;

  /**
   * ButterKnife's findRequiredViewAsType throws if a view is missing or has the wrong type, so the
   * layout must contain all nine ids.
   */
  public WithdrawalActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.tv_balance = finder.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.rl_check = finder.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_no = finder.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.et_money = finder.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.btn_confirm = finder.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    target.iv_bank = finder.findRequiredViewAsType(source, R.id.iv_bank, "field 'iv_bank'", ImageView.class);
    target.tv_interest = finder.findRequiredViewAsType(source, R.id.tv_interest, "field 'tv_interest'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing works once. The target is nulled at the end, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tv_balance = null;
    target.rl_check = null;
    target.tv_name = null;
    target.tv_no = null;
    target.et_money = null;
    target.btn_confirm = null;
    target.iv_bank = null;
    target.tv_interest = null;

    this.target = null;
  }
}
