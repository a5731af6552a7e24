/*
 * Gives ButterKnife a binder that builds a HarvestAddressActivity_ViewBinding, which binds the
 * activity's annotated view fields from the given source.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HarvestAddressActivity_ViewBinder implements ViewBinder<HarvestAddressActivity> {
  @Override public Unbinder bind(Finder finder, HarvestAddressActivity target, Object source) {
    return new HarvestAddressActivity_ViewBinding<>(target, finder, source);
  }
}
