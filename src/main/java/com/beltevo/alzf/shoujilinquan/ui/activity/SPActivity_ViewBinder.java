/*
 * Returns ButterKnife an SPActivity_ViewBinding built from the finder and source, as the Unbinder
 * it keeps for the target activity.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SPActivity_ViewBinder implements ViewBinder<SPActivity> {
  @Override public Unbinder bind(Finder finder, SPActivity target, Object source) {
    return new SPActivity_ViewBinding<>(target, finder, source);
  }
}
