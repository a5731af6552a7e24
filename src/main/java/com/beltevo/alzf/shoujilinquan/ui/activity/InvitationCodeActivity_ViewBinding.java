/*
 * Assigns five views from the layout source to an InvitationCodeActivity: the toolbar, two
 * RelativeLayouts and two ImageViews. Unbind clears all five again. rv_code is bound as a
 * RelativeLayout, and findRequiredViewAsType fails if that view is of another class. The target
 * reference is nulled last, so a second unbind throws IllegalStateException.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class InvitationCodeActivity_ViewBinding<T extends InvitationCodeActivity> implements Unbinder {
  protected T target;

  public InvitationCodeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.rv_code = finder.findRequiredViewAsType(source, R.id.rv_code, "field 'rv_code'", RelativeLayout.class);
    target.iv_background = finder.findRequiredViewAsType(source, R.id.iv_background, "field 'iv_background'", ImageView.class);
    target.iv_code = finder.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
    target.rl_fenxiang = finder.findRequiredViewAsType(source, R.id.rl_fenxiang, "field 'rl_fenxiang'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.rv_code = null;
    target.iv_background = null;
    target.iv_code = null;
    target.rl_fenxiang = null;

    this.target = null;
  }
}
