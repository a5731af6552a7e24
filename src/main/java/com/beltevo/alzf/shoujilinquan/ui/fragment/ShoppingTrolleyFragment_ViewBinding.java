/*
 * Looks up each of ShoppingTrolleyFragment's nine bound views in the source by id and assigns it
 * to the matching field, then clears those fields on unbind. The fragment's own code relies on
 * these fields being set before initView runs.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class ShoppingTrolleyFragment_ViewBinding<T extends ShoppingTrolleyFragment> implements Unbinder {
  protected T target;

  public ShoppingTrolleyFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required and typed; the quoted field name describes the failing field if a
    // view is missing or has the wrong type.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.rv_shopping_trolley = finder.findRequiredViewAsType(source, R.id.rv_shopping_trolley, "field 'rv_shopping_trolley'", RecyclerView.class);
    target.cb_all = finder.findRequiredViewAsType(source, R.id.cb_all, "field 'cb_all'", CheckBox.class);
    target.tv_btn = finder.findRequiredViewAsType(source, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    target.tv_all_money = finder.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tv_all_money'", TextView.class);
    target.rl_delete = finder.findRequiredViewAsType(source, R.id.rl_delete, "field 'rl_delete'", RelativeLayout.class);
    target.relativeLayout = finder.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.btn_shoucang = finder.findRequiredViewAsType(source, R.id.btn_shoucang, "field 'btn_shoucang'", Button.class);
    target.btn_delete = finder.findRequiredViewAsType(source, R.id.btn_delete, "field 'btn_delete'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields leaves the fragment holding no view references after unbinding.
    target.toolbar = null;
    target.rv_shopping_trolley = null;
    target.cb_all = null;
    target.tv_btn = null;
    target.tv_all_money = null;
    target.rl_delete = null;
    target.relativeLayout = null;
    target.btn_shoucang = null;
    target.btn_delete = null;

    this.target = null;
  }
}
