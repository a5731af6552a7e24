/*
 * Assigns the history list and the toolbar of a BrowsingHistoryActivity from its layout; unbind
 * nulls both and the target.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class BrowsingHistoryActivity_ViewBinding<T extends BrowsingHistoryActivity> implements Unbinder {
  protected T target;

  public BrowsingHistoryActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or wrong view type makes the lookup throw, with the quoted field name in the
    // message.
    target.rv_browsing_history = finder.findRequiredViewAsType(source, R.id.rv_browsing_history, "field 'rv_browsing_history'", RecyclerView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws since target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_browsing_history = null;
    target.toolbar = null;

    this.target = null;
  }
}
