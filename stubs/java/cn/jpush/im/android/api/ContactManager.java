/* Stand-in for the JMessage chat SDK (not served): friend requests, kept in this process. */
package cn.jpush.im.android.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.api.BasicCallback;

public class ContactManager {
    /** Names of the users who asked each user to be friends. */
    private static final Map<String, List<String>> invitations = new HashMap<>();

    /**
     * appKey and reason are ignored here; the real SDK sends both to the invited user.
     */
    public static void sendInvitationRequest(String targetUsername, String appKey, String reason, BasicCallback callback) {
        if (JMessageClient.getMyInfo() == null) {
            JMessageClient.answer(callback, JMessageClient.NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (!JMessageClient.userExists(targetUsername)) {
            JMessageClient.answer(callback, JMessageClient.USER_NOT_EXIST, "user not exist");
            return;
        }
        List<String> list = invitations.get(targetUsername);
        if (list == null) {
            invitations.put(targetUsername, list = new ArrayList<>());
        }
        String from = JMessageClient.getMyInfo().getUserName();
        if (!list.contains(from)) {
            list.add(from);
        }
        JMessageClient.answer(callback, 0, "Success");
    }
}
