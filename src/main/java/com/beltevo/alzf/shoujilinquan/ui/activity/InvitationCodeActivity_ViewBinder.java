/*
 * Creates the binding that fills an InvitationCodeActivity's view fields from the source and
 * returns it as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvitationCodeActivity_ViewBinder implements ViewBinder<InvitationCodeActivity> {
  @Override public Unbinder bind(Finder finder, InvitationCodeActivity target, Object source) {
    return new InvitationCodeActivity_ViewBinding<>(target, finder, source);
  }
}
