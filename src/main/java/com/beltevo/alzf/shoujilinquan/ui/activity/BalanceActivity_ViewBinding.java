/*
 * Attaches six views of a balance screen to fields of a BalanceActivity and detaches them again.
 * The constructor looks each view up by resource id in source and requires it to exist with the
 * given type. unbind later nulls those same fields and drops the target, so each binding can be
 * unbound only once.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class BalanceActivity_ViewBinding<T extends BalanceActivity> implements Unbinder {
  protected T target;

  public BalanceActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.tv_yu_e = finder.findRequiredViewAsType(source, R.id.tv_yu_e, "field 'tv_yu_e'", TextView.class);
    target.btn_chongzhi = finder.findRequiredViewAsType(source, R.id.btn_chongzhi, "field 'btn_chongzhi'", Button.class);
    target.btn_withdrawal = finder.findRequiredViewAsType(source, R.id.btn_withdrawal, "field 'btn_withdrawal'", Button.class);
    target.text = finder.findRequiredViewAsType(source, R.id.tv_text, "field 'text'", TextView.class);
    target.tv_yu_e2 = finder.findRequiredViewAsType(source, R.id.tv_yu_e2, "field 'tv_yu_e2'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tv_yu_e = null;
    target.btn_chongzhi = null;
    target.btn_withdrawal = null;
    target.text = null;
    target.tv_yu_e2 = null;

    this.target = null;
  }
}
