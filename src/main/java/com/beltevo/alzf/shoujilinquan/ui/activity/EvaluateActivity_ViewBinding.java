/*
 * Connects each @BindView field of an EvaluateActivity to its view: the constructor looks up every
 * id in source through the finder, and unbind sets all those fields back to null.
 * findRequiredViewAsType fails when a view is missing or has another type, naming the quoted field
 * in its message. A layout that lacks any of these ids therefore stops binding at that field,
 * before the activity uses any view.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.EvaluateView;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class EvaluateActivity_ViewBinding<T extends EvaluateActivity> implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * Runs once per bind. Every field is assigned before the activity's initView reads them, since
   * ButterKnife.bind returns only after this constructor finishes.
   */
  public EvaluateActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each id must match a view of the stated class in the inflated layout. Renaming a field or an
    // id means changing the activity, the layout and this line together.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.iv_shop_picture = finder.findRequiredViewAsType(source, R.id.iv_shop_picture, "field 'iv_shop_picture'", ImageView.class);
    target.iv_picture1 = finder.findRequiredViewAsType(source, R.id.iv_picture1, "field 'iv_picture1'", ImageView.class);
    target.iv_picture2 = finder.findRequiredViewAsType(source, R.id.iv_picture2, "field 'iv_picture2'", ImageView.class);
    target.iv_picture3 = finder.findRequiredViewAsType(source, R.id.iv_picture3, "field 'iv_picture3'", ImageView.class);
    target.iv_picture4 = finder.findRequiredViewAsType(source, R.id.iv_picture4, "field 'iv_picture4'", ImageView.class);
    target.iv_picture5 = finder.findRequiredViewAsType(source, R.id.iv_picture5, "field 'iv_picture5'", ImageView.class);
    target.iv_picture6 = finder.findRequiredViewAsType(source, R.id.iv_picture6, "field 'iv_picture6'", ImageView.class);
    target.ll_image_1 = finder.findRequiredViewAsType(source, R.id.ll_image_1, "field 'll_image_1'", LinearLayout.class);
    target.ll_image_2 = finder.findRequiredViewAsType(source, R.id.ll_image_2, "field 'll_image_2'", LinearLayout.class);
    target.tv_shopName = finder.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shopName'", TextView.class);
    target.tv_order_number = finder.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_business_type = finder.findRequiredViewAsType(source, R.id.tv_business_type, "field 'tv_business_type'", TextView.class);
    target.et_evaluate = finder.findRequiredViewAsType(source, R.id.et_evaluate, "field 'et_evaluate'", EditText.class);
    target.evaluate1 = finder.findRequiredViewAsType(source, R.id.evaluate1, "field 'evaluate1'", EvaluateView.class);
    target.evaluate2 = finder.findRequiredViewAsType(source, R.id.evaluate2, "field 'evaluate2'", EvaluateView.class);
    target.evaluate3 = finder.findRequiredViewAsType(source, R.id.evaluate3, "field 'evaluate3'", EvaluateView.class);
    target.cb_evaluate = finder.findRequiredViewAsType(source, R.id.cb_evaluate, "field 'cb_evaluate'", CheckBox.class);
    target.btn_submit = finder.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first one cleared
    // this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to its views, so the views can be
    // released after teardown. Any later use of these fields in the activity would meet null.
    target.toolbar = null;
    target.iv_shop_picture = null;
    target.iv_picture1 = null;
    target.iv_picture2 = null;
    target.iv_picture3 = null;
    target.iv_picture4 = null;
    target.iv_picture5 = null;
    target.iv_picture6 = null;
    target.ll_image_1 = null;
    target.ll_image_2 = null;
    target.tv_shopName = null;
    target.tv_order_number = null;
    target.tv_business_type = null;
    target.et_evaluate = null;
    target.evaluate1 = null;
    target.evaluate2 = null;
    target.evaluate3 = null;
    target.cb_evaluate = null;
    target.btn_submit = null;

    this.target = null;
  }
}
