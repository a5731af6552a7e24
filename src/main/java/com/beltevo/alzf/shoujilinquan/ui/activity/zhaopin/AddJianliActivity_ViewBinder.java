/*
 * Butter Knife entry for AddJianliActivity: bind only constructs an AddJianliActivity_ViewBinding,
 * which does all lookups and is returned as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddJianliActivity_ViewBinder implements ViewBinder<AddJianliActivity> {
  @Override public Unbinder bind(Finder finder, AddJianliActivity target, Object source) {
    return new AddJianliActivity_ViewBinding<>(target, finder, source);
  }
}
