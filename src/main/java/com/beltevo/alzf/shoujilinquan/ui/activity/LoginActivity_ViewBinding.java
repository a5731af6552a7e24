/*
 * Finds views by id in a source, copies them into LoginActivity's annotated fields, and clears
 * those fields again on unbind. The constructor does every lookup at once and each one is
 * required. A missing view, or one of another class, makes binding fail with a message naming the
 * field. unbind may run once: it nulls every bound field and then the stored target, and a second
 * call throws IllegalStateException.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * The activity whose fields were filled. It becomes null after unbind, which guards against a
   * second unbind.
   */
  protected T target;

  public LoginActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.tv_login = finder.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
    target.tv_register = finder.findRequiredViewAsType(source, R.id.tv_register, "field 'tv_register'", TextView.class);
    target.image_login = finder.findRequiredViewAsType(source, R.id.image_login, "field 'image_login'", ImageView.class);
    target.image_register = finder.findRequiredViewAsType(source, R.id.image_register, "field 'image_register'", ImageView.class);
    // et_phone and et_yanzhengma are looked up as TextView to match their declared field types,
    // while et_yaoqingma uses EditText.
    target.et_phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", TextView.class);
    target.et_yanzhengma = finder.findRequiredViewAsType(source, R.id.et_yanzhengma, "field 'et_yanzhengma'", TextView.class);
    target.btn_yanzhengma = finder.findRequiredViewAsType(source, R.id.btn_yanzhengma, "field 'btn_yanzhengma'", Button.class);
    target.btn_login = finder.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", Button.class);
    target.tv_xieyi = finder.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tv_xieyi'", TextView.class);
    target.iv_cuo = finder.findRequiredViewAsType(source, R.id.iv_cuo, "field 'iv_cuo'", ImageView.class);
    target.relativeLayout = finder.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.et_yaoqingma = finder.findRequiredViewAsType(source, R.id.et_yaoqingma, "field 'et_yaoqingma'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tv_login = null;
    target.tv_register = null;
    target.image_login = null;
    target.image_register = null;
    target.et_phone = null;
    target.et_yanzhengma = null;
    target.btn_yanzhengma = null;
    target.btn_login = null;
    target.tv_xieyi = null;
    target.iv_cuo = null;
    target.relativeLayout = null;
    target.et_yaoqingma = null;

    this.target = null;
  }
}
