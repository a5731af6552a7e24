/*
 * Sets the two text views and the toolbar of a HongBaoActivity from views found by id in source,
 * and nulls them in unbind.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class HongBaoActivity_ViewBinding<T extends HongBaoActivity> implements Unbinder {
  protected T target;

  public HongBaoActivity_ViewBinding(T target, Finder finder, Object source) {
    // The target is kept so unbind can reach the same activity; each following lookup throws if
    // its id is absent or of another type.
    this.target = target;

    target.tv_chai = finder.findRequiredViewAsType(source, R.id.tv_chai, "field 'tv_chai'", TextView.class);
    target.tv_ck = finder.findRequiredViewAsType(source, R.id.tv_ck, "field 'tv_ck'", TextView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_chai = null;
    target.tv_ck = null;
    target.toolbar = null;

    this.target = null;
  }
}
