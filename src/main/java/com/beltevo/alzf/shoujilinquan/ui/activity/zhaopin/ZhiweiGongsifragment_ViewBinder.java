/*
 * bind creates a ZhiweiGongsifragment_ViewBinding for the given target, finder and source and
 * returns it as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZhiweiGongsifragment_ViewBinder implements ViewBinder<ZhiweiGongsifragment> {
  @Override public Unbinder bind(Finder finder, ZhiweiGongsifragment target, Object source) {
    return new ZhiweiGongsifragment_ViewBinding<>(target, finder, source);
  }
}
