/*
 * Builds a MerchantFragment_ViewBinding for each bind request, which assigns the fragment's nine
 * view fields and returns the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MerchantFragment_ViewBinder implements ViewBinder<MerchantFragment> {
  @Override public Unbinder bind(Finder finder, MerchantFragment target, Object source) {
    return new MerchantFragment_ViewBinding<>(target, finder, source);
  }
}
