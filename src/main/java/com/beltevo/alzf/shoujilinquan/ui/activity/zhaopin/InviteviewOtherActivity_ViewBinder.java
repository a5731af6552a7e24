/*
 * Entry point ButterKnife calls to bind InviteviewOtherActivity: bind passes target, finder and
 * source to a new InviteviewOtherActivity_ViewBinding, which does the view lookups.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InviteviewOtherActivity_ViewBinder implements ViewBinder<InviteviewOtherActivity> {
    @Override public Unbinder bind(Finder finder, InviteviewOtherActivity target, Object source) {
        return new InviteviewOtherActivity_ViewBinding<>(target, finder, source);
    }
}
