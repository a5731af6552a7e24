/*
 * Butter Knife factory that returns an EditPasswordActivity_ViewBinding for the given target and
 * source, which does the actual view lookups.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

//Generated code from Butter Knife. Do not modify!
@SuppressWarnings("ALL")
public final class EditPasswordActivity_ViewBinder implements ViewBinder<EditPasswordActivity> {
  @Override public Unbinder bind(Finder finder, EditPasswordActivity target, Object source) {
    return new EditPasswordActivity_ViewBinding<>(target, finder, source);
  }
}
