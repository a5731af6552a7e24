/*
 * Assigns the fragment's four login views by id from the bound source and clears them again on
 * unbind.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;

public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
  protected T target;

  public LoginFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when a view with this id is missing or of another type, so the
    // bound layout must contain all four.
    target.et_user = finder.findRequiredViewAsType(source, R.id.et_user, "field 'et_user'", EditText.class);
    target.et_password = finder.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.btn_login = finder.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", Button.class);
    target.tv_retrieve_password = finder.findRequiredViewAsType(source, R.id.tv_retrieve_password, "field 'tv_retrieve_password'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_user = null;
    target.et_password = null;
    target.btn_login = null;
    target.tv_retrieve_password = null;

    this.target = null;
  }
}
