/*
 * The constructor sets rv_classification, which ClassificationFragment later lays out and fills in
 * onActivityCreated. A view of another type fails the lookup just as a missing one does.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;

/**
 * Binds the category grid of a ClassificationFragment; the id is required.
 */
public class ClassificationFragment_ViewBinding<T extends ClassificationFragment> implements Unbinder {
  protected T target;

  public ClassificationFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rv_classification = finder.findRequiredViewAsType(source, R.id.rv_classification, "field 'rv_classification'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind nulls the field and then target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_classification = null;

    this.target = null;
  }
}
