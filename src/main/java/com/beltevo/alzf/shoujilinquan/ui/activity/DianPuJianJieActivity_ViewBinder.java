/*
 * Creates a DianPuJianJieActivity_ViewBinding for the given target, finder and source and returns
 * it as the Unbinder for that binding.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DianPuJianJieActivity_ViewBinder implements ViewBinder<DianPuJianJieActivity> {
  @Override
  public Unbinder bind(Finder finder, DianPuJianJieActivity target, Object source) {
    return new DianPuJianJieActivity_ViewBinding<>(target, finder, source);
  }
}
