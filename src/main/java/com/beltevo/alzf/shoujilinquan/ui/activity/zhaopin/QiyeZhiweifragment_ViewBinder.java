/*
 * Lets ButterKnife bind a QiyeZhiweifragment by returning a new QiyeZhiweifragment_ViewBinding for
 * the given finder and source.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QiyeZhiweifragment_ViewBinder implements ViewBinder<QiyeZhiweifragment> {
  @Override
  public Unbinder bind(Finder finder, QiyeZhiweifragment target, Object source) {
    return new QiyeZhiweifragment_ViewBinding<>(target, finder, source);
  }
}
