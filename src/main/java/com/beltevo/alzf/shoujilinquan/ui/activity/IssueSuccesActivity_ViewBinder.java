/*
 * Binds an IssueSuccesActivity by constructing an IssueSuccesActivity_ViewBinding, which performs
 * the view lookups, and returns it as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IssueSuccesActivity_ViewBinder implements ViewBinder<IssueSuccesActivity> {
  @Override
  public Unbinder bind(Finder finder, IssueSuccesActivity target, Object source) {
    return new IssueSuccesActivity_ViewBinding<>(target, finder, source);
  }
}
