/* Stand-in for the JMessage chat SDK (not served): accounts live in this process only; no server. */
package cn.jpush.im.android.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

public class JMessageClient {
    public static final int USER_EXIST = 898001;
    public static final int USER_NOT_EXIST = 801003;
    public static final int INVALID_PASSWORD = 801004;
    public static final int NOT_LOGGED_IN = 871300;

    static Context context;
    static boolean debugMode;
    static boolean msgRoaming;
    static int notificationFlag;
    private static String appKey = "";
    private static final Map<String, String> passwords = new HashMap<>();
    private static final Map<String, UserInfo> users = new HashMap<>();
    private static UserInfo myInfo;
    static final List<Object> eventReceivers = new ArrayList<>();

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        try {
            ApplicationInfo info = ctx.getPackageManager()
                    .getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null && meta.getString("JPUSH_APPKEY") != null) {
                appKey = meta.getString("JPUSH_APPKEY");
            }
        } catch (PackageManager.NameNotFoundException e) {
            appKey = "";
        }
    }

    public static void init(Context ctx, boolean roaming) {
        init(ctx);
        msgRoaming = roaming;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void setNotificationFlag(int flag) {
        notificationFlag = flag;
    }

    /** Receivers are kept; without a server no events arrive. */
    public static void registerEventReceiver(Object receiver) {
        if (!eventReceivers.contains(receiver)) {
            eventReceivers.add(receiver);
        }
    }

    /**
     * Any name and password strings are stored unchecked here, while the SDK rejects ill-formed
     * ones before registering.
     */
    public static void register(String username, String password, BasicCallback callback) {
        if (passwords.containsKey(username)) {
            answer(callback, USER_EXIST, "user exist");
            return;
        }
        passwords.put(username, password);
        users.put(username, new UserInfo(username, appKey));
        answer(callback, 0, "Success");
    }

    public static void login(String username, String password, BasicCallback callback) {
        if (!passwords.containsKey(username)) {
            answer(callback, USER_NOT_EXIST, "user not exist");
        } else if (!passwords.get(username).equals(password)) {
            answer(callback, INVALID_PASSWORD, "invalid password");
        } else {
            myInfo = users.get(username);
            answer(callback, 0, "Success");
        }
    }

    /** A registered user by name; USER_NOT_EXIST for any other name. */
    public static void getUserInfo(final String username, final GetUserInfoCallback callback) {
        final UserInfo user = users.get(username);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (user == null) {
                    callback.gotResult(USER_NOT_EXIST, "user not exist", null);
                } else {
                    callback.gotResult(0, "Success", user);
                }
            }
        });
    }

    static boolean userExists(String username) {
        return users.containsKey(username);
    }

    public static UserInfo getMyInfo() {
        return myInfo;
    }

    public static void logout() {
        myInfo = null;
    }

    /**
     * Delivery has no other end here: the message is already in its conversation, so it counts as
     * sent; without a logged-in user the SDK refuses it.
     */
    public static void sendMessage(Message message) {
        if (message.getOnSendCompleteCallback() != null) {
            answer(message.getOnSendCompleteCallback(), myInfo == null ? NOT_LOGGED_IN : 0, myInfo == null ? "not logged in" : "Success");
        }
    }

    // The SDK answers on the main thread after the call returns.
    static void answer(final BasicCallback callback, final int code, final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(code, message);
            }
        });
    }
}
