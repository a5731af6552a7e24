package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife binder for HongBaoActivity; it only builds HongBaoActivity_ViewBinding.
 */
public final class HongBaoActivity_ViewBinder
    implements ViewBinder<HongBaoActivity> {
  @Override
  public Unbinder bind(Finder finder, HongBaoActivity target, Object source) {
    return new HongBaoActivity_ViewBinding(target, finder, source);
  }
}
