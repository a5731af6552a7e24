/*
 * Maps three known chat SDK status codes to fixed messages and shows any other code with its
 * number in a short toast.
 */
package com.beltevo.alzf.shoujilinquan.utils.chat;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Tells the user, in a toast, what a failed chat SDK response code means.
 */
public class HandleResponseCode {

    public static void onHandle(Context context, int status, boolean isCenter) {
        String msg;
        switch (status) {
            case 898001:
                msg = "用户已存在";
                break;
            case 801003:
                msg = "用户不存在";
                break;
            case 801004:
                msg = "密码错误";
                break;
            default:
                // Unknown codes still reach the user, with the number appended.
                msg = "操作失败，错误码：" + status;
                break;
        }
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        // With isCenter false the toast keeps the system's default position.
        if (isCenter) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }
}
