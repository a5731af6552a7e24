/*
 * Assigns the five view fields of an ActivationMemberActivity from its layout and clears them
 * again: the constructor looks each view up by id, and unbind nulls them and the target.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class ActivationMemberActivity_ViewBinding<T extends ActivationMemberActivity> implements Unbinder {
  protected T target;

  public ActivationMemberActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source or the view is not of the given
    // type; the quoted field name is used in that error.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.iv_head = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_member_num = finder.findRequiredViewAsType(source, R.id.tv_member_num, "field 'tv_member_num'", TextView.class);
    target.tv_btn = finder.findRequiredViewAsType(source, R.id.tv_btn, "field 'tv_btn'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so each binding can be undone only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_member_num = null;
    target.tv_btn = null;

    this.target = null;
  }
}
