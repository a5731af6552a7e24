/*
 * Binds the views of a ShangPingActivity through ButterKnife and releases them. The constructor
 * fills thirteen target fields from views found by id in source, and unbind sets the same thirteen
 * fields back to null. The target field links the two calls, so unbind must follow a successful
 * construction and can run only once.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;

public class ShangPingActivity_ViewBinding<T extends ShangPingActivity> implements Unbinder {
  protected T target;

  public ShangPingActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup needs its id in source. A missing or wrongly typed view stops construction with
    // an error naming the field.
    target.rv_image = finder.findRequiredViewAsType(source, R.id.rv_image, "field 'rv_image'", RecyclerView.class);
    target.tv_shop = finder.findRequiredViewAsType(source, R.id.tv_shop, "field 'tv_shop'", TextView.class);
    target.tv_kefu = finder.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tv_kefu'", TextView.class);
    target.tv_shoucang = finder.findRequiredViewAsType(source, R.id.tv_shoucang, "field 'tv_shoucang'", TextView.class);
    // btn_add and btn_buy are bound as TextView, so the views with these ids must be TextViews or
    // subclasses of it, or the lookup fails.
    target.btn_add = finder.findRequiredViewAsType(source, R.id.btn_add, "field 'btn_add'", TextView.class);
    target.btn_buy = finder.findRequiredViewAsType(source, R.id.btn_buy, "field 'btn_buy'", TextView.class);
    target.rl_head = finder.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    target.tab_layout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.iv_black_back = finder.findRequiredViewAsType(source, R.id.iv_black_back, "field 'iv_black_back'", ImageView.class);
    target.iv_black_shopping_cart = finder.findRequiredViewAsType(source, R.id.iv_black_shopping_cart, "field 'iv_black_shopping_cart'", ImageView.class);
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_shopping_cart = finder.findRequiredViewAsType(source, R.id.iv_shopping_cart, "field 'iv_shopping_cart'", ImageView.class);
    target.iv_actionbar_image = finder.findRequiredViewAsType(source, R.id.iv_actionbar_image, "field 'iv_actionbar_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws here, because the end of unbind clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_image = null;
    target.tv_shop = null;
    target.tv_kefu = null;
    target.tv_shoucang = null;
    target.btn_add = null;
    target.btn_buy = null;
    target.rl_head = null;
    target.tab_layout = null;
    target.iv_black_back = null;
    target.iv_black_shopping_cart = null;
    target.iv_back = null;
    target.iv_shopping_cart = null;
    target.iv_actionbar_image = null;

    // Clearing target last means any later unbind hits the guard above.
    this.target = null;
  }
}
