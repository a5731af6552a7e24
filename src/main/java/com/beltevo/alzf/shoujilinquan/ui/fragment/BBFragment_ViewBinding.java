/*
 * Binds the RecyclerView rv_bb of a BBFragment from source, failing at once if the id is missing
 * or holds another view type. unbind nulls the field and target, so a second call throws.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;

public class BBFragment_ViewBinding<T extends BBFragment> implements Unbinder {
  protected T target;

  public BBFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rv_bb = finder.findRequiredViewAsType(source, R.id.rv_bb, "field 'rv_bb'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_bb = null;

    this.target = null;
  }
}
