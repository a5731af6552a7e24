/*
 * Assigns each @BindView field of JubaoActivity by finding its view id in the source and casting
 * it to the field type, then clears them all again on unbind. The target is held only between
 * construction and unbind.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class JubaoActivity_ViewBinding<T extends JubaoActivity> implements Unbinder {
  protected T target;

  public JubaoActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is absent from the
    // layout or the view has another type, so layout changes must keep these ids and types.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.tv_zhiweiName = finder.findRequiredViewAsType(source, R.id.tv_zhiweiName, "field 'tv_zhiweiName'", TextView.class);
    target.tv_jubao1 = finder.findRequiredViewAsType(source, R.id.tv_jubao1, "field 'tv_jubao1'", TextView.class);
    target.tv_jubao2 = finder.findRequiredViewAsType(source, R.id.tv_jubao2, "field 'tv_jubao2'", TextView.class);
    target.tv_jubao4 = finder.findRequiredViewAsType(source, R.id.tv_jubao4, "field 'tv_jubao4'", TextView.class);
    target.tv_jubao5 = finder.findRequiredViewAsType(source, R.id.tv_jubao5, "field 'tv_jubao5'", TextView.class);
    target.tv_jubaoOther = finder.findRequiredViewAsType(source, R.id.tv_jubaoOther, "field 'tv_jubaoOther'", TextView.class);
    target.et_jjubaoContentr = finder.findRequiredViewAsType(source, R.id.et_jjubaoContentr, "field 'et_jjubaoContentr'", TextView.class);
    target.et_phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", TextView.class);
    target.btn_jubao = finder.findRequiredViewAsType(source, R.id.btn_jubao, "field 'btn_jubao'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tv_zhiweiName = null;
    target.tv_jubao1 = null;
    target.tv_jubao2 = null;
    target.tv_jubao4 = null;
    target.tv_jubao5 = null;
    target.tv_jubaoOther = null;
    target.et_jjubaoContentr = null;
    target.et_phone = null;
    target.btn_jubao = null;

    // Dropping the reference means this binding no longer keeps the activity reachable.
    this.target = null;
  }
}
