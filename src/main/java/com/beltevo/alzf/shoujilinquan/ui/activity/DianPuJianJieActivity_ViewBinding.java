/*
 * Puts the thirteen views of a DianPuJianJieActivity into its fields and sets them back to null on
 * unbind. The constructor looks up each field by id through the Finder, whose required lookup
 * fails with the quoted field name if the view is missing or has another type. unbind clears every
 * field and then the stored target, so it works only once per binding.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class DianPuJianJieActivity_ViewBinding<T extends DianPuJianJieActivity> implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  public DianPuJianJieActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each description, such as field 'toolbar', names the field in the failure message. The ids
    // and types here must match the activity's @BindView declarations.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.iv_head_image = finder.findRequiredViewAsType(source, R.id.iv_head_image, "field 'iv_head_image'", ImageView.class);
    target.iv_image = finder.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_dph = finder.findRequiredViewAsType(source, R.id.tv_dph, "field 'tv_dph'", TextView.class);
    target.tv_hpl = finder.findRequiredViewAsType(source, R.id.tv_hpl, "field 'tv_hpl'", TextView.class);
    target.tv_kdsj = finder.findRequiredViewAsType(source, R.id.tv_kdsj, "field 'tv_kdsj'", TextView.class);
    target.tv_msxf = finder.findRequiredViewAsType(source, R.id.tv_msxf, "field 'tv_msxf'", TextView.class);
    target.tv_fwtd = finder.findRequiredViewAsType(source, R.id.tv_fwtd, "field 'tv_fwtd'", TextView.class);
    target.tv_wlfu = finder.findRequiredViewAsType(source, R.id.tv_wlfu, "field 'tv_wlfu'", TextView.class);
    target.tv_zgm = finder.findRequiredViewAsType(source, R.id.tv_zgm, "field 'tv_zgm'", TextView.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_shopAddress = finder.findRequiredViewAsType(source, R.id.tv_shopAddress, "field 'tv_shopAddress'", TextView.class);
    target.tv_phonePhone = finder.findRequiredViewAsType(source, R.id.tv_phonePhone, "field 'tv_phonePhone'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to its views, so the views can be
    // collected along with their hierarchy.
    target.toolbar = null;
    target.iv_head_image = null;
    target.iv_image = null;
    target.tv_dph = null;
    target.tv_hpl = null;
    target.tv_kdsj = null;
    target.tv_msxf = null;
    target.tv_fwtd = null;
    target.tv_wlfu = null;
    target.tv_zgm = null;
    target.tv_name = null;
    target.tv_shopAddress = null;
    target.tv_phonePhone = null;

    // Cleared last, so the null check above rejects any later unbind.
    this.target = null;
  }
}
