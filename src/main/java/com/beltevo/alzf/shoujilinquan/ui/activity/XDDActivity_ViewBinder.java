/*
 * Lets Butter Knife bind XDDActivity by building an XDDActivity_ViewBinding, which looks up six
 * views when constructed, and returning it as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class XDDActivity_ViewBinder implements ViewBinder<XDDActivity> {
  @Override public Unbinder bind(Finder finder, XDDActivity target, Object source) {
    return new XDDActivity_ViewBinding<>(target, finder, source);
  }
}
