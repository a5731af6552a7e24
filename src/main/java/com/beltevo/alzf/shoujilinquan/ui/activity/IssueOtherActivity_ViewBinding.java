/*
 * Wires the views of an IssueOtherActivity layout into the activity's fields and later clears
 * them. The constructor resolves each id from the source through the Finder and writes the result
 * straight into the matching field of the target. Those fields then hold live views until unbind
 * is called. unbind may run only once per instance: it drops the stored target first, then nulls
 * every field it set, in the same order they were bound.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

/**
 * The type parameter lets this binding fill the fields of IssueOtherActivity or any subclass of
 * it.
 */
public class IssueOtherActivity_ViewBinding<T extends IssueOtherActivity> implements Unbinder {
  /**
   * Holds the activity whose fields were filled; it becomes null after unbind, which is how a
   * second unbind is detected.
   */
  protected T target;

  /**
   * Every lookup runs eagerly here, one per field, so a layout lacking any of these ids makes
   * construction fail instead of leaving a field null.
   */
  public IssueOtherActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field description only appears in the error Butterknife raises when the id is
    // absent or the view is not of the requested class. The class argument also fixes the static
    // type assigned to the field.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.ll_image = finder.findRequiredViewAsType(source, R.id.ll_image, "field 'll_image'", LinearLayout.class);
    target.et_title = finder.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_price = finder.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.tv_fenlei = finder.findRequiredViewAsType(source, R.id.tv_fenlei, "field 'tv_fenlei'", TextView.class);
    target.et_jieshao = finder.findRequiredViewAsType(source, R.id.et_jieshao, "field 'et_jieshao'", EditText.class);
    target.et_address = finder.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_name = finder.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // The group and both of its buttons are bound separately, so the activity can read the choice
    // through the group or through each button.
    target.rg_shenfen = finder.findRequiredViewAsType(source, R.id.rg_shenfen, "field 'rg_shenfen'", RadioGroup.class);
    target.rb_geren = finder.findRequiredViewAsType(source, R.id.rb_geren, "field 'rb_geren'", RadioButton.class);
    target.rb_shangjia = finder.findRequiredViewAsType(source, R.id.rb_shangjia, "field 'rb_shangjia'", RadioButton.class);
    target.cb_fagui = finder.findRequiredViewAsType(source, R.id.cb_fagui, "field 'cb_fagui'", CheckBox.class);
    target.btn_fabu = finder.findRequiredViewAsType(source, R.id.btn_fabu, "field 'btn_fabu'", Button.class);
    target.tv_shenfen = finder.findRequiredViewAsType(source, R.id.tv_shenfen, "field 'tv_shenfen'", TextView.class);
    target.rl_fagui = finder.findRequiredViewAsType(source, R.id.rl_fagui, "field 'rl_fagui'", RelativeLayout.class);
    target.rl_price = finder.findRequiredViewAsType(source, R.id.rl_price, "field 'rl_price'", RelativeLayout.class);
    target.rl_fenlei = finder.findRequiredViewAsType(source, R.id.rl_fenlei, "field 'rl_fenlei'", RelativeLayout.class);
    target.tv_xgms = finder.findRequiredViewAsType(source, R.id.tv_xgms, "field 'tv_xgms'", TextView.class);
    target.rl_shenfen = finder.findRequiredViewAsType(source, R.id.rl_shenfen, "field 'rl_shenfen'", RelativeLayout.class);
    target.tv_sex = finder.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.rg_sex = finder.findRequiredViewAsType(source, R.id.rg_sex, "field 'rg_sex'", RadioGroup.class);
    target.rb_nan = finder.findRequiredViewAsType(source, R.id.rb_nan, "field 'rb_nan'", RadioButton.class);
    target.rb_nv = finder.findRequiredViewAsType(source, R.id.rb_nv, "field 'rb_nv'", RadioButton.class);
    target.rv_tag = finder.findRequiredViewAsType(source, R.id.rv_tag, "field 'rv_tag'", RecyclerView.class);
    target.rv_photo = finder.findRequiredViewAsType(source, R.id.rv_photo, "field 'rv_photo'", RecyclerView.class);
    target.tv_type_name = finder.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tv_type_name'", TextView.class);
    target.iv_image = finder.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    // The riding container and the four fields after it are looked up like the rest, so they must
    // exist in the layout whatever the activity later does with them.
    target.ll_riding = finder.findRequiredViewAsType(source, R.id.ll_riding, "field 'll_riding'", LinearLayout.class);
    target.et_riding_time = finder.findRequiredViewAsType(source, R.id.et_riding_time, "field 'et_riding_time'", EditText.class);
    target.et_riding_number = finder.findRequiredViewAsType(source, R.id.et_riding_number, "field 'et_riding_number'", EditText.class);
    target.et_start = finder.findRequiredViewAsType(source, R.id.et_start, "field 'et_start'", EditText.class);
    target.et_end = finder.findRequiredViewAsType(source, R.id.et_end, "field 'et_end'", EditText.class);
    target.tv_riding_number = finder.findRequiredViewAsType(source, R.id.tv_riding_number, "field 'tv_riding_number'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails fast with IllegalStateException rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is cleared before the views are released, so this binding no longer
    // keeps the activity reachable.
    this.target = null;

    // Nulling each field lets the view tree be released while the activity object may still be
    // alive; any later use of these fields in the activity sees null.
    target.toolbar = null;
    target.ll_image = null;
    target.et_title = null;
    target.et_price = null;
    target.tv_fenlei = null;
    target.et_jieshao = null;
    target.et_address = null;
    target.et_name = null;
    target.et_phone = null;
    target.rg_shenfen = null;
    target.rb_geren = null;
    target.rb_shangjia = null;
    target.cb_fagui = null;
    target.btn_fabu = null;
    target.tv_shenfen = null;
    target.rl_fagui = null;
    target.rl_price = null;
    target.rl_fenlei = null;
    target.tv_xgms = null;
    target.rl_shenfen = null;
    target.tv_sex = null;
    target.rg_sex = null;
    target.rb_nan = null;
    target.rb_nv = null;
    target.rv_tag = null;
    target.rv_photo = null;
    target.tv_type_name = null;
    target.iv_image = null;
    target.ll_riding = null;
    target.et_riding_time = null;
    target.et_riding_number = null;
    target.et_start = null;
    target.et_end = null;
    target.tv_riding_number = null;
  }
}
