/*
 * Assigns the five @BindView views of a ChongZhiActivity from the source into its fields, failing
 * with an error that names the field if a view is absent or of another type. unbind sets those
 * same fields back to null.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class ChongZhiActivity_ViewBinding<T extends ChongZhiActivity> implements Unbinder {
  protected T target;

  public ChongZhiActivity_ViewBinding(T target, Finder finder, Object source) {
    // Kept so that unbind clears the fields of this same activity and not some other one.
    this.target = target;

    target.btn_chongzhi = finder.findRequiredViewAsType(source, R.id.btn_chongzhi, "field 'btn_chongzhi'", Button.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.cb_zhifubao = finder.findRequiredViewAsType(source, R.id.cb_zhifubao, "field 'cb_zhifubao'", CheckBox.class);
    target.cb_weixin = finder.findRequiredViewAsType(source, R.id.cb_weixin, "field 'cb_weixin'", CheckBox.class);
    target.et_money = finder.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_chongzhi = null;
    target.toolbar = null;
    target.cb_zhifubao = null;
    target.cb_weixin = null;
    target.et_money = null;

    this.target = null;
  }
}
