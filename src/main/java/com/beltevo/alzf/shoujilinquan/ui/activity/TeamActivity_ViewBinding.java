/*
 * Connects TeamActivity's toolbar, tab strip and team list to views found by ID in source, and
 * disconnects them in unbind().
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class TeamActivity_ViewBinding<T extends TeamActivity> implements Unbinder {
  protected T target;

  public TeamActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // All three views are required: a missing ID or a view of another class throws, naming the
    // field from the quoted description.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.tab_layout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.rv_team = finder.findRequiredViewAsType(source, R.id.rv_team, "field 'rv_team'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tab_layout = null;
    target.rv_team = null;

    // Cleared last, so a later unbind() fails the null check instead of clearing the fields again.
    this.target = null;
  }
}
