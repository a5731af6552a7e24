/*
 * Lets Butter Knife bind YHQActivity by building a YHQActivity_ViewBinding from the target, finder
 * and source and returning it as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class YHQActivity_ViewBinder implements ViewBinder<YHQActivity> {
  @Override public Unbinder bind(Finder finder, YHQActivity target, Object source) {
    return new YHQActivity_ViewBinding<>(target, finder, source);
  }
}
