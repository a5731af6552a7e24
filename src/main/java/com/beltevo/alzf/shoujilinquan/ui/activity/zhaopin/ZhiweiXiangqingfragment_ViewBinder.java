/*
 * Tells ButterKnife how to bind a ZhiweiXiangqingfragment: bind builds a
 * ZhiweiXiangqingfragment_ViewBinding, which binds at once and is returned as the Unbinder for
 * clearing later.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings({"limitations", "unchecked" })
public final class ZhiweiXiangqingfragment_ViewBinder implements ViewBinder<ZhiweiXiangqingfragment> {
    @Override
    public Unbinder bind(final Finder finder, ZhiweiXiangqingfragment target, Object source) {
        return new ZhiweiXiangqingfragment_ViewBinding<>(target, finder, source);
    }
}
