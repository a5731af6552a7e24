/*
 * Butter Knife binder for SelectPhotoPopupWindow: bind creates a
 * SelectPhotoPopupWindow_ViewBinding, which looks up the target's views in source.
 */
package com.beltevo.alzf.shoujilinquan.ui.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectPhotoPopupWindow_ViewBinder implements ViewBinder<SelectPhotoPopupWindow> {
  @Override
  public Unbinder bind(Finder finder, SelectPhotoPopupWindow target, Object source) {
    return new SelectPhotoPopupWindow_ViewBinding<>(target, finder, source);
  }
}
