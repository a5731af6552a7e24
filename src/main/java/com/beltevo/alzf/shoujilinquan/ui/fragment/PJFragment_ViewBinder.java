/*
 * Creates the PJFragment_ViewBinding that ButterKnife uses to bind PJFragment's annotated views
 * from the given source.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PJFragment_ViewBinder implements ViewBinder<PJFragment> {
  @Override
  public Unbinder bind(Finder finder, PJFragment target, Object source) {
    return new PJFragment_ViewBinding<>(target, finder, source);
  }
}
