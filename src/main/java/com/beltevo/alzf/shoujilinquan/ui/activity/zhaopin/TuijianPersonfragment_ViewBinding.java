/*
 * Performs the ButterKnife view lookups for TuijianPersonfragment. The constructor finds the three
 * required views in source by id, checks their types, and stores them in the fragment's fields.
 * unbind nulls those fields and then the held target, so a second unbind hits the null check and
 * throws IllegalStateException.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TuijianPersonfragment_ViewBinding<T extends TuijianPersonfragment> implements Unbinder {
  protected T target;

  public TuijianPersonfragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field name labels the error raised when a view is missing or of the wrong type.
    target.sr_smartrefreshlayout = finder.findRequiredViewAsType(source, R.id.sr_smartrefreshlayout, "field 'sr_smartrefreshlayout'", SmartRefreshLayout.class);
    target.rv_workhome_data = finder.findRequiredViewAsType(source, R.id.rv_workhome_data, "field 'rv_workhome_data'", RecyclerView.class);
    target.tv_emityTitle = finder.findRequiredViewAsType(source, R.id.tv_emityTitle, "field 'tv_emityTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sr_smartrefreshlayout = null;
    target.rv_workhome_data = null;
    target.tv_emityTitle = null;

    this.target = null;
  }
}
