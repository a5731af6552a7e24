/*
 * When constructed, assigns eight of HomeFragment's views (list, refresh layout, texts, two
 * buttons and the search row) from source by id. unbind nulls all of them and clears target, so it
 * can run only once.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  public HomeFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required, so a layout lacking any of these ids, or holding a view of a
    // different class, makes construction throw.
    target.rv_home = finder.findRequiredViewAsType(source, R.id.rv_home, "field 'rv_home'", RecyclerView.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The field name tvAddress differs from its id tv_address; the quoted description, used in
    // error messages, follows the field name.
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tv_information = finder.findRequiredViewAsType(source, R.id.tv_information, "field 'tv_information'", TextView.class);
    target.tv_sao = finder.findRequiredViewAsType(source, R.id.tv_sao, "field 'tv_sao'", TextView.class);
    target.btn_fabu = finder.findRequiredViewAsType(source, R.id.btn_fabu, "field 'btn_fabu'", Button.class);
    target.btn_qiandao = finder.findRequiredViewAsType(source, R.id.btn_qiandao, "field 'btn_qiandao'", Button.class);
    target.rl_search = finder.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_home = null;
    target.smartRefreshLayout = null;
    target.tvAddress = null;
    target.tv_information = null;
    target.tv_sao = null;
    target.btn_fabu = null;
    target.btn_qiandao = null;
    target.rl_search = null;

    this.target = null;
  }
}
