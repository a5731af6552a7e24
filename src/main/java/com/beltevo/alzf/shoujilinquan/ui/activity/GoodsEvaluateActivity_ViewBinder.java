package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Implements ButterKnife's ViewBinder for GoodsEvaluateActivity: bind returns a new
 * GoodsEvaluateActivity_ViewBinding, which serves as the Unbinder.
 */
public final class GoodsEvaluateActivity_ViewBinder implements ViewBinder<GoodsEvaluateActivity> {
  @Override
  public Unbinder bind(Finder finder, GoodsEvaluateActivity target, Object source) {
    return new GoodsEvaluateActivity_ViewBinding<>(target, finder, source);
  }
}
