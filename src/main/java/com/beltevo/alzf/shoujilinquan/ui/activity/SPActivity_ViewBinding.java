/*
 * Looks up the five views that SPActivity declares with @BindView and writes them straight into
 * its fields, then sets them to null again on unbind. Each lookup goes through
 * findRequiredViewAsType, so a missing id or a view of another class fails at bind time, with the
 * quoted field name in the message. unbind may run only once: a second call finds target null and
 * throws IllegalStateException.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SPActivity_ViewBinding<T extends SPActivity> implements Unbinder {
  protected T target;

  public SPActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.tab_layout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.rv_sp = finder.findRequiredViewAsType(source, R.id.rv_sp, "field 'rv_sp'", RecyclerView.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tv_emtity = finder.findRequiredViewAsType(source, R.id.tv_emtity, "field 'tv_emtity'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tab_layout = null;
    target.rv_sp = null;
    target.smartRefreshLayout = null;
    target.tv_emtity = null;

    this.target = null;
  }
}
