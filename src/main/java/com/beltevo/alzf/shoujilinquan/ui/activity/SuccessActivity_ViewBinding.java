/*
 * Fills SuccessActivity's toolbar, two buttons and name label from the inflated layout, and
 * unbind() nulls them again. The activity's view fields are valid only between construction and
 * unbind().
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class SuccessActivity_ViewBinding<T extends SuccessActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind(), which relies on null here to detect a repeated
   * call.
   */
  protected T target;

  public SuccessActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws an exception quoting the field description if the ID is missing or the
    // view has another type.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.btn_home = finder.findRequiredViewAsType(source, R.id.btn_home, "field 'btn_home'", Button.class);
    target.btn_go = finder.findRequiredViewAsType(source, R.id.btn_go, "field 'btn_go'", Button.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.btn_home = null;
    target.btn_go = null;
    target.tv_name = null;

    this.target = null;
  }
}
