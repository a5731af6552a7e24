/*
 * Butter Knife binding for AboutMyActivity: the constructor looks up the action bar and text views
 * in source and assigns them to the target's fields, and unbind sets those fields back to null.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.ActionBarView;

public class AboutMyActivity_ViewBinding<T extends AboutMyActivity> implements Unbinder {
  protected T target;

  public AboutMyActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.actionBarView = finder.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBarView'", ActionBarView.class);
    target.text = finder.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.actionBarView = null;
    target.text = null;

    this.target = null;
  }
}
