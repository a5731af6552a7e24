/*
 * Fills PersonalInformationActivity's view fields from the inflated layout and clears them again
 * on unbind. The constructor looks up each id through Finder and stores the target. unbind nulls
 * the same fields and the stored target, which marks the binding as used.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class PersonalInformationActivity_ViewBinding<T extends PersonalInformationActivity> implements Unbinder {
  protected T target;

  public PersonalInformationActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when an id is missing or has the wrong
    // type, so the layout must contain every one of these views.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.image_head_portrait = finder.findRequiredViewAsType(source, R.id.image_head_portrait, "field 'image_head_portrait'", ImageView.class);
    target.tv_username = finder.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_bind_phone = finder.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'tv_bind_phone'", TextView.class);
    target.btn_exit = finder.findRequiredViewAsType(source, R.id.btn_exit, "field 'btn_exit'", Button.class);
    // The list follows the id order, so index 0 is the avatar row and index 4 is the payment-code
    // row.
    target.relativeLayoutList = Utils.listOf(
        finder.findRequiredViewAsType(source, R.id.rl_image_head_portrait, "field 'relativeLayoutList'", RelativeLayout.class), 
        finder.findRequiredViewAsType(source, R.id.rl_username, "field 'relativeLayoutList'", RelativeLayout.class), 
        finder.findRequiredViewAsType(source, R.id.rl_edit_password, "field 'relativeLayoutList'", RelativeLayout.class), 
        finder.findRequiredViewAsType(source, R.id.rl_bind_phone, "field 'relativeLayoutList'", RelativeLayout.class), 
        finder.findRequiredViewAsType(source, R.id.rl_payment_code, "field 'relativeLayoutList'", RelativeLayout.class));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.image_head_portrait = null;
    target.tv_username = null;
    target.tv_bind_phone = null;
    target.btn_exit = null;
    target.relativeLayoutList = null;

    this.target = null;
  }
}
