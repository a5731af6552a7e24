/*
 * Binds thirteen views of JianzhiworkFabuActivity to its fields by resource id: a toolbar, two
 * RelativeLayout rows, two TextViews, seven EditTexts and a Button. All lookups run in the
 * constructor. unbind nulls every one of those fields and then the target reference, so it works
 * only once per instance.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class JianzhiworkFabuActivity_ViewBinding<T extends JianzhiworkFabuActivity> implements Unbinder {
  /**
   * Set to null by unbind; the null check there depends on it.
   */
  protected T target;

  public JianzhiworkFabuActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is absent from the source or the
    // view is not of the requested class.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.rl_zhiweiType = finder.findRequiredViewAsType(source, R.id.rl_zhiweiType, "field 'rl_zhiweiType'", RelativeLayout.class);
    target.rl_jiesuan = finder.findRequiredViewAsType(source, R.id.rl_jiesuan, "field 'rl_jiesuan'", RelativeLayout.class);
    // et_jiesuan and et_gongsiType are requested as TextView, so their fields must be declared as
    // TextView or a supertype, and both sides must change together.
    target.et_jiesuan = finder.findRequiredViewAsType(source, R.id.et_jiesuan, "field 'et_jiesuan'", TextView.class);
    target.et_gongsiType = finder.findRequiredViewAsType(source, R.id.et_gongsiType, "field 'et_gongsiType'", TextView.class);
    target.et_zhiweiTitle = finder.findRequiredViewAsType(source, R.id.et_zhiweiTitle, "field 'et_zhiweiTitle'", EditText.class);
    target.et_gongsiJianjie = finder.findRequiredViewAsType(source, R.id.et_gongsiJianjie, "field 'et_gongsiJianjie'", EditText.class);
    target.et_gongzi = finder.findRequiredViewAsType(source, R.id.et_gongzi, "field 'et_gongzi'", EditText.class);
    target.et_aboutPhone = finder.findRequiredViewAsType(source, R.id.et_aboutPhone, "field 'et_aboutPhone'", EditText.class);
    target.et_aboutPerson = finder.findRequiredViewAsType(source, R.id.et_aboutPerson, "field 'et_aboutPerson'", EditText.class);
    target.et_workAddress = finder.findRequiredViewAsType(source, R.id.et_workAddress, "field 'et_workAddress'", EditText.class);
    target.et_zhiwei_reNum = finder.findRequiredViewAsType(source, R.id.et_zhiwei_reNum, "field 'et_zhiwei_reNum'", EditText.class);
    target.btn_rightFabu = finder.findRequiredViewAsType(source, R.id.btn_rightFabu, "field 'btn_rightFabu'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.rl_zhiweiType = null;
    target.rl_jiesuan = null;
    target.et_jiesuan = null;
    target.et_gongsiType = null;
    target.et_zhiweiTitle = null;
    target.et_gongsiJianjie = null;
    target.et_gongzi = null;
    target.et_aboutPhone = null;
    target.et_aboutPerson = null;
    target.et_workAddress = null;
    target.et_zhiwei_reNum = null;
    target.btn_rightFabu = null;

    // The reference is dropped last, which lets the check above detect a repeated call.
    this.target = null;
  }
}
