/*
 * Butter Knife entry point for InviteviewDetailActivity: bind wraps the given finder and source in
 * a new InviteviewDetailActivity_ViewBinding, which assigns the views and is returned as the
 * Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * <p>Generated code from Butter Knife. Do not modify!</p>
 */
public final class InviteviewDetailActivity_ViewBinder implements ViewBinder<InviteviewDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, InviteviewDetailActivity target, Object source) {
    return new InviteviewDetailActivity_ViewBinding<>(target, finder, source);
  }
}
