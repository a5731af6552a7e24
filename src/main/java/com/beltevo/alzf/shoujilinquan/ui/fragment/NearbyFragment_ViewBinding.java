/*
 * Fills the fragment's five view fields by id from the source view and clears them again on
 * unbind. The constructor looks up each view with findRequiredViewAsType, checked against the
 * expected class. unbind sets the fields back to null and drops the target reference, so it can
 * only succeed once.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyLoadListView;

public class NearbyFragment_ViewBinding<T extends NearbyFragment> implements Unbinder {
  protected T target;

  public NearbyFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each quoted name is used in the lookup's error message when the view is missing or has
    // another type.
    target.tv_address = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.btn_search = finder.findRequiredViewAsType(source, R.id.btn_search, "field 'btn_search'", Button.class);
    target.lv_nearby = finder.findRequiredViewAsType(source, R.id.lv_nearby, "field 'lv_nearby'", MyLoadListView.class);
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.iv_gif = finder.findRequiredViewAsType(source, R.id.iv_gif, "field 'iv_gif'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_address = null;
    target.btn_search = null;
    target.lv_nearby = null;
    target.swipeRefreshLayout = null;
    target.iv_gif = null;

    this.target = null;
  }
}
