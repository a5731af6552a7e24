/*
 * Fills the activity's eight @BindView fields by looking up each id in the source and checking its
 * type. On unbind it sets them all back to null.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class QueryMygongsiActivity_ViewBinding<T extends QueryMygongsiActivity> implements Unbinder {
  protected T target;

  public QueryMygongsiActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has another type, so a mismatch shows up at bind time and not at first use.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.rl_message = finder.findRequiredViewAsType(source, R.id.rl_message, "field 'rl_message'", RelativeLayout.class);
    target.rl_emtity = finder.findRequiredViewAsType(source, R.id.rl_emtity, "field 'rl_emtity'", RelativeLayout.class);
    target.iv_gognsiImage = finder.findRequiredViewAsType(source, R.id.iv_gognsiImage, "field 'iv_gognsiImage'", ImageView.class);
    target.tv_gongsiName = finder.findRequiredViewAsType(source, R.id.tv_gongsiName, "field 'tv_gongsiName'", TextView.class);
    target.btn_seeQiye = finder.findRequiredViewAsType(source, R.id.btn_seeQiye, "field 'btn_seeQiye'", Button.class);
    target.btn_updateQiye = finder.findRequiredViewAsType(source, R.id.btn_updateQiye, "field 'btn_updateQiye'", Button.class);
    target.btn_addeQiye = finder.findRequiredViewAsType(source, R.id.btn_addeQiye, "field 'btn_addeQiye'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.rl_message = null;
    target.rl_emtity = null;
    target.iv_gognsiImage = null;
    target.tv_gongsiName = null;
    target.btn_seeQiye = null;
    target.btn_updateQiye = null;
    target.btn_addeQiye = null;

    // Dropping the reference keeps the binding from holding the activity alive and marks it as
    // already used.
    this.target = null;
  }
}
