/*
 * Connects InviteviewOtherActivity's view fields to its layout and releases them again. The
 * constructor looks up each id in source through the finder, casts the view to the field's type
 * and stores it on the target. unbind sets the same fields back to null. A binding can be unbound
 * only once, and the target reference records whether that has happened.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class InviteviewOtherActivity_ViewBinding<T extends InviteviewOtherActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which clears it last, so a second unbind finds null
   * and throws.
   */
  protected T target;

  public InviteviewOtherActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has another type, so a layout mismatch fails at bind time rather than as
    // a later null.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.iv_gognsiImage = finder.findRequiredViewAsType(source, R.id.iv_gognsiImage, "field 'iv_gognsiImage'", ImageView.class);
    target.tv_gongsiName = finder.findRequiredViewAsType(source, R.id.tv_gongsiName, "field 'tv_gongsiName'", TextView.class);
    target.tv_gongsitype = finder.findRequiredViewAsType(source, R.id.tv_gongsitype, "field 'tv_gongsitype'", TextView.class);
    target.tv_jianli_name = finder.findRequiredViewAsType(source, R.id.tv_jianli_name, "field 'tv_jianli_name'", TextView.class);
    target.tv_jianli_sex = finder.findRequiredViewAsType(source, R.id.tv_jianli_sex, "field 'tv_jianli_sex'", TextView.class);
    target.tv_jianli_age = finder.findRequiredViewAsType(source, R.id.tv_jianli_age, "field 'tv_jianli_age'", TextView.class);
    target.tv_jianli_jingyan2 = finder.findRequiredViewAsType(source, R.id.tv_jianli_jingyan2, "field 'tv_jianli_jingyan2'", TextView.class);
    target.tv_jianli_education2 = finder.findRequiredViewAsType(source, R.id.tv_jianli_education2, "field 'tv_jianli_education2'", TextView.class);
    target.et_mianshiZhiwei = finder.findRequiredViewAsType(source, R.id.et_mianshiZhiwei, "field 'et_mianshiZhiwei'", EditText.class);
    target.et_minashiTime = finder.findRequiredViewAsType(source, R.id.et_minashiTime, "field 'et_minashiTime'", EditText.class);
    target.et_mianshiAddress = finder.findRequiredViewAsType(source, R.id.et_mianshiAddress, "field 'et_mianshiAddress'", EditText.class);
    target.et_mianshiPerson = finder.findRequiredViewAsType(source, R.id.et_mianshiPerson, "field 'et_mianshiPerson'", EditText.class);
    target.et_mianshiPhone = finder.findRequiredViewAsType(source, R.id.et_mianshiPhone, "field 'et_mianshiPhone'", EditText.class);
    target.et_gongsiJianjie = finder.findRequiredViewAsType(source, R.id.et_gongsiJianjie, "field 'et_gongsiJianjie'", EditText.class);
    target.btn_inviteview = finder.findRequiredViewAsType(source, R.id.btn_inviteview, "field 'btn_inviteview'", Button.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field stops the activity from holding views after unbind; a field added to
    // the activity needs a matching lookup in the constructor and a null here.
    target.toolbar = null;
    target.iv_gognsiImage = null;
    target.tv_gongsiName = null;
    target.tv_gongsitype = null;
    target.tv_jianli_name = null;
    target.tv_jianli_sex = null;
    target.tv_jianli_age = null;
    target.tv_jianli_jingyan2 = null;
    target.tv_jianli_education2 = null;
    target.et_mianshiZhiwei = null;
    target.et_minashiTime = null;
    target.et_mianshiAddress = null;
    target.et_mianshiPerson = null;
    target.et_mianshiPhone = null;
    target.et_gongsiJianjie = null;
    target.btn_inviteview = null;

    this.target = null;
  }
}
