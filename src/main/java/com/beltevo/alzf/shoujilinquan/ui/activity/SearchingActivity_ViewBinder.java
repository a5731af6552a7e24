/*
 * Lets ButterKnife bind a SearchingActivity: bind builds a SearchingActivity_ViewBinding, whose
 * constructor looks up the views, and returns it as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchingActivity_ViewBinder implements ViewBinder<SearchingActivity> {
  @Override public Unbinder bind(Finder finder, SearchingActivity target, Object source) {
    return new SearchingActivity_ViewBinding<>(target, finder, source);
  }
}
