/*
 * Lets ButterKnife bind a QiyeMessagefragment by passing the target, finder and source to
 * QiyeMessagefragment_ViewBinding, which is returned as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QiyeMessagefragment_ViewBinder implements ViewBinder<QiyeMessagefragment> {
  @Override
  public Unbinder bind(Finder finder, QiyeMessagefragment target, Object source) {
    return new QiyeMessagefragment_ViewBinding<>(target, finder, source);
  }
}
