/*
 * Looks up WithdrawalCheckActivity's toolbar and the tv_ali and tv_bank labels in source, assigns
 * them to the activity, and nulls them in unbind().
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class WithdrawalCheckActivity_ViewBinding<T extends WithdrawalCheckActivity> implements Unbinder {
  protected T target;

  public WithdrawalCheckActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both labels must be TextViews; a view of another class under the same ID makes the lookup
    // throw.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.tv_ali = finder.findRequiredViewAsType(source, R.id.tv_ali, "field 'tv_ali'", TextView.class);
    target.tv_bank = finder.findRequiredViewAsType(source, R.id.tv_bank, "field 'tv_bank'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind(), so this rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tv_ali = null;
    target.tv_bank = null;

    this.target = null;
  }
}
