/*
 * Stand-in for the JMessage chat SDK (not served): single chats kept in this process. Both users
 * of a chat see the same messages: a conversation is the logged-in user's view of them.
 */
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;

public class Conversation {
    /** The messages of each pair of users, keyed by their two names in order. */
    private static final Map<String, List<Message>> chats = new HashMap<>();

    private final String targetId;
    private final List<Message> messages;

    private Conversation(String targetId, List<Message> messages) {
        this.targetId = targetId;
        this.messages = messages;
    }

    /** The logged-in user's chat with this user (started if new). */
    public static Conversation createSingleConversation(String username) {
        UserInfo me = JMessageClient.getMyInfo();
        String myName = me == null ? "" : me.getUserName();
        String key = myName.compareTo(username) < 0 ? myName + "|" + username : username + "|" + myName;
        List<Message> messages = chats.get(key);
        if (messages == null) {
            chats.put(key, messages = new ArrayList<>());
        }
        return new Conversation(username, messages);
    }

    public String getTargetId() {
        return targetId;
    }

    /** The message joins the conversation now; JMessageClient.sendMessage then sends it. */
    public Message createSendTextMessage(String text) {
        Message message = new Message(messages.size() + 1, JMessageClient.getMyInfo(), new TextContent(text));
        messages.add(message);
        return message;
    }

    public List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }
}
