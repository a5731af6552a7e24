/*
 * ButterKnife binder entry for NotificationContentActivity: bind returns a new
 * NotificationContentActivity_ViewBinding, whose constructor assigns the views and which serves as
 * the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NotificationContentActivity_ViewBinder implements ViewBinder<NotificationContentActivity> {
    @Override
    public Unbinder bind(Finder finder, NotificationContentActivity target, Object source) {
        return new NotificationContentActivity_ViewBinding<>(target, finder, source);
    }
}
