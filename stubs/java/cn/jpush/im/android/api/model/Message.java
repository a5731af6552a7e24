/* Stand-in for the JMessage chat SDK (not served): one chat message of a Conversation. */
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.api.BasicCallback;

public class Message {
    private final int id;
    private final UserInfo fromUser;
    private final MessageContent content;
    private final long createTime = System.currentTimeMillis();
    private BasicCallback onSendComplete;

    Message(int id, UserInfo fromUser, MessageContent content) {
        this.id = id;
        this.fromUser = fromUser;
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public MessageContent getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setOnSendCompleteCallback(BasicCallback callback) {
        onSendComplete = callback;
    }

    /** Read by JMessageClient.sendMessage. */
    public BasicCallback getOnSendCompleteCallback() {
        return onSendComplete;
    }
}
