/*
 * Butter Knife entry point that creates an EvaluateFragment_ViewBinding, which performs the view
 * lookups and serves as the Unbinder that later clears them.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public final class EvaluateFragment_ViewBinder implements ViewBinder<EvaluateFragment> {
  @Override
  public Unbinder bind(Finder finder, EvaluateFragment target, Object source) {
    return new EvaluateFragment_ViewBinding<>(target, finder, source);
  }
}
