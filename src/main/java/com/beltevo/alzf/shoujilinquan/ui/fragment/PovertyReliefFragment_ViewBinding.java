/*
 * Fills the three @BindView fields of PovertyReliefFragment from the inflated layout, then nulls
 * them and its target reference on unbind. The header widgets the fragment looks up itself are not
 * touched here.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;

public class PovertyReliefFragment_ViewBinding<T extends PovertyReliefFragment> implements Unbinder {
  protected T target;

  public PovertyReliefFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing from source or the
    // view has another type. A layout mismatch therefore fails at bind time.
    target.rv_poverty = finder.findRequiredViewAsType(source, R.id.rv_poverty, "field 'rv_poverty'", RecyclerView.class);
    target.btn_search = finder.findRequiredViewAsType(source, R.id.btn_search, "field 'btn_search'", Button.class);
    target.rv_poverty_class = finder.findRequiredViewAsType(source, R.id.rv_poverty_class, "field 'rv_poverty_class'", RecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Single use: a second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_poverty = null;
    target.btn_search = null;
    target.rv_poverty_class = null;

    this.target = null;
  }
}
