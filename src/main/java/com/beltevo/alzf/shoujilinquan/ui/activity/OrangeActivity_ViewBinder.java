/*
 * Butter Knife hook for OrangeActivity: bind builds an OrangeActivity_ViewBinding, which does the
 * view lookups and is returned as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrangeActivity_ViewBinder implements ViewBinder<OrangeActivity> {
  @Override public Unbinder bind(Finder finder, OrangeActivity target, Object source) {
    return new OrangeActivity_ViewBinding<>(target, finder, source);
  }
}
