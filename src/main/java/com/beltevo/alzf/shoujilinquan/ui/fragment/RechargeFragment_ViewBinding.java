/*
 * Binds RechargeFragment's et_recharge EditText and btn_recharge Button from source, and nulls
 * both fields and its own target reference on unbind.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;

public class RechargeFragment_ViewBinding<T extends RechargeFragment> implements Unbinder {
  protected T target;

  public RechargeFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws at bind time, naming the field, if either id is absent or has the wrong view type.
    target.et_recharge = finder.findRequiredViewAsType(source, R.id.et_recharge, "field 'et_recharge'", EditText.class);
    target.btn_recharge = finder.findRequiredViewAsType(source, R.id.btn_recharge, "field 'btn_recharge'", Button.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_recharge = null;
    target.btn_recharge = null;

    this.target = null;
  }
}
