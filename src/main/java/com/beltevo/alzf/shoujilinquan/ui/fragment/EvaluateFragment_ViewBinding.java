/*
 * When constructed, looks up the list and empty-state views in source and stores them on the
 * fragment, failing if either id is missing or has another type. unbind clears both fields and
 * then its own target, so a second unbind throws IllegalStateException.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;

public class EvaluateFragment_ViewBinding<T extends EvaluateFragment> implements Unbinder {
  protected T target;

  public EvaluateFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.lv_evaluate = finder.findRequiredViewAsType(source, R.id.lv_evaluate, "field 'lv_evaluate'", ListView.class);
    target.tv_null = finder.findRequiredViewAsType(source, R.id.tv_null, "field 'tv_null'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_evaluate = null;
    target.tv_null = null;

    this.target = null;
  }
}
