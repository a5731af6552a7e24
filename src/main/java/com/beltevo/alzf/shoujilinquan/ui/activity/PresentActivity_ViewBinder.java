/*
 * Butter Knife ViewBinder for PresentActivity: bind passes target, finder and source to a new
 * PresentActivity_ViewBinding and returns it as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PresentActivity_ViewBinder implements ViewBinder<PresentActivity> {
  @Override
  public Unbinder bind(Finder finder, PresentActivity target, Object source) {
    return new PresentActivity_ViewBinding<>(target, finder, source);
  }
}
