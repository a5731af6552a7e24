/*
 * Connects AddQiyeActivity's form views to its fields and later clears them. The constructor
 * fetches each required view by id from the source (picture slots, rows, text displays and
 * editable inputs) and assigns it to the target. unbind nulls the same 22 fields once and then
 * forgets the target.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class AddQiyeActivity_ViewBinding<T extends AddQiyeActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value marks the binding as released.
   */
  protected T target;

  public AddQiyeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;
    // Any missing id or wrong view type makes findRequiredViewAsType throw with the quoted field
    // description, which aborts construction.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);

    // The six picture slots use ids iv_picture1 to iv_picture6, while the fields are iv_image1 to
    // iv_image6. A rename on either side must keep this mapping.
    target.iv_image1 = finder.findRequiredViewAsType(source, R.id.iv_picture1, "field 'iv_image1'", ImageView.class);
    target.iv_image2 = finder.findRequiredViewAsType(source, R.id.iv_picture2, "field 'iv_image2'", ImageView.class);
    target.iv_image3 = finder.findRequiredViewAsType(source, R.id.iv_picture3, "field 'iv_image3'", ImageView.class);
    target.iv_image4 = finder.findRequiredViewAsType(source, R.id.iv_picture4, "field 'iv_image4'", ImageView.class);
    target.iv_image5 = finder.findRequiredViewAsType(source, R.id.iv_picture5, "field 'iv_image5'", ImageView.class);
    target.iv_image6 = finder.findRequiredViewAsType(source, R.id.iv_picture6, "field 'iv_image6'", ImageView.class);
    target.iv_gongsilogo = finder.findRequiredViewAsType(source, R.id.iv_gongsilogo, "field 'iv_gongsilogo'", ImageView.class);

    target.ll_image_2 = finder.findRequiredViewAsType(source, R.id.ll_image_2, "field 'll_image_2'", LinearLayout.class);
    target.rl_gongsiGuimo = finder.findRequiredViewAsType(source, R.id.rl_gongsiGuimo, "field 'rl_gongsiGuimo'", RelativeLayout.class);
    target.rl_gongsiType = finder.findRequiredViewAsType(source, R.id.rl_gongsiType, "field 'rl_gongsiType'", RelativeLayout.class);

    // These two are fetched as TextView, unlike the EditText inputs after them, so any TextView
    // subclass at these ids passes.
    target.et_gongsiType = finder.findRequiredViewAsType(source, R.id.et_gongsiType, "field 'et_gongsiType'", TextView.class);
    target.et_gongsiGuimo = finder.findRequiredViewAsType(source, R.id.et_gongsiGuimo, "field 'et_gongsiGuimo'", TextView.class);
    // Each of these must be an EditText. A plain TextView at one of these ids fails the type
    // check.
    target.et_gongsiName = finder.findRequiredViewAsType(source, R.id.et_gongsiName, "field 'et_gongsiName'", EditText.class);
    target.et_gongsiHangye = finder.findRequiredViewAsType(source, R.id.et_gongsiHangye, "field 'et_gongsiHangye'", EditText.class);
    target.et_gongsiAddress = finder.findRequiredViewAsType(source, R.id.et_gongsiAddress, "field 'et_gongsiAddress'", EditText.class);
    target.et_gongsiJianjie = finder.findRequiredViewAsType(source, R.id.et_gongsiJianjie, "field 'et_gongsiJianjie'", EditText.class);
    target.et_gongsiPhone = finder.findRequiredViewAsType(source, R.id.et_gongsiPhone, "field 'et_gongsiPhone'", EditText.class);
    target.et_gongsiPerson = finder.findRequiredViewAsType(source, R.id.et_gongsiPerson, "field 'et_gongsiPerson'", EditText.class);
    target.et_gongsiEmail = finder.findRequiredViewAsType(source, R.id.et_gongsiEmail, "field 'et_gongsiEmail'", EditText.class);
    target.et_gongsiqq = finder.findRequiredViewAsType(source, R.id.et_gongsiqq, "field 'et_gongsiqq'", EditText.class);
    target.btn_submitMsg = finder.findRequiredViewAsType(source, R.id.btn_submitMsg, "field 'btn_submitMsg'", Button.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws here, rather than failing with a NullPointerException on the first
    // field write.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled, so the activity keeps no view references from
    // this binding.
    target.toolbar = null;
    target.iv_image1 = null;
    target.iv_image2 = null;
    target.iv_image3 = null;
    target.iv_image4 = null;
    target.iv_image5 = null;
    target.iv_image6 = null;
    target.iv_gongsilogo = null;
    target.ll_image_2 = null;
    target.rl_gongsiGuimo = null;
    target.rl_gongsiType = null;
    target.et_gongsiType = null;
    target.et_gongsiGuimo = null;
    target.et_gongsiName = null;
    target.et_gongsiHangye = null;
    target.et_gongsiAddress = null;
    target.et_gongsiJianjie = null;
    target.et_gongsiPhone = null;
    target.et_gongsiPerson = null;
    target.et_gongsiEmail = null;
    target.et_gongsiqq = null;
    target.btn_submitMsg = null;


    // Clearing the target ends the binding's hold on the activity and makes any further unbind hit
    // the guard above.
    this.target = null;
  }
}
