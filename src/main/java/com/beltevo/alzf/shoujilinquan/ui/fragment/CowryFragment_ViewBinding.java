/*
 * Finds tab_layout and rv_cowry in the source and assigns them into the fragment's package-visible
 * fields. unbind nulls both fields and the target, and calling it a second time throws
 * IllegalStateException.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;

public class CowryFragment_ViewBinding<T extends CowryFragment> implements Unbinder {
  protected T target;

  public CowryFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tab_layout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.rv_cowry = finder.findRequiredViewAsType(source, R.id.rv_cowry, "field 'rv_cowry'", RecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a repeated call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tab_layout = null;
    target.rv_cowry = null;

    this.target = null;
  }
}
