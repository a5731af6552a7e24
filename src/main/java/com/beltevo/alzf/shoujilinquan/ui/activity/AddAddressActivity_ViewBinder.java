/*
 * Entry point ButterKnife calls to bind AddAddressActivity: it passes the target and source to a
 * new AddAddressActivity_ViewBinding, which does the lookups and is returned as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddAddressActivity_ViewBinder implements ViewBinder<AddAddressActivity> {
  @Override public Unbinder bind(Finder finder, AddAddressActivity target, Object source) {
    return new AddAddressActivity_ViewBinding<>(target, finder, source);
  }
}
