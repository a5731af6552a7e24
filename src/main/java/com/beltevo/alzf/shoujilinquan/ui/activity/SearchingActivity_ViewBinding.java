/*
 * Fills the five view fields of a SearchingActivity from its layout and later clears them; the
 * constructor does the lookups, and unbind undoes them once.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;

public class SearchingActivity_ViewBinding<T extends SearchingActivity> implements Unbinder {
  protected T target;

  public SearchingActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails if the id is absent or the view has a different class, so the
    // layout must contain all five views.
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_search = finder.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.et_search = finder.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.lv_searching = finder.findRequiredViewAsType(source, R.id.lv_searching, "field 'lv_searching'", ListView.class);
    target.lv_searching_result = finder.findRequiredViewAsType(source, R.id.lv_searching_result, "field 'lv_searching_result'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.iv_back = null;
    target.iv_search = null;
    target.et_search = null;
    target.lv_searching = null;
    target.lv_searching_result = null;

    this.target = null;
  }
}
