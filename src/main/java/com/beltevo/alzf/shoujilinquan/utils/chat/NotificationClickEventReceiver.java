/*
 * Each instance registers itself with JMessageClient as soon as it is built, and keeps the given
 * context for launching ChatActivity when a notification is tapped.
 */
package com.beltevo.alzf.shoujilinquan.utils.chat;

import android.content.Context;
import android.content.Intent;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.beltevo.alzf.shoujilinquan.MyApplication;
import com.beltevo.alzf.shoujilinquan.ui.activity.chat.ChatActivity;

/**
 * Registers with the chat SDK and, when a message notification is tapped, opens the chat with
 * that message's sender.
 */
public class NotificationClickEventReceiver {
    private final Context context;

    public NotificationClickEventReceiver(Context context) {
        this.context = context;
        JMessageClient.registerEventReceiver(this);
    }

    public void onEvent(NotificationClickEvent event) {
        Message message = event.getMessage();
        // Events whose message or sender is missing are ignored, so no empty chat screen opens.
        if (message == null || message.getFromUser() == null) {
            return;
        }
        UserInfo from = message.getFromUser();
        Intent intent = new Intent(context, ChatActivity.class);
        // The sender's user name serves both as the conversation title and as the target id.
        intent.putExtra(MyApplication.CONV_TITLE, from.getUserName());
        intent.putExtra(MyApplication.TARGET_ID, from.getUserName());
        intent.putExtra(MyApplication.TARGET_APP_KEY, from.getAppKey());
        // The stored context may not be an Activity, and starting an activity from a non-Activity
        // context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
