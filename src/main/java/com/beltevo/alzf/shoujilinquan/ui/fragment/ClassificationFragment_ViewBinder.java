/*
 * Handles ButterKnife binding for a ClassificationFragment by creating a
 * ClassificationFragment_ViewBinding and returning it as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassificationFragment_ViewBinder implements ViewBinder<ClassificationFragment> {
  @Override public Unbinder bind(Finder finder, ClassificationFragment target, Object source) {
    return new ClassificationFragment_ViewBinding<>(target, finder, source);
  }
}
