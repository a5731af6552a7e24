/*
 * Hands the binding of a CowryFragment to a new CowryFragment_ViewBinding and returns that object
 * as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CowryFragment_ViewBinder implements ViewBinder<CowryFragment> {
  @Override public Unbinder bind(Finder finder, CowryFragment target, Object source) {
    return new CowryFragment_ViewBinding<>(target, finder, source);
  }
}
