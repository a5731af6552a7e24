/*
 * bind passes the activity, finder and source to a new MyZhaopinMangerActivity_ViewBinding, which
 * assigns the activity's view fields.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyZhaopinMangerActivity_ViewBinder implements ViewBinder<MyZhaopinMangerActivity> {
  @Override
  public Unbinder bind(Finder finder, MyZhaopinMangerActivity target, Object source) {
    return new MyZhaopinMangerActivity_ViewBinding<>(target, finder, source);
  }
}
