/*
 * Butter Knife binding for PresentActivity. The constructor looks up each of the four required
 * views in source by id and type, and assigns it to the matching field of target. A missing or
 * wrongly typed view makes the lookup fail. unbind nulls those fields and then the target
 * reference.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.ActionBarView;

public class PresentActivity_ViewBinding<T extends PresentActivity> implements Unbinder {
  protected T target;

  public PresentActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.actionBarView = finder.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBarView'", ActionBarView.class);
    target.QR_code = finder.findRequiredViewAsType(source, R.id.QR_code, "field 'QR_code'", ImageView.class);
    target.iv_share = finder.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    target.iv_circle_friend = finder.findRequiredViewAsType(source, R.id.iv_circle_friend, "field 'iv_circle_friend'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.actionBarView = null;
    target.QR_code = null;
    target.iv_share = null;
    target.iv_circle_friend = null;

    this.target = null;
  }
}
