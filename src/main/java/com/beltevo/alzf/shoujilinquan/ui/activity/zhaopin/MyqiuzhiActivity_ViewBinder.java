/*
 * ButterKnife calls this binder for MyqiuzhiActivity, and it hands the target, finder and source
 * to a new MyqiuzhiActivity_ViewBinding.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings({"unchecked", "ConstantConditions"})
public final class MyqiuzhiActivity_ViewBinder implements ViewBinder<MyqiuzhiActivity> {
  @Override
  public Unbinder bind(Finder finder, MyqiuzhiActivity target, Object source) {
    return new MyqiuzhiActivity_ViewBinding<>(target, finder, source);
  }
}
