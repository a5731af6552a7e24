/*
 * Wires TopTuijianmaActivity's toolbar, the et_tuijianma input and the confirm button to the
 * layout views, and releases them in unbind().
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class TopTuijianmaActivity_ViewBinding<T extends TopTuijianmaActivity> implements Unbinder {
  protected T target;

  /**
   * The lookups are independent of each other. Each one throws if its ID is absent or the view is
   * not the requested class.
   */
  public TopTuijianmaActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.et_tuijianma = finder.findRequiredViewAsType(source, R.id.et_tuijianma, "field 'et_tuijianma'", EditText.class);
    target.btn_sure = finder.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // From here on the activity's view fields are null, so the activity must not read them after
    // unbind().
    target.toolbar = null;
    target.et_tuijianma = null;
    target.btn_sure = null;

    this.target = null;
  }
}
