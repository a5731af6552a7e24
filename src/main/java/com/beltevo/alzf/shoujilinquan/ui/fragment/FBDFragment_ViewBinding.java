/*
 * When constructed, assigns eleven of FBDFragment's views (toolbar, lists, texts, images, app bar
 * and refresh layout) from source by id. unbind releases all of them and then forgets the
 * fragment.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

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

public class FBDFragment_ViewBinding<T extends FBDFragment> implements Unbinder {
  protected T target;

  public FBDFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class, makes
    // findRequiredViewAsType throw an error naming the field from the quoted string. Layout ids
    // and fields must therefore change together.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv_second = finder.findRequiredViewAsType(source, R.id.rv_second, "field 'rv_second'", RecyclerView.class);
    target.tv_seach = finder.findRequiredViewAsType(source, R.id.tv_seach, "field 'tv_seach'", TextView.class);
    target.app_bar = finder.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.iv_saoyixao = finder.findRequiredViewAsType(source, R.id.iv_saoyixao, "field 'iv_saoyixao'", ImageView.class);
    target.iv_shopping_trolley = finder.findRequiredViewAsType(source, R.id.iv_shopping_trolley, "field 'iv_shopping_trolley'", ImageView.class);
    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_toolbar = finder.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", RelativeLayout.class);
    target.rv_top_class = finder.findRequiredViewAsType(source, R.id.rv_top_class, "field 'rv_top_class'", RecyclerView.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.bezierCircleHeader = finder.findRequiredViewAsType(source, R.id.bezierCircleHeader, "field 'bezierCircleHeader'", BezierCircleHeader.class);
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag: null means unbind already ran, and a second call throws
    // IllegalStateException instead of passing silently.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every reference lets the fragment outlive its view hierarchy without keeping the
    // destroyed views reachable.
    target.toolbar = null;
    target.rv_second = null;
    target.tv_seach = null;
    target.app_bar = null;
    target.iv_saoyixao = null;
    target.iv_shopping_trolley = null;
    target.tv_title = null;
    target.rl_toolbar = null;
    target.rv_top_class = null;
    target.smartRefreshLayout = null;
    target.bezierCircleHeader = null;

    this.target = null;
  }
}
