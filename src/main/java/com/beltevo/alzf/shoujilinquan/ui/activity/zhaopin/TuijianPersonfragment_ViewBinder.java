/*
 * Lets ButterKnife bind TuijianPersonfragment by building a TuijianPersonfragment_ViewBinding for
 * the target, finder and source, and returns it as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TuijianPersonfragment_ViewBinder implements ViewBinder<TuijianPersonfragment> {
    @Override
    public Unbinder bind(Finder finder, TuijianPersonfragment target, Object source) {
        return new TuijianPersonfragment_ViewBinding<>(target, finder, source);
    }
}
