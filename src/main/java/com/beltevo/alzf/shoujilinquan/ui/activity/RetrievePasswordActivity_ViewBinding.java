/*
 * Fills five view fields of RetrievePasswordActivity from the source when constructed, and sets
 * them to null again in unbind. The target reference is held only between those two calls.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class RetrievePasswordActivity_ViewBinding<T extends RetrievePasswordActivity> implements Unbinder {
  protected T target;

  public RetrievePasswordActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not the given class; the
    // quoted field name is used in that error.
    target.et_phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_verification = finder.findRequiredViewAsType(source, R.id.et_verification, "field 'et_verification'", EditText.class);
    target.btn_verification = finder.findRequiredViewAsType(source, R.id.btn_verification, "field 'btn_verification'", Button.class);
    target.btn_next = finder.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once; the target is nulled at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_phone = null;
    target.et_verification = null;
    target.btn_verification = null;
    target.btn_next = null;
    target.toolbar = null;

    this.target = null;
  }
}
