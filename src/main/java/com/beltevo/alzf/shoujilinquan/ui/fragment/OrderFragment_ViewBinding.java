/*
 * Assigns OrderFragment's three bound view fields from the inflated layout in its constructor and
 * clears them in unbind, which may run only once.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import android.support.design.widget.TabLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;

public class OrderFragment_ViewBinding<T extends OrderFragment> implements Unbinder {
  protected T target;

  public OrderFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing or has another view type, so the layout
    // must contain all three views.
    target.lv_order = finder.findRequiredViewAsType(source, R.id.lv_order, "field 'lv_order'", ListView.class);
    target.layout = finder.findRequiredViewAsType(source, R.id.layout, "field 'layout'", TabLayout.class);
    target.ll_empty = finder.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_order = null;
    target.layout = null;
    target.ll_empty = null;

    this.target = null;
  }
}
