/*
 * Binds a TCActivity by returning a new TCActivity_ViewBinding built from the target, the Finder
 * and the source; that binding is the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TCActivity_ViewBinder implements ViewBinder<TCActivity> {
  @Override
  public Unbinder bind(Finder finder, TCActivity target, Object source) {
    return new TCActivity_ViewBinding<>(target, finder, source);
  }
}
