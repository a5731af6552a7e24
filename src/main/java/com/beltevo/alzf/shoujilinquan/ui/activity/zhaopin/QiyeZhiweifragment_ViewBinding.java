/*
 * Finds the fragment's refresh layout and RecyclerView by id and stores them on the target. unbind
 * sets both fields to null and clears the target, so a second unbind throws.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QiyeZhiweifragment_ViewBinding<T extends QiyeZhiweifragment> implements Unbinder {
  protected T target;

  public QiyeZhiweifragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both lookups are required: a missing id, or a view of another type, makes binding fail with
    // the quoted field name in the message.
    target.sr_smartrefreshlayout = finder.findRequiredViewAsType(source, R.id.sr_smartrefreshlayout, "field 'sr_smartrefreshlayout'", SmartRefreshLayout.class);
    target.rv_workhome_data = finder.findRequiredViewAsType(source, R.id.rv_workhome_data, "field 'rv_workhome_data'", RecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sr_smartrefreshlayout = null;
    target.rv_workhome_data = null;

    this.target = null;
  }
}
