/*
 * Sets the activity's seven view fields by id from the source when built and sets each to null on
 * unbind. Lookups use findRequiredViewAsType where the field needs a specific type, so a missing
 * view or a view of the wrong type fails with the field name in the message.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class MyZhaopinMangerActivity_ViewBinding<T extends MyZhaopinMangerActivity> implements Unbinder {
  protected T target;

  public MyZhaopinMangerActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.rl_gongsiMsg = finder.findRequiredViewAsType(source, R.id.rl_gongsiMsg, "field 'rl_gongsiMsg'", RelativeLayout.class);
    target.tv_gognsimsg = finder.findRequiredViewAsType(source, R.id.tv_gognsimsg, "field 'tv_gognsimsg'", TextView.class);
    // vv1 and vv2 are declared as plain View, so findRequiredView needs no type check or cast.
    target.vv1 = finder.findRequiredView(source, R.id.vv1, "field 'vv1'");
    target.rl_gongsiZhiwei = finder.findRequiredViewAsType(source, R.id.rl_gongsiZhiwei, "field 'rl_gongsiZhiwei'", RelativeLayout.class);
    target.tv_gognsizhiwei = finder.findRequiredViewAsType(source, R.id.tv_gognsizhiwei, "field 'tv_gognsizhiwei'", TextView.class);
    target.vv2 = finder.findRequiredView(source, R.id.vv2, "field 'vv2'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so a second call throws IllegalStateException
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.rl_gongsiMsg = null;
    target.tv_gognsimsg = null;
    target.vv1 = null;
    target.rl_gongsiZhiwei = null;
    target.tv_gognsizhiwei = null;
    target.vv2 = null;

    this.target = null;
  }
}
