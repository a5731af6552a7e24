/*
 * Gives ButterKnife the binding for WorkFabufragment; bind returns a WorkFabufragment_ViewBinding
 * that looks up the views at construction.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkFabufragment_ViewBinder implements ViewBinder<WorkFabufragment> {
  @Override
  public Unbinder bind(Finder finder, WorkFabufragment target, Object source) {
    return new WorkFabufragment_ViewBinding<>(target, finder, source);
  }
}
