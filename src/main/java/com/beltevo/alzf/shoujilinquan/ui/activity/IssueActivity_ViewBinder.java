/*
 * Creates the binding for an IssueActivity's views from the source and returns it as the Unbinder
 * that clears them.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IssueActivity_ViewBinder implements ViewBinder<IssueActivity> {
  @Override public Unbinder bind(Finder finder, IssueActivity target, Object source) {
    return new IssueActivity_ViewBinding<>(target, finder, source);
  }
}
