/*
 * Lets ButterKnife bind a QueryMyinviteviewActivity by creating its
 * QueryMyinviteviewActivity_ViewBinding from the given finder and source.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QueryMyinviteviewActivity_ViewBinder implements ViewBinder<QueryMyinviteviewActivity> {
  @Override public Unbinder bind(Finder finder, QueryMyinviteviewActivity target, Object source) {
    return new QueryMyinviteviewActivity_ViewBinding<>(target, finder, source);
  }
}
