package com.beltevo.alzf.shoujilinquan.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.beltevo.alzf.shoujilinquan.MyApplication;
import com.beltevo.alzf.shoujilinquan.ui.activity.chat.ChatActivity;
import com.beltevo.alzf.shoujilinquan.utils.ActivityManager;

/** Base of the app's screens: kept in ActivityManager while alive, with start helpers. */
public class BaseActvity extends AppCompatActivity {
    /** The image host; an image url equal to it alone means "no image". */
    public static final String YuMin = "http://img.example";
    /** This activity, for dialogs and toasts made in callbacks. */
    protected Context contexts;
    /** The chat app key (manifest meta-data JPUSH_APPKEY) that shop chats are opened under. */
    protected String TARGET_APP_KEY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set right after super, so it is ready before a subclass's onCreate goes on.
        contexts = this;
        // Read once per screen. It is "" when the package info or the meta-data is missing.
        TARGET_APP_KEY = chatAppKey();
        // Added here and removed in onDestroy, so each screen leaves the manager when it is
        // destroyed.
        ActivityManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        ActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /** The bundle travels under the extra "bundle", as with IntentUtils. */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    /** Opens the chat with a shop; its chat account is the shop phone followed by "1". */
    public void startChat(String phone) {
        Intent intent = new Intent(this, ChatActivity.class);
        // Title and target are the same account: phone "12345" opens the chat with "123451".
        intent.putExtra(MyApplication.CONV_TITLE, phone + "1");
        intent.putExtra(MyApplication.TARGET_ID, phone + "1");
        intent.putExtra(MyApplication.TARGET_APP_KEY, TARGET_APP_KEY);
        startActivity(intent);
    }

    private String chatAppKey() {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // The "" default gives "" instead of null when the key is absent.
            return info.metaData == null ? "" : info.metaData.getString("JPUSH_APPKEY", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
