/*
 * Hands ButterKnife a JubaoActivity_ViewBinding for the activity, whose constructor performs the
 * field lookups.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class JubaoActivity_ViewBinder implements ViewBinder<JubaoActivity> {
  @Override
  public Unbinder bind(Finder finder, JubaoActivity target, Object source) {
    return new JubaoActivity_ViewBinding<>(target, finder, source);
  }
}
