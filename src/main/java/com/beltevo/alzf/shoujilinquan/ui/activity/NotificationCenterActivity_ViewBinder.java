/*
 * Lets ButterKnife bind a NotificationCenterActivity by building a
 * NotificationCenterActivity_ViewBinding from the finder, target and source, returned as its
 * Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NotificationCenterActivity_ViewBinder implements ViewBinder<NotificationCenterActivity> {

  @Override
  public Unbinder bind(Finder finder, NotificationCenterActivity target, Object source) {
    return new NotificationCenterActivity_ViewBinding<>(target, finder, source);
  }
}
