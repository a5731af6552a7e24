/*
 * Assigns each view field of a WithdrawalAddActivity from the layout and clears them again. The
 * constructor looks each field up by its R.id in source through finder, which checks the view's
 * type and names the field when it reports a problem. unbind then sets the same fields back to
 * null. The binding holds target until unbind, so unbind works only once.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class WithdrawalAddActivity_ViewBinding<T extends WithdrawalAddActivity> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * Every view is required, so a layout that lacks any of these ids makes binding fail with the
   * given field description instead of leaving a null field.
   */
  public WithdrawalAddActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.ll_name = finder.findRequiredViewAsType(source, R.id.ll_name, "field 'll_name'", LinearLayout.class);
    target.ll_phone = finder.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    target.ll_ID_card = finder.findRequiredViewAsType(source, R.id.ll_ID_card, "field 'll_ID_card'", LinearLayout.class);
    target.ll_ali_no = finder.findRequiredViewAsType(source, R.id.ll_ali_no, "field 'll_ali_no'", LinearLayout.class);
    target.ll_bank = finder.findRequiredViewAsType(source, R.id.ll_bank, "field 'll_bank'", LinearLayout.class);
    target.ll_bank_no = finder.findRequiredViewAsType(source, R.id.ll_bank_no, "field 'll_bank_no'", LinearLayout.class);
    target.ll_open_bank = finder.findRequiredViewAsType(source, R.id.ll_open_bank, "field 'll_open_bank'", LinearLayout.class);
    target.et_name = finder.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_ID_card = finder.findRequiredViewAsType(source, R.id.et_ID_card, "field 'et_ID_card'", EditText.class);
    target.et_ali_no = finder.findRequiredViewAsType(source, R.id.et_ali_no, "field 'et_ali_no'", EditText.class);
    target.et_bank = finder.findRequiredViewAsType(source, R.id.et_bank, "field 'et_bank'", EditText.class);
    target.et_bank_no = finder.findRequiredViewAsType(source, R.id.et_bank_no, "field 'et_bank_no'", EditText.class);
    target.et_open_bank = finder.findRequiredViewAsType(source, R.id.et_open_bank, "field 'et_open_bank'", EditText.class);
    target.btn_confirm = finder.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    target.rg_bank = finder.findRequiredViewAsType(source, R.id.rg_bank, "field 'rg_bank'", RadioGroup.class);
    target.rg_alipay = finder.findRequiredViewAsType(source, R.id.rg_alipay, "field 'rg_alipay'", RadioGroup.class);
    target.rb_local = finder.findRequiredViewAsType(source, R.id.rb_local, "field 'rb_local'", RadioButton.class);
    target.rb_other = finder.findRequiredViewAsType(source, R.id.rb_other, "field 'rb_other'", RadioButton.class);
    target.rb_personage = finder.findRequiredViewAsType(source, R.id.rb_personage, "field 'rb_personage'", RadioButton.class);
    target.rb_company = finder.findRequiredViewAsType(source, R.id.rb_company, "field 'rb_company'", RadioButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to the views once it is unbound.
    target.toolbar = null;
    target.ll_name = null;
    target.ll_phone = null;
    target.ll_ID_card = null;
    target.ll_ali_no = null;
    target.ll_bank = null;
    target.ll_bank_no = null;
    target.ll_open_bank = null;
    target.et_name = null;
    target.et_phone = null;
    target.et_ID_card = null;
    target.et_ali_no = null;
    target.et_bank = null;
    target.et_bank_no = null;
    target.et_open_bank = null;
    target.btn_confirm = null;
    target.rg_bank = null;
    target.rg_alipay = null;
    target.rb_local = null;
    target.rb_other = null;
    target.rb_personage = null;
    target.rb_company = null;

    // Clearing target releases the activity and arms the check above against a repeated call.
    this.target = null;
  }
}
