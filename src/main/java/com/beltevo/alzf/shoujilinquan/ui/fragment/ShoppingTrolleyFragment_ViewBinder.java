/*
 * Hands back a ShoppingTrolleyFragment_ViewBinding for the target, which does the view lookups and
 * whose unbind undoes them.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShoppingTrolleyFragment_ViewBinder implements ViewBinder<ShoppingTrolleyFragment> {
  @Override
  public Unbinder bind(Finder finder, ShoppingTrolleyFragment target, Object source) {
    return new ShoppingTrolleyFragment_ViewBinding<>(target, finder, source);
  }
}
