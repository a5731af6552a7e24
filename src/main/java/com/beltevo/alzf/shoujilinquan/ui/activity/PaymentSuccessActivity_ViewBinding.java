/*
 * Sets btn_order_review, btn_continue_shopping and tv_text on the activity from required lookups
 * by id in source. unbind clears those three fields and target, and throws if it is called again
 * after the first clear.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;

public class PaymentSuccessActivity_ViewBinding<T extends PaymentSuccessActivity> implements Unbinder {
  protected T target;

  public PaymentSuccessActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing view makes its lookup throw, so either all three fields are set or construction
    // fails at the first missing one.
    target.btn_order_review = finder.findRequiredViewAsType(source, R.id.btn_order_review, "field 'btn_order_review'", Button.class);
    target.btn_continue_shopping = finder.findRequiredViewAsType(source, R.id.btn_continue_shopping, "field 'btn_continue_shopping'", Button.class);
    target.tv_text = finder.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_order_review = null;
    target.btn_continue_shopping = null;
    target.tv_text = null;

    this.target = null;
  }
}
