/*
 * Looks up the toolbar, refresh layout, RecyclerView, an empty-state RelativeLayout and three
 * TextViews of a JianliMessageActivity by resource id and stores them in its fields. All binding
 * happens in the constructor. unbind nulls those fields and then the target, so it can run only
 * once per instance.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JianliMessageActivity_ViewBinding<T extends JianliMessageActivity> implements Unbinder {
  /**
   * Kept so that unbind can clear the same fields; null afterwards marks the bindings as released.
   */
  protected T target;

  public JianliMessageActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view has
    // another type, so a layout mismatch fails here rather than as a later null.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The list field is found under rl_vipReview, not an id matching its name, so renaming that
    // layout id must be mirrored here.
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.rl_vipReview, "field 'recyclerview'", RecyclerView.class);
    target.rl_emity = finder.findRequiredViewAsType(source, R.id.rl_emity, "field 'rl_emity'", RelativeLayout.class);
    target.tv_xueli = finder.findRequiredViewAsType(source, R.id.tv_xueli, "field 'tv_xueli'", TextView.class);
    target.tv_zhiwei = finder.findRequiredViewAsType(source, R.id.tv_zhiwei, "field 'tv_zhiwei'", TextView.class);
    target.tv_jingyan = finder.findRequiredViewAsType(source, R.id.tv_jingyan, "field 'tv_jingyan'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.smartRefreshLayout = null;
    target.recyclerview = null;
    target.rl_emity = null;
    target.tv_xueli = null;
    target.tv_zhiwei = null;
    target.tv_jingyan = null;

    this.target = null;
  }
}
