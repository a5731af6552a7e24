/*
 * Hands the binding of a DPFragment to a new DPFragment_ViewBinding and returns that object as the
 * Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DPFragment_ViewBinder implements ViewBinder<DPFragment> {
  @Override public Unbinder bind(Finder finder, DPFragment target, Object source) {
    return new DPFragment_ViewBinding<>(target, finder, source);
  }
}
