/*
 * Gives ButterKnife a binder for MemberAreaActivity; bind returns a new
 * MemberAreaActivity_ViewBinding for the target, finder and source as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MemberAreaActivity_ViewBinder implements ViewBinder<MemberAreaActivity> {
  @Override
  public Unbinder bind(Finder finder, MemberAreaActivity target, Object source) {
    return new MemberAreaActivity_ViewBinding<>(target, finder, source);
  }
}
