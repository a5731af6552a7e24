/*
 * Holds the view links of one TopRenActivity. The constructor looks up the toolbar, avatar and
 * four text views in source and stores them in the activity's fields, and unbind sets those fields
 * back to null. The target reference is the only state; it is cleared on unbind, so a second
 * unbind throws IllegalStateException.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class TopRenActivity_ViewBinding<T extends TopRenActivity> implements Unbinder {
  protected T target;

  public TopRenActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or its view has another
    // type, so a layout change breaks binding at once rather than leaving a null field.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.iv_touxiang = finder.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'iv_touxiang'", ImageView.class);
    target.tv_topName = finder.findRequiredViewAsType(source, R.id.tv_topName, "field 'tv_topName'", TextView.class);
    target.tv_topTime = finder.findRequiredViewAsType(source, R.id.tv_topTime, "field 'tv_topTime'", TextView.class);
    target.tv_topPhone = finder.findRequiredViewAsType(source, R.id.tv_topPhone, "field 'tv_topPhone'", TextView.class);
    target.tv_topma = finder.findRequiredViewAsType(source, R.id.tv_topma, "field 'tv_topma'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.iv_touxiang = null;
    target.tv_topName = null;
    target.tv_topTime = null;
    target.tv_topPhone = null;
    target.tv_topma = null;

    this.target = null;
  }
}
