/*
 * Sets the toolbar and the three row fields of WorkFabufragment from the inflated source. Each
 * lookup goes through findRequiredViewAsType, which needs the id to exist with the given class and
 * names the quoted field in its error. unbind nulls those four fields and then its own target, so
 * calling it twice throws IllegalStateException.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class WorkFabufragment_ViewBinding<T extends WorkFabufragment> implements Unbinder {
  protected T target;

  public WorkFabufragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rl_allWork = finder.findRequiredViewAsType(source, R.id.rl_allWork, "field 'rl_allWork'", RelativeLayout.class);
    target.rl_jianzhiWork = finder.findRequiredViewAsType(source, R.id.rl_jianzhiWork, "field 'rl_jianzhiWork'", RelativeLayout.class);
    target.rl_jianli = finder.findRequiredViewAsType(source, R.id.rl_jianli, "field 'rl_jianli'", RelativeLayout.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_allWork = null;
    target.rl_jianzhiWork = null;
    target.rl_jianli = null;
    target.toolbar = null;

    this.target = null;
  }
}
