/*
 * Ties AllworkFabuActivity's form views to its fields and releases them. The constructor fetches
 * by id the toolbar, four rows, the editable inputs, the text displays, a checkbox and a button,
 * and assigns each to the target. unbind clears the same 20 fields and then the target reference,
 * and may run only once.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class AllworkFabuActivity_ViewBinding<T extends AllworkFabuActivity> implements Unbinder {
  protected T target;

  public AllworkFabuActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;
    // The first required view that is absent or of the wrong type makes findRequiredViewAsType
    // throw with the quoted field description, so the fields after it stay unassigned.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",MyToolbar.class);

    // Four RelativeLayout rows. Each fetch checks only the view's type, not what the row contains.
    target.rl_zhiweiType= finder.findRequiredViewAsType(source, R.id.rl_zhiweiType, "field 'rl_zhiweiType'",RelativeLayout.class);
    target.rl_zhiweiFuli= finder.findRequiredViewAsType(source, R.id.rl_zhiweiFuli, "field 'rl_zhiweiFuli'",RelativeLayout.class);
    target.rl_xueli= finder.findRequiredViewAsType(source, R.id.rl_xueli, "field 'rl_xueli'",RelativeLayout.class);
    target.rl_workyears= finder.findRequiredViewAsType(source, R.id.rl_workyears, "field 'rl_workyears'",RelativeLayout.class);

    // These inputs must be EditText views. The two money fields are bound separately, and their
    // values are not checked here.
    target.et_minMoney= finder.findRequiredViewAsType(source, R.id.et_minMoney, "field 'et_minMoney'",EditText.class);
    target.et_maxMoney= finder.findRequiredViewAsType(source, R.id.et_maxMoney, "field 'et_maxMoney'",EditText.class);
    target.et_zhiweiTitle= finder.findRequiredViewAsType(source, R.id.et_zhiweiTitle, "field 'et_zhiweiTitle'",EditText.class);
    target.et_aboutPhone= finder.findRequiredViewAsType(source, R.id.et_aboutPhone, "field 'et_aboutPhone'",EditText.class);
    target.et_gongsiJianjie= finder.findRequiredViewAsType(source, R.id.et_gongsiJianjie, "field 'et_gongsiJianjie'",EditText.class);
    target.et_workaddress= finder.findRequiredViewAsType(source, R.id.et_workaddress, "field 'et_workaddress'",EditText.class);
    target.et_workaboutPerson= finder.findRequiredViewAsType(source, R.id.et_workaboutPerson, "field 'et_workaboutPerson'",EditText.class);

    target.et_gongsiType= finder.findRequiredViewAsType(source, R.id.et_gongsiType, "field 'et_gongsiType'",TextView.class);
    // The only CheckBox. Its checked state is left as the layout sets it.
    target.cb_minayi= finder.findRequiredViewAsType(source, R.id.cb_minayi, "field 'cb_minayi'",CheckBox.class);
    target.et_zhiweiDaiyu= finder.findRequiredViewAsType(source, R.id.et_zhiweiDaiyu, "field 'et_zhiweiDaiyu'",TextView.class);
    target.et_xueli= finder.findRequiredViewAsType(source, R.id.et_xueli, "field 'et_xueli'",TextView.class);
    target.et_workyears= finder.findRequiredViewAsType(source, R.id.et_workyears, "field 'et_workyears'",TextView.class);

    // tv_heng is a plain TextView, while et_zhiwei_reNum on the next line must be an EditText.
    target. tv_heng=  finder.findRequiredViewAsType(source, R.id.tv_heng, "field 'tv_heng'",TextView.class);
    target.et_zhiwei_reNum =  finder.findRequiredViewAsType(source, R.id.et_zhiwei_reNum, "field 'et_zhiwei_reNum'",EditText.class);
    target.btn_rightFabu= finder.findRequiredViewAsType(source, R.id.btn_rightFabu, "field 'btn_rightFabu'",Button.class);

  }

  @Override public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, instead of failing on a null target at the first field
    // write.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.rl_zhiweiType = null;
    target.rl_zhiweiFuli = null;
    target.rl_xueli = null;
    target.rl_workyears = null;
    target.et_minMoney = null;
    target.et_maxMoney = null;
    target.et_zhiweiTitle = null;
    target.et_aboutPhone = null;
    target.et_gongsiJianjie = null;
    target.et_workaddress = null;
    target.et_workaboutPerson = null;
    target.et_gongsiType = null;

    // The space after the dot is legal Java and refers to the same cb_minayi field.
    target. cb_minayi = null;
    target.et_zhiweiDaiyu = null;
    target.et_xueli = null;
    target.et_workyears = null;
    target.tv_heng = null;
    target.et_zhiwei_reNum = null;

    target.btn_rightFabu = null;



    // Nulling the target releases the activity and makes any repeat call hit the guard.
    this.target = null;
  }
}
