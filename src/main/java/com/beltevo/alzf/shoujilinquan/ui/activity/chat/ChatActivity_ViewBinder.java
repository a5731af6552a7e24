/*
 * Butter Knife entry for ChatActivity: bind constructs a ChatActivity_ViewBinding, which performs
 * the view lookups and serves as the returned Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.chat;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatActivity_ViewBinder implements ViewBinder<ChatActivity> {
  @Override public Unbinder bind(Finder finder, ChatActivity target, Object source) {
    return new ChatActivity_ViewBinding<>(target, finder, source);
  }
}
