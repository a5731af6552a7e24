package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Implements ButterKnife's ViewBinder for GuideActivity by returning a new
 * GuideActivity_ViewBinding as the Unbinder.
 */
public final class GuideActivity_ViewBinder implements ViewBinder<GuideActivity> {
  @Override
  public Unbinder bind(Finder finder, GuideActivity target, Object source) {
    return new GuideActivity_ViewBinding<>(target, finder, source);
  }
}
