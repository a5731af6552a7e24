/*
 * Connects ApplyHorseManActivity's eleven view fields to their views in the source and clears them
 * again. The constructor looks up each id with findRequiredViewAsType, which checks the view
 * exists and has the expected class; the description string names the field in its error message.
 * unbind nulls the same fields and then the target reference, so the binding can be released only
 * once.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class ApplyHorseManActivity_ViewBinding<T extends ApplyHorseManActivity> implements Unbinder {
  protected T target;

  public ApplyHorseManActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each assignment writes directly into a non-private field of the activity; a missing id or
    // wrong view class fails here while the screen is being created.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", MyToolbar.class);
    target.et_name = finder.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_sex = finder.findRequiredViewAsType(source, R.id.et_sex, "field 'et_sex'", EditText.class);
    target.et_age = finder.findRequiredViewAsType(source, R.id.et_age, "field 'et_age'", EditText.class);
    target.et_phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_ID = finder.findRequiredViewAsType(source, R.id.et_ID, "field 'et_ID'", EditText.class);
    target.iv_front_ID = finder.findRequiredViewAsType(source, R.id.iv_front_ID, "field 'iv_front_ID'", ImageView.class);
    target.iv_side_ID = finder.findRequiredViewAsType(source, R.id.iv_side_ID, "field 'iv_side_ID'", ImageView.class);
    target.iv_hand_ID = finder.findRequiredViewAsType(source, R.id.iv_hand_ID, "field 'iv_hand_ID'", ImageView.class);
    target.iv_health_certificate = finder.findRequiredViewAsType(source, R.id.iv_health_certificate, "field 'iv_health_certificate'", ImageView.class);
    target.btn_apply = finder.findRequiredViewAsType(source, R.id.btn_apply, "field 'btn_apply'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.et_name = null;
    target.et_sex = null;
    target.et_age = null;
    target.et_phone = null;
    target.et_ID = null;
    target.iv_front_ID = null;
    target.iv_side_ID = null;
    target.iv_hand_ID = null;
    target.iv_health_certificate = null;
    target.btn_apply = null;

    this.target = null;
  }
}
