/*
 * Connects FabuDeatilActivity's view fields to the views in its layout and later disconnects them.
 * The constructor looks up each view by resource id in the given source and assigns it to the
 * matching field on the target. unbind then sets every one of those fields back to null. The
 * binding keeps the target only between those two steps, so unbind is meant to run once, after the
 * constructor.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

/**
 * T is FabuDeatilActivity or a subclass, so the same binding also fills the inherited fields of a
 * subclass.
 */
public class FabuDeatilActivity_ViewBinding<T extends FabuDeatilActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect that it has already run.
   */
  protected T target;

  /**
   * Each lookup is a required lookup: if the id is missing from the source, or the view is not of
   * the requested class, ButterKnife throws, and the quoted field description goes into the error
   * message.
   */
  public FabuDeatilActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.iv_userTouxiang = finder.findRequiredViewAsType(source, R.id.iv_userTouxiang, "field 'iv_userTouxiang'", ImageView.class);
    target.tv_fabuType = finder.findRequiredViewAsType(source, R.id.tv_fabuType, "field 'tv_fabuType'", TextView.class);
    target.tv_fabutitle = finder.findRequiredViewAsType(source, R.id.tv_fabutitle, "field 'tv_fabutitle'", TextView.class);
    target.tv_fabuTime = finder.findRequiredViewAsType(source, R.id.tv_fabuTime, "field 'tv_fabuTime'", TextView.class);
    target.tv_tiaojian = finder.findRequiredViewAsType(source, R.id.tv_tiaojian, "field 'tv_tiaojian'", TextView.class);
    target.tv_miaosu = finder.findRequiredViewAsType(source, R.id.tv_miaosu, "field 'tv_miaosu'", TextView.class);
    target.tv_address = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_userName = finder.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    target.tv_userPhone = finder.findRequiredViewAsType(source, R.id.tv_userPhone, "field 'tv_userPhone'", TextView.class);
    target.tv_userID = finder.findRequiredViewAsType(source, R.id.tv_userID, "field 'tv_userID'", TextView.class);
    target.btn_seePerson = finder.findRequiredViewAsType(source, R.id.btn_seePerson, "field 'btn_seePerson'", Button.class);
    // Six image views and one row container are bound one by one; each one must exist in the
    // layout, even when no image is shown.
    target.iv_image1 = finder.findRequiredViewAsType(source, R.id.iv_image1, "field 'iv_image1'", ImageView.class);
    target.iv_image2 = finder.findRequiredViewAsType(source, R.id.iv_image2, "field 'iv_image2'", ImageView.class);
    target.iv_image3 = finder.findRequiredViewAsType(source, R.id.iv_image3, "field 'iv_image3'", ImageView.class);
    target.iv_image4 = finder.findRequiredViewAsType(source, R.id.iv_image4, "field 'iv_image4'", ImageView.class);
    target.iv_image5 = finder.findRequiredViewAsType(source, R.id.iv_image5, "field 'iv_image5'", ImageView.class);
    target.iv_image6 = finder.findRequiredViewAsType(source, R.id.iv_image6, "field 'iv_image6'", ImageView.class);
    target.ll_image2 = finder.findRequiredViewAsType(source, R.id.ll_image2, "field 'll_image2'", LinearLayout.class);
  }

  /**
   * Clearing the fields stops the activity from holding on to views it no longer displays once the
   * caller unbinds.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.iv_userTouxiang = null;
    target.tv_fabuType = null;
    target.tv_fabutitle = null;
    target.tv_fabuTime = null;
    target.tv_tiaojian = null;
    target.tv_miaosu = null;
    target.tv_address = null;
    target.tv_userName = null;
    target.tv_userPhone = null;
    target.tv_userID = null;
    target.btn_seePerson = null;
    target.iv_image1 = null;
    target.iv_image2 = null;
    target.iv_image3 = null;
    target.iv_image4 = null;
    target.iv_image5 = null;
    target.iv_image6 = null;
    target.ll_image2 = null;

    // Set to null last, after the fields are cleared, so that any later unbind call reaches the
    // check above.
    this.target = null;
  }
}
