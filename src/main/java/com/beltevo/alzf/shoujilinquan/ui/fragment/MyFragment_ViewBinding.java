/*
 * Binds the RecyclerView rv_my of a MyFragment from source and clears it on unbind. A missing or
 * mistyped view fails the constructor, and a repeated unbind throws.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;

public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  protected T target;

  public MyFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rv_my = finder.findRequiredViewAsType(source, R.id.rv_my, "field 'rv_my'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_my = null;

    this.target = null;
  }
}
