/*
 * Fills the order ListView, the place-order button, the toolbar and the tab strip of a
 * PlaceOrderActivity from source, and nulls them all on unbind.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.support.design.widget.TabLayout;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class PlaceOrderActivity_ViewBinding<T extends PlaceOrderActivity> implements Unbinder {
  protected T target;

  public PlaceOrderActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // This activity's list is a ListView, not a RecyclerView; the lookup checks that type and
    // throws on a mismatch.
    target.lv_place_order = finder.findRequiredViewAsType(source, R.id.lv_place_order, "field 'lv_place_order'", ListView.class);
    target.btn_place_order = finder.findRequiredViewAsType(source, R.id.btn_place_order, "field 'btn_place_order'", Button.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.tab_layout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_place_order = null;
    target.btn_place_order = null;
    target.toolbar = null;
    target.tab_layout = null;

    // Forgetting the target last lets the null check reject any later unbind.
    this.target = null;
  }
}
