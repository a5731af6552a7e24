/*
 * Lets ButterKnife bind a SecondActivity by creating the SecondActivity_ViewBinding that looks up
 * its views and serves as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SecondActivity_ViewBinder implements ViewBinder<SecondActivity> {
  @Override public Unbinder bind(Finder finder, SecondActivity target, Object source) {
    return new SecondActivity_ViewBinding<>(target, finder, source);
  }
}
