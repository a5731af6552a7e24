/*
 * Tells ButterKnife how to bind a ZhiweiOtherfragment: bind builds a
 * ZhiweiOtherfragment_ViewBinding, which fills the fields at once and is returned as the Unbinder
 * that clears them.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings({"limitations", "unchecked" })
public final class ZhiweiOtherfragment_ViewBinder implements ViewBinder<ZhiweiOtherfragment> {
    @Override
    public Unbinder bind(final Finder finder, ZhiweiOtherfragment target, Object source) {
        return new ZhiweiOtherfragment_ViewBinding<>(target, finder, source);
    }
}
