/*
 * Assigns SJFragment's twelve view fields from the inflated layout and clears them on unbind. Each
 * lookup uses findRequiredViewAsType, so a missing id or a view of another class fails binding at
 * once rather than leaving a null field. After unbind, SJFragment code that touches these fields
 * finds null.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;

public class SJFragment_ViewBinding<T extends SJFragment> implements Unbinder {
  protected T target;

  public SJFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted text only names the field in the error raised when a lookup fails.
    target.tv_address = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.iv_phone = finder.findRequiredViewAsType(source, R.id.iv_phone, "field 'iv_phone'", ImageView.class);
    target.ll_jian = finder.findRequiredViewAsType(source, R.id.ll_jian, "field 'll_jian'", LinearLayout.class);
    target.ll_image = finder.findRequiredViewAsType(source, R.id.ll_image, "field 'll_image'", LinearLayout.class);
    target.tv_psfw = finder.findRequiredViewAsType(source, R.id.tv_psfw, "field 'tv_psfw'", TextView.class);
    target.tv_pssj = finder.findRequiredViewAsType(source, R.id.tv_pssj, "field 'tv_pssj'", TextView.class);
    target.tv_sjfw = finder.findRequiredViewAsType(source, R.id.tv_sjfw, "field 'tv_sjfw'", TextView.class);
    target.ll_zhe = finder.findRequiredViewAsType(source, R.id.ll_zhe, "field 'll_zhe'", LinearLayout.class);
    target.ll_shou = finder.findRequiredViewAsType(source, R.id.ll_shou, "field 'll_shou'", LinearLayout.class);
    target.tv_jian = finder.findRequiredViewAsType(source, R.id.tv_jian, "field 'tv_jian'", TextView.class);
    target.tv_zhe = finder.findRequiredViewAsType(source, R.id.tv_zhe, "field 'tv_zhe'", TextView.class);
    target.tv_shou = finder.findRequiredViewAsType(source, R.id.tv_shou, "field 'tv_shou'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because unbind nulls target at its end, calling it twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_address = null;
    target.iv_phone = null;
    target.ll_jian = null;
    target.ll_image = null;
    target.tv_psfw = null;
    target.tv_pssj = null;
    target.tv_sjfw = null;
    target.ll_zhe = null;
    target.ll_shou = null;
    target.tv_jian = null;
    target.tv_zhe = null;
    target.tv_shou = null;

    this.target = null;
  }
}
