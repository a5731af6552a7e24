/*
 * Fills RegisterFragment's view fields from the inflated layout and clears them again. Each lookup
 * uses findRequiredViewAsType, so a missing id or a view of another class makes binding fail at
 * once instead of leaving a null field. unbind nulls the fields and then the stored target.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import com.beltevo.alzf.shoujilinquan.R;

public class RegisterFragment_ViewBinding<T extends RegisterFragment> implements Unbinder {
  protected T target;

  public RegisterFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.btn_verification = finder.findRequiredViewAsType(source, R.id.btn_verification, "field 'btn_verification'", Button.class);
    target.btn_register = finder.findRequiredViewAsType(source, R.id.btn_register, "field 'btn_register'", Button.class);
    target.checkBox = finder.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.tv_GVRP = finder.findRequiredViewAsType(source, R.id.tv_GVRP, "field 'tv_GVRP'", TextView.class);
    // This list's order is what RegisterFragment relies on when it reads fields by index;
    // reordering these lookups changes which text goes into each request key.
    target.editTextList = Utils.listOf(
        finder.findRequiredViewAsType(source, R.id.et_user, "field 'editTextList'", EditText.class), 
        finder.findRequiredViewAsType(source, R.id.et_phone, "field 'editTextList'", EditText.class), 
        finder.findRequiredViewAsType(source, R.id.et_verification, "field 'editTextList'", EditText.class), 
        finder.findRequiredViewAsType(source, R.id.et_password, "field 'editTextList'", EditText.class), 
        finder.findRequiredViewAsType(source, R.id.et_password_reconfirm, "field 'editTextList'", EditText.class), 
        finder.findRequiredViewAsType(source, R.id.et_invitation, "field 'editTextList'", EditText.class));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is nulled below, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_verification = null;
    target.btn_register = null;
    target.checkBox = null;
    target.tv_GVRP = null;
    target.editTextList = null;

    this.target = null;
  }
}
