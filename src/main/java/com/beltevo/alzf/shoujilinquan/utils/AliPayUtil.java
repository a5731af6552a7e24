package com.beltevo.alzf.shoujilinquan.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.beltevo.alzf.shoujilinquan.alipay.OrderInfoUtil2_0;

import java.util.Map;

/**
 * Runs an Alipay payment off the main thread and posts PayTask's result map to the handler as
 * message SDK_PAY_FLAG (1001), which the paying screens read with PayResult.
 */
public class AliPayUtil {
    private static final int SDK_PAY_FLAG = 1001;
    /** The merchant's Alipay app id; the key is kept on the server, so the order goes unsigned. */
    private static final String APPID = "YOUR_ALIPAY_APPID";

    /** Pays an order built here for the given amount. */
    public static void getPay(Activity activity, double price, Handler handler) {
        Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap(APPID, true, price, "支付");
        pay(activity, OrderInfoUtil2_0.buildOrderParam(params), handler);
    }

    /** Pays an order string the server already built and signed. */
    public static void getAliPay(Activity activity, double money, String orderString, Handler handler) {
        pay(activity, orderString, handler);
    }

    private static void pay(final Activity activity, final String orderInfo, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the payment ends, so it must not run on the main thread.
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The handler delivers the message on its own looper, so the result reaches the
                // thread that created it.
                handler.sendMessage(msg);
            }
        }).start();
    }
}
