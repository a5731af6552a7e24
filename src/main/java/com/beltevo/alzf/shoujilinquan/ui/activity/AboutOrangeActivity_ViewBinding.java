/*
 * Butter Knife binding for AboutOrangeActivity: the constructor resolves the action bar and four
 * text views from source into the target's fields, and unbind clears them once.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.ActionBarView;

public class AboutOrangeActivity_ViewBinding<T extends AboutOrangeActivity> implements Unbinder {
  protected T target;

  public AboutOrangeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the layout or the view has another
    // type, and the quoted field name appears in that error.
    target.actionBarView = finder.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBarView'", ActionBarView.class);
    target.tv_version = finder.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tv_myself = finder.findRequiredViewAsType(source, R.id.tv_myself, "field 'tv_myself'", TextView.class);
    target.tv_introduced = finder.findRequiredViewAsType(source, R.id.tv_introduced, "field 'tv_introduced'", TextView.class);
    target.tv_point = finder.findRequiredViewAsType(source, R.id.tv_point, "field 'tv_point'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.actionBarView = null;
    target.tv_version = null;
    target.tv_myself = null;
    target.tv_introduced = null;
    target.tv_point = null;

    // Dropping the target reference marks the binding as used, so any later unbind call hits the
    // null check above.
    this.target = null;
  }
}
