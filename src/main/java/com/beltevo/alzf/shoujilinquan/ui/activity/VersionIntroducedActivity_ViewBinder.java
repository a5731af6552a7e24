/*
 * Gives ButterKnife the binder for VersionIntroducedActivity: bind wraps the target in a
 * VersionIntroducedActivity_ViewBinding, which does the view lookups and is returned as the
 * Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VersionIntroducedActivity_ViewBinder
    implements ViewBinder<VersionIntroducedActivity> {
  @Override
  public Unbinder bind(Finder finder, VersionIntroducedActivity target, Object source) {
    return new VersionIntroducedActivity_ViewBinding<>(target, finder, source);
  }
}
