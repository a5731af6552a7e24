/*
 * Gives ButterKnife a factory for SJFragment whose bind creates an SJFragment_ViewBinding filling
 * its annotated view fields.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SJFragment_ViewBinder implements ViewBinder<SJFragment> {
  @Override
  public Unbinder bind(Finder finder, SJFragment target, Object source) {
    return new SJFragment_ViewBinding<>(target, finder, source);
  }
}
