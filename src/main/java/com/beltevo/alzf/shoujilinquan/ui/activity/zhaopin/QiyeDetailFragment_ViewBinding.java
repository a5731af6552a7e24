/*
 * Connects the thirteen view fields of a QiyeDetailFragment to views looked up by id in a source,
 * and disconnects them on unbind. The constructor assigns all thirteen in one pass. unbind nulls
 * the same fields and then clears target, so it can run only once, after construction.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class QiyeDetailFragment_ViewBinding<T extends QiyeDetailFragment> implements Unbinder {
  protected T target;

  /**
   * Each required lookup throws when the id is absent from source or, for the typed lookups, when
   * the view has another class. The quoted field name goes into that message.
   */
  public QiyeDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.iv_gongsiLogo = finder.findRequiredViewAsType(source, R.id.iv_gongsiLogo, "field 'iv_gongsiLogo'", ImageView.class);
    target.gongsiName = finder.findRequiredViewAsType(source, R.id.gongsiName, "field 'gongsiName'", TextView.class);
    target.gongsiXinyu = finder.findRequiredViewAsType(source, R.id.gongsiXinyu, "field 'gongsiXinyu'", TextView.class);
    target.rl_gongsiMsg = finder.findRequiredViewAsType(source, R.id.rl_gongsiMsg, "field 'rl_gongsiMsg'", RelativeLayout.class);
    target.tv_gognsimsg = finder.findRequiredViewAsType(source, R.id.tv_gognsimsg, "field 'tv_gognsimsg'", TextView.class);
    // vv1 and vv2 are declared as plain View, so they use the untyped lookup and accept any view
    // class with these ids.
    target.vv1 = finder.findRequiredView(source, R.id.vv1, "field 'vv1'");
    target.rl_gongsiZhiwei = finder.findRequiredViewAsType(source, R.id.rl_gongsiZhiwei, "field 'rl_gongsiZhiwei'", RelativeLayout.class);
    target.tv_gognsizhiwei = finder.findRequiredViewAsType(source, R.id.tv_gognsizhiwei, "field 'tv_gognsizhiwei'", TextView.class);
    target.vv2 = finder.findRequiredView(source, R.id.vv2, "field 'vv2'");
    target.mingnqi = finder.findRequiredViewAsType(source, R.id.mingnqi, "field 'mingnqi'", TextView.class);
    target.gongsiXinyuScore = finder.findRequiredViewAsType(source, R.id.gongsiXinyuScore, "field 'gongsiXinyuScore'", TextView.class);
    target.XinyuScore_da = finder.findRequiredViewAsType(source, R.id.XinyuScore_da, "field 'XinyuScore_da'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second call throws here, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping these references stops the activity from holding its views through these fields
    // after unbinding.
    target.toolbar = null;
    target.iv_gongsiLogo = null;
    target.gongsiName = null;
    target.gongsiXinyu = null;
    target.rl_gongsiMsg = null;
    target.tv_gognsimsg = null;
    target.vv1 = null;
    target.rl_gongsiZhiwei = null;
    target.tv_gognsizhiwei = null;
    target.vv2 = null;
    target.mingnqi = null;
    target.gongsiXinyuScore = null;
    target.XinyuScore_da = null;

    this.target = null;
  }
}
