/*
 * Starts activities and services from the application context and reads values back from the
 * Bundle passed along. startActivity(cls, bundle) stores the Bundle under the extra key "bundle",
 * and the get methods read that same key from the receiving activity's intent. They need the
 * activity to have been started that way.
 */
package com.beltevo.alzf.shoujilinquan.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.beltevo.alzf.shoujilinquan.MyApplication;

import java.io.Serializable;

public class IntentUtils {
    /**
     * 开启Activity
     *
     * @param cls
     */
    public static void startActivity(Class<?> cls) {
        Intent intent = new Intent(MyApplication.getContext(), cls);
        // FLAG_ACTIVITY_NEW_TASK is required because the application context, not an Activity,
        // starts the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getContext().startActivity(intent);
    }

    public static void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(MyApplication.getContext(), cls);
        // The key "bundle" must match the one the get methods below read.
        intent.putExtra("bundle", bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getContext().startActivity(intent);
    }

    public static void startActivity(String action, Uri data) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.setData(data);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getContext().startActivity(intent);
    }

    public static void startService(Class serviceClass) {
        Intent intent = new Intent(MyApplication.getContext(), serviceClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getContext().startService(intent);
    }

    public static void stopService(Class serviceClass) {
        Intent intent = new Intent(MyApplication.getContext(), serviceClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getContext().stopService(intent);
    }

    public static String getString(Activity activity, String string) {
        // getBundleExtra returns null when the activity was started without a "bundle" extra, and
        // the next line then fails; a missing key inside the Bundle gives null.
        Bundle bundle = activity.getIntent().getBundleExtra("bundle");
        String data = bundle.getString(string);

        return data;
    }

    public static Boolean getBoolean(Activity activity, String boo) {
        Bundle bundle = activity.getIntent().getBundleExtra("bundle");
        // A missing key yields Bundle's default: false here, 0 for getInt and 0.0 for getDouble.
        Boolean data = bundle.getBoolean(boo);

        return data;
    }

    public static int getInt(Activity activity, String integer) {
        Bundle bundle = activity.getIntent().getBundleExtra("bundle");
        int data = bundle.getInt(integer);

        return data;
    }

    public static Double getDouble(Activity activity, String d) {
        Bundle bundle = activity.getIntent().getBundleExtra("bundle");
        Double data = bundle.getDouble(d);

        return data;
    }

    public static Serializable getSerializable(Activity activity, String sial) {
        Bundle bundle = activity.getIntent().getBundleExtra("bundle");
        Serializable data = (Serializable) bundle.getSerializable(sial);

        return data;
    }
}
