/*
 * Assigns PaymentActivity's four annotated view fields from the bound source, and clears them in
 * unbind.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.ActionBarView;

public class PaymentActivity_ViewBinding<T extends PaymentActivity> implements Unbinder {
  protected T target;

  public PaymentActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is absent or the view is not
    // of the stated type.
    target.actionBarView = finder.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBarView'", ActionBarView.class);
    target.et_new_password = finder.findRequiredViewAsType(source, R.id.et_new_password, "field 'et_new_password'", EditText.class);
    target.et_reconfirm_new_password = finder.findRequiredViewAsType(source, R.id.et_reconfirm_new_password, "field 'et_reconfirm_new_password'", EditText.class);
    target.btn_confirm = finder.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run once; after target is nulled, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.actionBarView = null;
    target.et_new_password = null;
    target.et_reconfirm_new_password = null;
    target.btn_confirm = null;

    this.target = null;
  }
}
