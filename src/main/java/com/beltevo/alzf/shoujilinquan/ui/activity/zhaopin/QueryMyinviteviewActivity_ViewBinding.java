/*
 * Fills the four view fields of a QueryMyinviteviewActivity from source, each under the id of the
 * same name, and clears them again. A missing id or a view of another type fails the constructor
 * at once rather than leaving a null field.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QueryMyinviteviewActivity_ViewBinding<T extends QueryMyinviteviewActivity> implements Unbinder {
  protected T target;

  public QueryMyinviteviewActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.sr_smartrefreshlayout = finder.findRequiredViewAsType(source, R.id.sr_smartrefreshlayout, "field 'sr_smartrefreshlayout'", SmartRefreshLayout.class);
    target.rv_workhome_data = finder.findRequiredViewAsType(source, R.id.rv_workhome_data, "field 'rv_workhome_data'", RecyclerView.class);
    target.tv_emityTitle = finder.findRequiredViewAsType(source, R.id.tv_emityTitle, "field 'tv_emityTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared last, so a second unbind throws here. After the first unbind, the
    // activity's four fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.sr_smartrefreshlayout = null;
    target.rv_workhome_data = null;
    target.tv_emityTitle = null;

    this.target = null;
  }
}
