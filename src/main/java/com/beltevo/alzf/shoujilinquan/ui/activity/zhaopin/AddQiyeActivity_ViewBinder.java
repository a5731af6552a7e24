/*
 * Butter Knife entry for AddQiyeActivity: bind constructs an AddQiyeActivity_ViewBinding, which
 * runs the lookups and is handed back as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddQiyeActivity_ViewBinder implements ViewBinder<AddQiyeActivity> {
  @Override public Unbinder bind(Finder finder, AddQiyeActivity target, Object source) {
    return new AddQiyeActivity_ViewBinding<>(target, finder, source);
  }
}
