/*
 * Butter Knife binding for InviteviewDetailActivity. The constructor looks up each annotated view
 * by its id in source and stores it in the matching activity field, and unbind sets those fields
 * back to null. findRequiredViewAsType fails when a view is absent or has another type, and it
 * names the quoted field in its message.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;

/**
 * <p>Generated code from Butter Knife. Do not modify!</p>
 */
public class InviteviewDetailActivity_ViewBinding<T extends InviteviewDetailActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards; the null marks this binding as cleared.
   */
  protected T target;

  public InviteviewDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.iv_back_close = finder.findRequiredViewAsType(source, R.id.iv_back_close, "field 'iv_back_close'", ImageView.class);
    target.tv_userName = finder.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    target.tv_gognsiName = finder.findRequiredViewAsType(source, R.id.tv_gognsiName, "field 'tv_gognsiName'", TextView.class);
    target.tv_inviteZhiwei2 = finder.findRequiredViewAsType(source, R.id.tv_inviteZhiwei2, "field 'tv_inviteZhiwei2'", TextView.class);
    target.tv_inviteTime2 = finder.findRequiredViewAsType(source, R.id.tv_inviteTime2, "field 'tv_inviteTime2'", TextView.class);
    target.tv_inviteAddress2 = finder.findRequiredViewAsType(source, R.id.tv_inviteAddress2, "field 'tv_inviteAddress2'", TextView.class);
    target.tv_inviteAboutRen2 = finder.findRequiredViewAsType(source, R.id.tv_inviteAboutRen2, "field 'tv_inviteAboutRen2'", TextView.class);
    target.tv_inviteAboutPhone2 = finder.findRequiredViewAsType(source, R.id.tv_inviteAboutPhone2, "field 'tv_inviteAboutPhone2'", TextView.class);
    target.tv_inviteRemark2 = finder.findRequiredViewAsType(source, R.id.tv_inviteRemark2, "field 'tv_inviteRemark2'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back_close = null;
    target.tv_userName = null;
    target.tv_gognsiName = null;
    target.tv_inviteZhiwei2 = null;
    target.tv_inviteTime2 = null;
    target.tv_inviteAddress2 = null;
    target.tv_inviteAboutRen2 = null;
    target.tv_inviteAboutPhone2 = null;
    target.tv_inviteRemark2 = null;

    this.target = null;
  }
}
