/*
 * Binds rv_dp of a DPFragment as a RecyclerView, failing at once if the id is absent or holds
 * another view type.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;

public class DPFragment_ViewBinding<T extends DPFragment> implements Unbinder {
  protected T target;

  public DPFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rv_dp = finder.findRequiredViewAsType(source, R.id.rv_dp, "field 'rv_dp'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled last, so only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_dp = null;

    this.target = null;
  }
}
