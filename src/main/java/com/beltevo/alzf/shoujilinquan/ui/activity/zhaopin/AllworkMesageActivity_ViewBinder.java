/*
 * Butter Knife entry for AllworkMesageActivity: bind builds an AllworkMesageActivity_ViewBinding,
 * which looks up the views and is returned as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllworkMesageActivity_ViewBinder implements ViewBinder<AllworkMesageActivity> {
  @Override public Unbinder bind(Finder finder, AllworkMesageActivity target, Object source) {
    return new AllworkMesageActivity_ViewBinding<>(target, finder, source);
  }
}
