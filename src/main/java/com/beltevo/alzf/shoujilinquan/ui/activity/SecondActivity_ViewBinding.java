/*
 * Attaches eleven widgets of a SecondActivity by resource id, among them a toolbar, two recycler
 * views, an app bar and a refresh layout with a BezierCircleHeader, then clears them on unbind.
 * The constructor must run once before the activity uses these fields. unbind must run once when
 * the fields are no longer needed.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SecondActivity_ViewBinding<T extends SecondActivity> implements Unbinder {
  /**
   * The bound activity; the constructor sets it and unbind nulls it.
   */
  protected T target;

  public SecondActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field when the id is missing from
    // source or the view is of another class.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv_second = finder.findRequiredViewAsType(source, R.id.rv_second, "field 'rv_second'", RecyclerView.class);
    target.tv_seach = finder.findRequiredViewAsType(source, R.id.tv_seach, "field 'tv_seach'", TextView.class);
    target.app_bar = finder.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_shopping_trolley = finder.findRequiredViewAsType(source, R.id.iv_shopping_trolley, "field 'iv_shopping_trolley'", ImageView.class);
    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_toolbar = finder.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", RelativeLayout.class);
    target.rv_top_class = finder.findRequiredViewAsType(source, R.id.rv_top_class, "field 'rv_top_class'", RecyclerView.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.bezierCircleHeader = finder.findRequiredViewAsType(source, R.id.bezierCircleHeader, "field 'bezierCircleHeader'", BezierCircleHeader.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind sees the cleared target and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Nulling each field releases the views from the activity after unbind.
    target.toolbar = null;
    target.rv_second = null;
    target.tv_seach = null;
    target.app_bar = null;
    target.iv_back = null;
    target.iv_shopping_trolley = null;
    target.tv_title = null;
    target.rl_toolbar = null;
    target.rv_top_class = null;
    target.smartRefreshLayout = null;
    target.bezierCircleHeader = null;

    this.target = null;
  }
}
