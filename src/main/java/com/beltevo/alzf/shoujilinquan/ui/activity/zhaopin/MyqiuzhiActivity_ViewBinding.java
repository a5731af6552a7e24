/*
 * Connects MyqiuzhiActivity's four annotated view fields to views found in the source and releases
 * them again on unbind. The constructor fills the fields when ButterKnife.bind runs, and unbind
 * nulls them and drops the target.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyqiuzhiActivity_ViewBinding<T extends MyqiuzhiActivity> implements Unbinder {
  protected T target;

  public MyqiuzhiActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has the wrong type; the quoted field
    // name is used in that error.
    target.sr_smartrefreshlayout = finder.findRequiredViewAsType(source, R.id.sr_smartrefreshlayout, "field 'sr_smartrefreshlayout'", SmartRefreshLayout.class);
    target.rv_workhome_data = finder.findRequiredViewAsType(source, R.id.rv_workhome_data, "field 'rv_workhome_data'", RecyclerView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.tv_shuaxin = finder.findRequiredViewAsType(source, R.id.tv_shuaxin, "field 'tv_shuaxin'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sr_smartrefreshlayout = null;
    target.rv_workhome_data = null;
    target.toolbar = null;
    target.tv_shuaxin = null;

    this.target = null;
  }
}
