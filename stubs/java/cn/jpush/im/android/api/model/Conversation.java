/* Stand-in for the JMessage chat SDK (not served): single chats kept in this process, one per target user. */
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;

public class Conversation {
    private static final Map<String, Conversation> conversations = new HashMap<>();

    private final String targetId;
    private final List<Message> messages = new ArrayList<>();

    private Conversation(String targetId) {
        this.targetId = targetId;
    }

    /** Returns the existing conversation with this user, or starts one. */
    public static Conversation createSingleConversation(String username) {
        Conversation conversation = conversations.get(username);
        if (conversation == null) {
            conversation = new Conversation(username);
            conversations.put(username, conversation);
        }
        return conversation;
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
