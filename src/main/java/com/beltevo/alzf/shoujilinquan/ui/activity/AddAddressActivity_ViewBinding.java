/*
 * Connects AddAddressActivity's view fields to the views with matching ids in the source and
 * clears them again. The constructor looks up each id with findRequiredViewAsType, which checks
 * the view exists and has the expected type; the description string is used in its error message.
 * unbind nulls the same fields and drops the target reference, so a second unbind throws.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class AddAddressActivity_ViewBinding<T extends AddAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Assigning straight into the fields requires them to be non-private in the activity.
   */
  public AddAddressActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.et_name = finder.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_address = finder.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.tv_address = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.btn_save = finder.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.rl_xiugai = finder.findRequiredViewAsType(source, R.id.rl_xiugai, "field 'rl_xiugai'", RelativeLayout.class);
    target.tv_del = finder.findRequiredViewAsType(source, R.id.tv_del, "field 'tv_del'", TextView.class);
    target.btn_nomal = finder.findRequiredViewAsType(source, R.id.btn_nomal, "field 'btn_nomal'", Button.class);
    target.btn_x_save = finder.findRequiredViewAsType(source, R.id.btn_x_save, "field 'btn_x_save'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a repeated call fails
    // with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_name = null;
    target.et_phone = null;
    target.et_address = null;
    target.tv_address = null;
    target.btn_save = null;
    target.toolbar = null;
    target.rl_xiugai = null;
    target.tv_del = null;
    target.btn_nomal = null;
    target.btn_x_save = null;

    this.target = null;
  }
}
