/*
 * Connects the annotated view fields of PaymentXActivity to their layout views, and clears them
 * again on unbind.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class PaymentXActivity_ViewBinding<T extends PaymentXActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Each lookup requires the view to exist with the given type, and the quoted field name is used
   * in the failure message if it does not; the activity's view fields are usable only after this
   * constructor returns.
   */
  public PaymentXActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.tv_money = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_order = finder.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    target.tv_time = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.cb_weixin = finder.findRequiredViewAsType(source, R.id.cb_weixin, "field 'cb_weixin'", CheckBox.class);
    target.cb_zhifubao = finder.findRequiredViewAsType(source, R.id.cb_zhifubao, "field 'cb_zhifubao'", CheckBox.class);
    target.cb_yue = finder.findRequiredViewAsType(source, R.id.cb_yue, "field 'cb_yue'", CheckBox.class);
    target.btn_chongzhi = finder.findRequiredViewAsType(source, R.id.btn_chongzhi, "field 'btn_chongzhi'", Button.class);
    target.ll_balance = finder.findRequiredViewAsType(source, R.id.ll_balance, "field 'll_balance'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works only once: it nulls the view fields and then target, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tv_money = null;
    target.tv_order = null;
    target.tv_time = null;
    target.cb_weixin = null;
    target.cb_zhifubao = null;
    target.cb_yue = null;
    target.btn_chongzhi = null;
    target.ll_balance = null;

    this.target = null;
  }
}
