/*
 * Builds a LoginFragment_ViewBinding for each bind request, which assigns the fragment's view
 * fields and returns the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginFragment_ViewBinder implements ViewBinder<LoginFragment> {
  @Override public Unbinder bind(Finder finder, LoginFragment target, Object source) {
    return new LoginFragment_ViewBinding<>(target, finder, source);
  }
}
