/*
 * Gives ButterKnife the binding for TuijianWorkfragment. bind wraps the target, finder and source
 * in a TuijianWorkfragment_ViewBinding, whose constructor looks up the views at once.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TuijianWorkfragment_ViewBinder implements ViewBinder<TuijianWorkfragment> {
    @Override
    public Unbinder bind(Finder finder, TuijianWorkfragment target, Object source) {
        return new TuijianWorkfragment_ViewBinding<>(target, finder, source);
    }
}
