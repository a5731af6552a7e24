/*
 * Sets the fragment's three view fields by id from the source and sets them to null again on
 * unbind. findRequiredViewAsType receives each field's name for its error message when the view is
 * missing or has the wrong type.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyZhaopinFragment_ViewBinding<T extends MyZhaopinFragment> implements Unbinder {
  protected T target;

  public MyZhaopinFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.rl_vipReview, "field 'recyclerview'", RecyclerView.class);
    target.rl_emity = finder.findRequiredViewAsType(source, R.id.rl_emity, "field 'rl_emity'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once: it clears target at the end, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smartRefreshLayout = null;
    target.recyclerview = null;
    target.rl_emity = null;

    this.target = null;
  }
}
