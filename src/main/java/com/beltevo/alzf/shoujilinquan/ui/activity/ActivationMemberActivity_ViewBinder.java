package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActivationMemberActivity_ViewBinder implements ViewBinder<ActivationMemberActivity> {
  @Override
  public Unbinder bind(Finder finder, ActivationMemberActivity target, Object source) {
    // Delegates binding to the matching ViewBinding, which performs the lookups.
    return new ActivationMemberActivity_ViewBinding<>(target, finder, source);
  }
}
