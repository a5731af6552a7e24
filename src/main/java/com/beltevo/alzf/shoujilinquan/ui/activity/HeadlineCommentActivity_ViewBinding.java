/*
 * Binds the send label, toolbar, comment list and comment input of a HeadlineCommentActivity to
 * views found in source, and clears them again. The four lookups happen in the constructor before
 * the activity can use the fields; unbind reverses them and forgets the target, so a second unbind
 * throws.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class HeadlineCommentActivity_ViewBinding<T extends HeadlineCommentActivity> implements Unbinder {
  protected T target;

  public HeadlineCommentActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_send = finder.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.rv_headline_comment = finder.findRequiredViewAsType(source, R.id.rv_headline_comment, "field 'rv_headline_comment'", RecyclerView.class);
    // The description string names the field only for the message of a failed lookup.
    target.et_comment = finder.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_send = null;
    target.toolbar = null;
    target.rv_headline_comment = null;
    target.et_comment = null;

    this.target = null;
  }
}
