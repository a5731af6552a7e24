/*
 * Hands the binding of a BBFragment to a new BBFragment_ViewBinding and returns that object as the
 * Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BBFragment_ViewBinder implements ViewBinder<BBFragment> {
  @Override public Unbinder bind(Finder finder, BBFragment target, Object source) {
    return new BBFragment_ViewBinding<>(target, finder, source);
  }
}
