/*
 * Holds the ButterKnife view bindings for a ShangDianActivity. The constructor looks up each view
 * by id in the given source and stores it in the matching field of the target, and unbind clears
 * those fields again. The target field is the state the two share: it is set in the constructor
 * and nulled at the end of unbind, so a second unbind fails instead of running again.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;

public class ShangDianActivity_ViewBinding<T extends ShangDianActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  protected T target;

  public ShangDianActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source or the view is not of the given
    // class, and the quoted field name goes into that error. A failure part way through leaves the
    // earlier fields already set.
    target.app_bar = finder.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.iv_image = finder.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.iv_head = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.rl_seach = finder.findRequiredViewAsType(source, R.id.rl_seach, "field 'rl_seach'", RelativeLayout.class);
    target.rl_toolbar = finder.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", RelativeLayout.class);
    target.tab_layout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_bbfl = finder.findRequiredViewAsType(source, R.id.tv_bbfl, "field 'tv_bbfl'", TextView.class);
    target.tv_dpjj = finder.findRequiredViewAsType(source, R.id.tv_dpjj, "field 'tv_dpjj'", TextView.class);
    target.tv_kefu = finder.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tv_kefu'", TextView.class);
    target.ll_bottom = finder.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tv_attention = finder.findRequiredViewAsType(source, R.id.tv_attention, "field 'tv_attention'", TextView.class);
    target.ib_coupon = finder.findRequiredViewAsType(source, R.id.ib_coupon, "field 'ib_coupon'", ImageButton.class);
    target.ib_share = finder.findRequiredViewAsType(source, R.id.ib_share, "field 'ib_share'", ImageButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second call, since target is nulled at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the activity's references to the views bound in the constructor,
    // one for one.
    target.app_bar = null;
    target.iv_image = null;
    target.iv_head = null;
    target.tv_name = null;
    target.rl_seach = null;
    target.rl_toolbar = null;
    target.tab_layout = null;
    target.viewpager = null;
    target.iv_back = null;
    target.tv_bbfl = null;
    target.tv_dpjj = null;
    target.tv_kefu = null;
    target.ll_bottom = null;
    target.tv_attention = null;
    target.ib_coupon = null;
    target.ib_share = null;

    this.target = null;
  }
}
