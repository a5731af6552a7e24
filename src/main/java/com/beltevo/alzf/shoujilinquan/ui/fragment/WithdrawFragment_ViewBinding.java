/*
 * Assigns WithdrawFragment's two bound views, et_withdraw and btn_withdraw, by id from the source
 * and clears them on unbind; each lookup is required, and unbinding twice throws
 * IllegalStateException because target is nulled after the first call.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;

public class WithdrawFragment_ViewBinding<T extends WithdrawFragment> implements Unbinder {
  protected T target;

  public WithdrawFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.et_withdraw = finder.findRequiredViewAsType(source, R.id.et_withdraw, "field 'et_withdraw'", EditText.class);
    target.btn_withdraw = finder.findRequiredViewAsType(source, R.id.btn_withdraw, "field 'btn_withdraw'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_withdraw = null;
    target.btn_withdraw = null;

    this.target = null;
  }
}
