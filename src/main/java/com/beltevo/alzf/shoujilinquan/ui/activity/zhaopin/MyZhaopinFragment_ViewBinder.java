/*
 * bind passes the fragment, finder and source to a new MyZhaopinFragment_ViewBinding, which
 * assigns the fragment's view fields.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyZhaopinFragment_ViewBinder implements ViewBinder<MyZhaopinFragment> {
  @Override
  public Unbinder bind(Finder finder, MyZhaopinFragment target, Object source) {
    return new MyZhaopinFragment_ViewBinding<>(target, finder, source);
  }
}
