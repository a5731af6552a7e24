/*
 * Binds the toolbar and the tv_text view of an IssueKnowActivity from source and clears both,
 * along with the target, on unbind.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class IssueKnowActivity_ViewBinding<T extends IssueKnowActivity> implements Unbinder {
  protected T target;

  public IssueKnowActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    // Required lookup: a missing tv_text id or a view that is not a TextView ends the constructor
    // with an exception.
    target.tv_text = finder.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tv_text = null;

    this.target = null;
  }
}
