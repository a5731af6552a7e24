/*
 * Binds a TeamActivity by returning a new TeamActivity_ViewBinding over the target, the Finder and
 * the source; that binding is its Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TeamActivity_ViewBinder implements ViewBinder<TeamActivity> {
  @Override
  public Unbinder bind(Finder finder, TeamActivity target, Object source) {
    return new TeamActivity_ViewBinding<>(target, finder, source);
  }
}
