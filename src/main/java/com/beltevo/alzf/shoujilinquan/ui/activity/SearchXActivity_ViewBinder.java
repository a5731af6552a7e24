/*
 * Returns a new SearchXActivity_ViewBinding built from the target, finder and source, as the
 * Unbinder that ButterKnife keeps for SearchXActivity.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchXActivity_ViewBinder implements ViewBinder<SearchXActivity> {
  @Override public Unbinder bind(Finder finder, SearchXActivity target, Object source) {
    return new SearchXActivity_ViewBinding<>(target, finder, source);
  }
}
