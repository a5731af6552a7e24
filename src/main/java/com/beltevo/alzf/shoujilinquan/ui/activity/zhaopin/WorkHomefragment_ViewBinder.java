/*
 * Gives ButterKnife the binding for WorkHomefragment; bind returns a WorkHomefragment_ViewBinding
 * that looks up the views at construction.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkHomefragment_ViewBinder implements ViewBinder<WorkHomefragment> {
  @Override
  public Unbinder bind(Finder finder, WorkHomefragment target, Object source) {
    return new WorkHomefragment_ViewBinding<>(target, finder, source);
  }
}
