/*
 * Binds rv_pj of a PJFragment as a RecyclerView, throwing at once if the id is missing or of
 * another type.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;

public class PJFragment_ViewBinding<T extends PJFragment> implements Unbinder {
  protected T target;

  public PJFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rv_pj = finder.findRequiredViewAsType(source, R.id.rv_pj, "field 'rv_pj'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_pj = null;

    this.target = null;
  }
}
