/*
 * Assigns the fragment's nine shop detail views by id from the bound source and clears them again
 * on unbind. mViewPager and the other plain fields are not touched here.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;

public class MerchantFragment_ViewBinding<T extends MerchantFragment> implements Unbinder {
  protected T target;

  public MerchantFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when a view with this id is missing or of another type, so the
    // bound layout must contain all nine.
    target.iv_image = finder.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.iv_pentacle = finder.findRequiredViewAsType(source, R.id.iv_pentacle, "field 'iv_pentacle'", ImageView.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_time = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_merchants = finder.findRequiredViewAsType(source, R.id.iv_merchants, "field 'iv_merchants'", ImageView.class);
    target.tv_intro = finder.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    target.tv_shopPhone = finder.findRequiredViewAsType(source, R.id.tv_shopPhone, "field 'tv_shopPhone'", TextView.class);
    target.tv_pic_number = finder.findRequiredViewAsType(source, R.id.tv_pic_number, "field 'tv_pic_number'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this every bound view field of the fragment is null until the next bind.
    target.iv_image = null;
    target.iv_pentacle = null;
    target.tv_name = null;
    target.tv_address = null;
    target.tv_time = null;
    target.iv_merchants = null;
    target.tv_intro = null;
    target.tv_shopPhone = null;
    target.tv_pic_number = null;

    this.target = null;
  }
}
