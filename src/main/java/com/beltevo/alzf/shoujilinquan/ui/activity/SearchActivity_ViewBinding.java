/*
 * Fills nine view fields of SearchActivity from the source and sets them to null again on unbind.
 * The binding writes to the fields directly, so they must stay non-private and keep the names
 * quoted in the lookup messages. Every lookup goes through findRequiredViewAsType, which fails
 * when an id is missing or the view is of another class. The layout must therefore use MyListView
 * for listView and TagFlowLayout for flow_layout. scrollView is bound from scroll_view and
 * expandableListView from expandable_listview. A second unbind throws IllegalStateException.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyListView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  public SearchActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_search = finder.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.et_search = finder.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.tv_tip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.listView = finder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyListView.class);
    target.tv_clear = finder.findRequiredViewAsType(source, R.id.tv_clear, "field 'tv_clear'", TextView.class);
    target.flow_layout = finder.findRequiredViewAsType(source, R.id.flow_layout, "field 'flow_layout'", TagFlowLayout.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.expandableListView = finder.findRequiredViewAsType(source, R.id.expandable_listview, "field 'expandableListView'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.iv_search = null;
    target.et_search = null;
    target.tv_tip = null;
    target.listView = null;
    target.tv_clear = null;
    target.flow_layout = null;
    target.scrollView = null;
    target.expandableListView = null;

    this.target = null;
  }
}
