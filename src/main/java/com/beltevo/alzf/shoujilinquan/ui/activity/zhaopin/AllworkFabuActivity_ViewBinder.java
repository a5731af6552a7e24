/*
 * Butter Knife entry for AllworkFabuActivity: bind creates an AllworkFabuActivity_ViewBinding,
 * which performs the view lookups and is returned as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllworkFabuActivity_ViewBinder implements ViewBinder<AllworkFabuActivity> {
  @Override public Unbinder bind(Finder finder, AllworkFabuActivity target, Object source) {
    return new AllworkFabuActivity_ViewBinding<>(target, finder, source);
  }
}
