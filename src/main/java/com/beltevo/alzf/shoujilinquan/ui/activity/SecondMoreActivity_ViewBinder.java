/*
 * Hooks SecondMoreActivity into ButterKnife: bind wraps the target and view source in a
 * SecondMoreActivity_ViewBinding, returned as its Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SecondMoreActivity_ViewBinder implements ViewBinder<SecondMoreActivity> {
  @Override
  public Unbinder bind(Finder finder, SecondMoreActivity target, Object source) {
    return new SecondMoreActivity_ViewBinding<>(target, finder, source);
  }
}
