/*
 * Binds the eight views of the balance detail screen to BalanceDetailsActivity fields and releases
 * them. The constructor fetches each view by resource id from source and fails if a view is
 * missing or of another type. unbind nulls the same eight fields and then drops the target, so a
 * second unbind throws. The activity's @BindView fields must stay non-private for these direct
 * assignments to compile.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class BalanceDetailsActivity_ViewBinding<T extends BalanceDetailsActivity> implements Unbinder {
  protected T target;

  public BalanceDetailsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.tv_money = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_type = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_text = finder.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_style = finder.findRequiredViewAsType(source, R.id.tv_style, "field 'tv_style'", TextView.class);
    target.tv_time = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_number = finder.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    // rl_number is bound even for bonus records, where the activity leaves its visibility as the
    // layout sets it.
    target.rl_number = finder.findRequiredViewAsType(source, R.id.rl_number, "field 'rl_number'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tv_money = null;
    target.tv_type = null;
    target.tv_text = null;
    target.tv_style = null;
    target.tv_time = null;
    target.tv_number = null;
    target.rl_number = null;

    this.target = null;
  }
}
