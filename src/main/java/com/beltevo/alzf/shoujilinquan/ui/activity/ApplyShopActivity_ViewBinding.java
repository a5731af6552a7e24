/*
 * Wires ApplyShopActivity's eighteen view fields to the views in its layout and later clears them.
 * The constructor looks each id up in source through the Finder, requiring that the view exists
 * and has the stated type, and stores it on the target. unbind sets the same eighteen fields to
 * null and then drops the target, so a second unbind fails.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class ApplyShopActivity_ViewBinding<T extends ApplyShopActivity> implements Unbinder {
  /**
   * Set in the constructor and set back to null by unbind; null means the bindings are already
   * cleared.
   */
  protected T target;

  public ApplyShopActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not the stated type; the
    // quoted field description is used in that error message.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    // The six image views are bound one by one, each to its own id.
    target.iv_image1 = finder.findRequiredViewAsType(source, R.id.iv_image1, "field 'iv_image1'", ImageView.class);
    target.iv_image2 = finder.findRequiredViewAsType(source, R.id.iv_image2, "field 'iv_image2'", ImageView.class);
    target.iv_image3 = finder.findRequiredViewAsType(source, R.id.iv_image3, "field 'iv_image3'", ImageView.class);
    target.iv_image4 = finder.findRequiredViewAsType(source, R.id.iv_image4, "field 'iv_image4'", ImageView.class);
    target.iv_image5 = finder.findRequiredViewAsType(source, R.id.iv_image5, "field 'iv_image5'", ImageView.class);
    target.iv_image6 = finder.findRequiredViewAsType(source, R.id.iv_image6, "field 'iv_image6'", ImageView.class);
    // The text inputs and labels below follow the same pattern, each view cast to EditText,
    // TextView or Button as declared.
    target.et_name = finder.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.tv_leixing = finder.findRequiredViewAsType(source, R.id.tv_leixing, "field 'tv_leixing'", TextView.class);
    target.et_phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_yyzz = finder.findRequiredViewAsType(source, R.id.et_yyzz, "field 'et_yyzz'", EditText.class);
    target.et_wsxkz = finder.findRequiredViewAsType(source, R.id.et_wsxkz, "field 'et_wsxkz'", EditText.class);
    target.et_spltz = finder.findRequiredViewAsType(source, R.id.et_spltz, "field 'et_spltz'", EditText.class);
    target.et_sfzzm = finder.findRequiredViewAsType(source, R.id.et_sfzzm, "field 'et_sfzzm'", EditText.class);
    target.et_jieshao = finder.findRequiredViewAsType(source, R.id.et_jieshao, "field 'et_jieshao'", EditText.class);
    target.btn_shenqing = finder.findRequiredViewAsType(source, R.id.btn_shenqing, "field 'btn_shenqing'", Button.class);
    target.tv_address = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.et_address = finder.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the activity's references to these views once the bindings end.
    target.toolbar = null;
    target.iv_image1 = null;
    target.iv_image2 = null;
    target.iv_image3 = null;
    target.iv_image4 = null;
    target.iv_image5 = null;
    target.iv_image6 = null;
    target.et_name = null;
    target.tv_leixing = null;
    target.et_phone = null;
    target.et_yyzz = null;
    target.et_wsxkz = null;
    target.et_spltz = null;
    target.et_sfzzm = null;
    target.et_jieshao = null;
    target.btn_shenqing = null;
    target.tv_address = null;
    target.et_address = null;

    // Cleared last, so that a repeat unbind call hits the check above.
    this.target = null;
  }
}
