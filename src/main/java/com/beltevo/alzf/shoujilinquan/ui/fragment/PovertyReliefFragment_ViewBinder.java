/*
 * Factory ButterKnife uses to bind PovertyReliefFragment: bind just creates the
 * PovertyReliefFragment_ViewBinding that fills its fields.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PovertyReliefFragment_ViewBinder implements ViewBinder<PovertyReliefFragment> {
  @Override public Unbinder bind(Finder finder, PovertyReliefFragment target, Object source) {
    return new PovertyReliefFragment_ViewBinding<>(target, finder, source);
  }
}
