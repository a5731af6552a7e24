/*
 * ButterKnife calls this factory to bind a QiyeDetailFragment; it returns the new binding, which
 * has already looked up every view, as its Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QiyeDetailFragment_ViewBinder implements ViewBinder<QiyeDetailFragment> {
  @Override public Unbinder bind(Finder finder, QiyeDetailFragment target, Object source) {
    return new QiyeDetailFragment_ViewBinding<>(target, finder, source);
  }
}
