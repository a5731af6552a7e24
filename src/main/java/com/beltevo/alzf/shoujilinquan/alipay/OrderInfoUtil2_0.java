/*
 * Turns a price and a subject into the parameters of an Alipay app-payment order, then into a
 * URL-encoded query string and an RSA signature. buildOrderParamMap adds a new timestamp and trade
 * number on each call. buildOrderParam and getSign must therefore read the same map for the
 * signature to match the string. The query string keeps the map's insertion order and encodes
 * values. The signed content sorts keys and uses raw values.
 */
package com.beltevo.alzf.shoujilinquan.alipay;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/** Builds and signs the order string for an Alipay app payment (alipay.trade.app.pay). */
public class OrderInfoUtil2_0 {

    /**
     * The LinkedHashMap keeps the order in which the keys are put, and buildOrderParam writes them
     * in that order.
     */
    public static Map<String, String> buildOrderParamMap(String appId, boolean rsa2, double amount, String subject) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("app_id", appId);
        // biz_content is built as a JSON string by hand. The amount is formatted to two decimals
        // with a US locale, so 12.5 becomes "12.50" with a dot. The subject fills both subject and
        // body, and a new trade number is made here.
        params.put("biz_content", "{\"timeout_express\":\"30m\",\"product_code\":\"QUICK_MSECURITY_PAY\","
                + "\"total_amount\":\"" + String.format(Locale.US, "%.2f", amount) + "\",\"subject\":\"" + subject
                + "\",\"body\":\"" + subject + "\",\"out_trade_no\":\"" + outTradeNo() + "\"}");
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        // The sign_type value must agree with the rsa2 flag given to getSign, which chooses the
        // hash.
        params.put("sign_type", rsa2 ? "RSA2" : "RSA");
        // Formatted in the device's default time zone.
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        params.put("version", "1.0");
        return params;
    }

    /** key=url-encoded value pairs joined by '&'. */
    public static String buildOrderParam(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : map.entrySet()) {
            // '&' is added only between pairs, so there is none at the start or end; an empty map
            // gives "".
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(encode(e.getValue()));
        }
        return sb.toString();
    }

    /** "sign=..." over the keys in sorted order, with SHA256withRSA (rsa2) or SHA1withRSA. */
    public static String getSign(Map<String, String> map, String rsaKey, boolean rsa2) {
        List<String> keys = new ArrayList<>(map.keySet());
        // Keys are signed in sorted order, not in the map's insertion order used by
        // buildOrderParam.
        Collections.sort(keys);
        StringBuilder content = new StringBuilder();
        for (String key : keys) {
            if (content.length() > 0) {
                content.append('&');
            }
            // Values go into the signed content unencoded. Only the final signature is
            // URL-encoded.
            content.append(key).append('=').append(map.get(key));
        }
        try {
            // The key must be Base64 of a PKCS#8 RSA private key; other input throws and ends in
            // the catch below.
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(rsaKey, Base64.DEFAULT)));
            Signature signature = Signature.getInstance(rsa2 ? "SHA256WithRSA" : "SHA1WithRSA");
            signature.initSign(key);
            signature.update(content.toString().getBytes("UTF-8"));
            // The signature is Base64 without line breaks, then URL-encoded, because Base64 may
            // contain '+', '/' and '='.
            return "sign=" + encode(Base64.encodeToString(signature.sign(), Base64.NO_WRAP));
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure in decoding the key or signing yields "sign=" with an empty value, not
            // an exception.
            return "sign=";
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // If UTF-8 were unsupported, the value would be returned unencoded.
            return value;
        }
    }

    /** Date-time plus a random number, unique enough for one device. */
    private static String outTradeNo() {
        // The result is ten digits of month, day, hour, minute and second, followed by a random 0
        // to 99999 without zero padding, so its length is 11 to 15.
        return new SimpleDateFormat("MMddHHmmss", Locale.CHINA).format(new Date()) + new Random().nextInt(100000);
    }
}
