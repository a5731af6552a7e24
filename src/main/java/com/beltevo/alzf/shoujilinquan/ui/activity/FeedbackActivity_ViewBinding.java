/*
 * Binds FeedbackActivity's five view fields from the source by resource id in the constructor,
 * then clears them in unbind, which may run only once.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.ActionBarView;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  protected T target;

  public FeedbackActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The field name and the id differ here: the view with id actionBar goes into actionBarView. A
    // missing id or a wrong view class makes ButterKnife throw.
    target.actionBarView = finder.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBarView'", ActionBarView.class);
    target.et_feedback = finder.findRequiredViewAsType(source, R.id.et_feedback, "field 'et_feedback'", EditText.class);
    target.et_feedback_phone = finder.findRequiredViewAsType(source, R.id.et_feedback_phone, "field 'et_feedback_phone'", EditText.class);
    target.btn_feedback = finder.findRequiredViewAsType(source, R.id.btn_feedback, "field 'btn_feedback'", Button.class);
    target.tv_feedback_text = finder.findRequiredViewAsType(source, R.id.tv_feedback_text, "field 'tv_feedback_text'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because this.target was already set to null at the end of the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.actionBarView = null;
    target.et_feedback = null;
    target.et_feedback_phone = null;
    target.btn_feedback = null;
    target.tv_feedback_text = null;

    this.target = null;
  }
}
