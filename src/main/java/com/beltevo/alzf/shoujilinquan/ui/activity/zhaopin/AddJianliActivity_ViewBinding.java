/*
 * Binds the AddJianliActivity form's views to its fields and releases them. The constructor
 * resolves each required view by id from the given source and assigns it to the target, mostly
 * pairing a RelativeLayout row with the TextView it shows. unbind nulls exactly the same 31
 * fields, so any field added to one side must be added to the other.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class AddJianliActivity_ViewBinding<T extends AddJianliActivity> implements Unbinder {
  /**
   * Holds the activity between binding and unbinding. Null means unbind has already run.
   */
  protected T target;

  public AddJianliActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Lookups run top to bottom. The first missing or wrongly typed view throws with the quoted
    // field description, and the fields assigned before it stay set on the target.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.rl_birthday = finder.findRequiredViewAsType(source, R.id.rl_birthday, "field 'rl_birthday'", RelativeLayout.class);
    // Typed as TextView, so the layout may hold a TextView or any subclass of it, such as
    // EditText, under this id.
    target.et_birthday = finder.findRequiredViewAsType(source, R.id.et_birthday, "field 'et_birthday'", TextView.class);
    target.rl_mostXueli = finder.findRequiredViewAsType(source, R.id.rl_mostXueli, "field 'rl_mostXueli'", RelativeLayout.class);
    target.et_mostxueli = finder.findRequiredViewAsType(source, R.id.et_mostxueli, "field 'et_mostxueli'", TextView.class);
    target.rl_workyears = finder.findRequiredViewAsType(source, R.id.rl_workyears, "field 'rl_workyears'", RelativeLayout.class);
    target.et_workyears = finder.findRequiredViewAsType(source, R.id.et_workyears, "field 'et_workyears'", TextView.class);
    target.rl_zhiweiType = finder.findRequiredViewAsType(source, R.id.rl_zhiweiType, "field 'rl_zhiweiType'", RelativeLayout.class);
    target.et_zhiweiType = finder.findRequiredViewAsType(source, R.id.et_zhiweiType, "field 'et_zhiweiType'", TextView.class);
    target.rl_foverMoney = finder.findRequiredViewAsType(source, R.id.rl_foverMoney, "field 'rl_foverMoney'", RelativeLayout.class);
    target.et_foverMoney= finder.findRequiredViewAsType(source, R.id.et_foverMoney, "field 'et_foverMoney'", TextView.class);


    target.rl_liangdian = finder.findRequiredViewAsType(source, R.id.rl_liangdian, "field 'rl_liangdian'", RelativeLayout.class);
    target.et_liangdian = finder.findRequiredViewAsType(source, R.id.et_liangdian, "field 'et_liangdian'", TextView.class);
    target.rl_down = finder.findRequiredViewAsType(source, R.id.rl_down, "field 'rl_down'", RelativeLayout.class);
    // ll_down2 is the one LinearLayout here. A different view type at this id would fail the type
    // check.
    target.ll_down2 = finder.findRequiredViewAsType(source, R.id.ll_down2, "field 'll_down2'", LinearLayout.class);



    target.tv_seeother = finder.findRequiredViewAsType(source, R.id.tv_seeother, "field 'tv_seeother'", TextView.class);
    // Despite the btn_ prefix, this view is fetched as a TextView, which a Button also satisfies
    // because Button extends TextView.
    target.btn_shiyong = finder.findRequiredViewAsType(source, R.id.btn_shiyong, "field 'btn_shiyong'", TextView.class);
    target.et_content = finder.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", TextView.class);
    target.rl_hideContent = finder.findRequiredViewAsType(source, R.id.rl_hideContent, "field 'rl_hideContent'", RelativeLayout.class);
    // From here on, the free-text inputs must be EditText views.
    target.et_gongsiJianjie = finder.findRequiredViewAsType(source, R.id.et_gongsiJianjie, "field 'et_gongsiJianjie'", EditText.class);
    target.et_jianliName = finder.findRequiredViewAsType(source, R.id.et_jianliName, "field 'et_jianliName'", EditText.class);
    target.et_foverZhiwei = finder.findRequiredViewAsType(source, R.id.et_foverZhiwei, "field 'et_foverZhiwei'", EditText.class);
    target.et_aboutPhome = finder.findRequiredViewAsType(source, R.id.et_aboutPhome, "field 'et_aboutPhome'", EditText.class);
    target.et_aboutEmail = finder.findRequiredViewAsType(source, R.id.et_aboutEmail, "field 'et_aboutEmail'", EditText.class);
    target.et_workJingli = finder.findRequiredViewAsType(source, R.id.et_workJingli, "field 'et_workJingli'", EditText.class);
    target.et_edectionJingli = finder.findRequiredViewAsType(source, R.id.et_edectionJingli, "field 'et_edectionJingli'", EditText.class);
    target.et_jiangliMingcheng = finder.findRequiredViewAsType(source, R.id.et_jiangliMingcheng, "field 'et_jiangliMingcheng'", EditText.class);


    // rb_nan and rb_nv are only fetched. No checked state or listener is set here.
    target.rb_nan = finder.findRequiredViewAsType(source, R.id.rb_nan, "field 'rb_nan'", RadioButton.class);
    target.rb_nv = finder.findRequiredViewAsType(source, R.id.rb_nv, "field 'rb_nv'", RadioButton.class);

    target.btn_baocun = finder.findRequiredViewAsType(source, R.id.btn_baocun, "field 'btn_baocun'", Button.class);
    // rl_personalJianjie is bound last. Its place in the list matters only for which missing view
    // gets reported first.
    target.rl_personalJianjie= finder.findRequiredViewAsType(source, R.id.rl_personalJianjie, "field 'rl_personalJianjie'", RelativeLayout.class);



  }

  @Override public void unbind() {
    T target = this.target;
    // Without this check, a second call would fail with a NullPointerException on the first field
    // write. This gives a clear message instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to these views, so any later read of them
    // from the activity sees null.
    target.toolbar = null;
    target.rl_birthday = null;
    target.et_birthday = null;
    target.rl_mostXueli = null;
    target.et_mostxueli = null;
    target.rl_workyears = null;
    target.et_workyears = null;
    target.rl_zhiweiType = null;
    target.et_zhiweiType = null;
    target.rl_foverMoney = null;
    target.et_foverMoney = null;

    target.rl_liangdian = null;
    target.et_liangdian = null;
    target.rl_down = null;
    target.ll_down2 = null;


    target.tv_seeother = null;
    target.btn_shiyong = null;
    target.et_content = null;
    target.rl_hideContent = null;
    target.et_gongsiJianjie = null;
    target.et_jianliName = null;
    target.et_foverZhiwei = null;
    target.et_aboutPhome = null;
    target.et_aboutEmail = null;
    target.et_workJingli = null;
    target.et_edectionJingli = null;
    target.et_jiangliMingcheng = null;

    target.rb_nan = null;
    target.rb_nv = null;
    target.btn_baocun = null;
    target.rl_personalJianjie = null;


    // Dropping the target means the binding no longer references the activity, and any further
    // unbind throws.
    this.target = null;
  }
}
