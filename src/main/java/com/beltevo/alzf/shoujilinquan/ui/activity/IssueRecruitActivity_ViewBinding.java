/*
 * Fills the view fields of an IssueRecruitActivity from its layout and nulls them again on unbind.
 * The constructor asks the Finder for each required id and casts the result to the field's class,
 * storing it directly on the target. unbind must follow the constructor exactly once: it drops the
 * stored target, then clears the same fields in binding order, so the activity stops holding views
 * from its layout.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

/**
 * Typed on T so that subclasses of IssueRecruitActivity can reuse this binding for their inherited
 * fields.
 */
public class IssueRecruitActivity_ViewBinding<T extends IssueRecruitActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value is the marker that the bindings were
   * already cleared.
   */
  protected T target;

  /**
   * Any id missing from the layout, or bound to a view of another class, aborts construction, and
   * the description string names the offending field in the error.
   */
  public IssueRecruitActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    // The six image views have distinct ids bound one by one, so the layout must provide all six;
    // none of them is optional.
    target.iv_image1 = finder.findRequiredViewAsType(source, R.id.iv_image1, "field 'iv_image1'", ImageView.class);
    target.iv_image2 = finder.findRequiredViewAsType(source, R.id.iv_image2, "field 'iv_image2'", ImageView.class);
    target.iv_image3 = finder.findRequiredViewAsType(source, R.id.iv_image3, "field 'iv_image3'", ImageView.class);
    target.iv_image4 = finder.findRequiredViewAsType(source, R.id.iv_image4, "field 'iv_image4'", ImageView.class);
    target.iv_image5 = finder.findRequiredViewAsType(source, R.id.iv_image5, "field 'iv_image5'", ImageView.class);
    target.iv_image6 = finder.findRequiredViewAsType(source, R.id.iv_image6, "field 'iv_image6'", ImageView.class);
    target.et_title = finder.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    // These entries are bound as TextView rather than EditText, so the activity reaches them as
    // display text, not input fields.
    target.tv_zphy = finder.findRequiredViewAsType(source, R.id.tv_zphy, "field 'tv_zphy'", TextView.class);
    target.tv_guimo = finder.findRequiredViewAsType(source, R.id.tv_guimo, "field 'tv_guimo'", TextView.class);
    target.tv_gsxz = finder.findRequiredViewAsType(source, R.id.tv_gsxz, "field 'tv_gsxz'", TextView.class);
    target.tv_xinzi = finder.findRequiredViewAsType(source, R.id.tv_xinzi, "field 'tv_xinzi'", TextView.class);
    target.tv_xlyq = finder.findRequiredViewAsType(source, R.id.tv_xlyq, "field 'tv_xlyq'", TextView.class);
    target.tv_gznx = finder.findRequiredViewAsType(source, R.id.tv_gznx, "field 'tv_gznx'", TextView.class);
    target.tv_xl = finder.findRequiredViewAsType(source, R.id.tv_xl, "field 'tv_xl'", TextView.class);
    target.et_company = finder.findRequiredViewAsType(source, R.id.et_company, "field 'et_company'", EditText.class);
    target.et_jieshao = finder.findRequiredViewAsType(source, R.id.et_jieshao, "field 'et_jieshao'", EditText.class);
    target.et_address = finder.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_name = finder.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // The group and its two buttons are stored separately, letting the activity check the
    // selection either through the group or per button.
    target.rg_shenfen = finder.findRequiredViewAsType(source, R.id.rg_shenfen, "field 'rg_shenfen'", RadioGroup.class);
    target.rb_geren = finder.findRequiredViewAsType(source, R.id.rb_geren, "field 'rb_geren'", RadioButton.class);
    target.rb_shangjia = finder.findRequiredViewAsType(source, R.id.rb_shangjia, "field 'rb_shangjia'", RadioButton.class);
    target.cb_fagui = finder.findRequiredViewAsType(source, R.id.cb_fagui, "field 'cb_fagui'", CheckBox.class);
    target.btn_fabu = finder.findRequiredViewAsType(source, R.id.btn_fabu, "field 'btn_fabu'", Button.class);
    target.rv_tag = finder.findRequiredViewAsType(source, R.id.rv_tag, "field 'rv_tag'", RecyclerView.class);
    target.tv_shenfen = finder.findRequiredViewAsType(source, R.id.tv_shenfen, "field 'tv_shenfen'", TextView.class);
    target.rl_fagui = finder.findRequiredViewAsType(source, R.id.rl_fagui, "field 'rl_fagui'", RelativeLayout.class);
    target.rl_company = finder.findRequiredViewAsType(source, R.id.rl_company, "field 'rl_company'", RelativeLayout.class);
    target.tv_sex = finder.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.rg_sex = finder.findRequiredViewAsType(source, R.id.rg_sex, "field 'rg_sex'", RadioGroup.class);
    target.rb_nan = finder.findRequiredViewAsType(source, R.id.rb_nan, "field 'rb_nan'", RadioButton.class);
    target.rb_nv = finder.findRequiredViewAsType(source, R.id.rb_nv, "field 'rb_nv'", RadioButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws IllegalStateException instead of re-clearing fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding holds no reference to the activity once unbinding
    // starts.
    this.target = null;

    // Each nulled field matches one assignment in the constructor; adding a binding there needs a
    // matching line here or that view stays referenced.
    target.toolbar = null;
    target.iv_image1 = null;
    target.iv_image2 = null;
    target.iv_image3 = null;
    target.iv_image4 = null;
    target.iv_image5 = null;
    target.iv_image6 = null;
    target.et_title = null;
    target.tv_zphy = null;
    target.tv_guimo = null;
    target.tv_gsxz = null;
    target.tv_xinzi = null;
    target.tv_xlyq = null;
    target.tv_gznx = null;
    target.tv_xl = null;
    target.et_company = null;
    target.et_jieshao = null;
    target.et_address = null;
    target.et_name = null;
    target.et_phone = null;
    target.rg_shenfen = null;
    target.rb_geren = null;
    target.rb_shangjia = null;
    target.cb_fagui = null;
    target.btn_fabu = null;
    target.rv_tag = null;
    target.tv_shenfen = null;
    target.rl_fagui = null;
    target.rl_company = null;
    target.tv_sex = null;
    target.rg_sex = null;
    target.rb_nan = null;
    target.rb_nv = null;
  }
}
