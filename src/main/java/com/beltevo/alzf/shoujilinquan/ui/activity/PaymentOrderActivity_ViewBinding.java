/*
 * Created by PaymentOrderActivity_ViewBinder, this binding fills each @BindView field of the
 * activity by looking up the view id in source and casting the view to the field's type. The
 * string names the field in the error that a required lookup raises when its view is missing.
 * unbind nulls the same eleven fields and drops target, so a binding can be cleared only once.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.ActionBarView;

public class PaymentOrderActivity_ViewBinding<T extends PaymentOrderActivity> implements Unbinder {
  protected T target;

  public PaymentOrderActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Fields are assigned in this order; a missing or wrongly typed view throws at that field and
    // stops construction, leaving the later fields unset.
    target.actionBarView = finder.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBarView'", ActionBarView.class);
    target.tv_order_name = finder.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
    target.tv_money = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_pay = finder.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    target.tv_orange = finder.findRequiredViewAsType(source, R.id.tv_orange, "field 'tv_orange'", TextView.class);
    target.tv_balance = finder.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.cb_orange = finder.findRequiredViewAsType(source, R.id.cb_orange, "field 'cb_orange'", CheckBox.class);
    target.cb_balance = finder.findRequiredViewAsType(source, R.id.cb_balance, "field 'cb_balance'", CheckBox.class);
    target.cb_wechat = finder.findRequiredViewAsType(source, R.id.cb_wechat, "field 'cb_wechat'", CheckBox.class);
    target.cb_alipay = finder.findRequiredViewAsType(source, R.id.cb_alipay, "field 'cb_alipay'", CheckBox.class);
    target.btn_confirm = finder.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.actionBarView = null;
    target.tv_order_name = null;
    target.tv_money = null;
    target.tv_pay = null;
    target.tv_orange = null;
    target.tv_balance = null;
    target.cb_orange = null;
    target.cb_balance = null;
    target.cb_wechat = null;
    target.cb_alipay = null;
    target.btn_confirm = null;

    this.target = null;
  }
}
