/*
 * Maps short bank codes to Chinese bank names and fetches card information over HTTP. The
 * code-to-name map is static but is filled by the private constructor, which runs only when
 * getInstance first touches the holder class. isBank called before that finds an empty map and
 * returns an empty string. getCardDetail does not use the map and returns the raw response text.
 */
package com.beltevo.alzf.shoujilinquan.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.beltevo.alzf.shoujilinquan.MyApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

public class BankCheckUtils {

    /**
     * Public and mutable; filled when the singleton is created.
     */
    public static Map<String, String> bankName = new HashMap<String, String>();

    private BankCheckUtils() {
        bankName.put("ICBC", "中国工商银行");
        bankName.put("BOC", "中国银行");
        bankName.put("CCB", "中国建设银行");
        bankName.put("ABC", "中国农业银行");
        bankName.put("HNRCU", "河南省农村信用社");
        bankName.put("PSBC", "中国邮政储蓄银行");
        bankName.put("CEB", "中国光大银行");
        bankName.put("BCM", "交通银行");
        bankName.put("CMB", "招商银行");
        bankName.put("CMBC", "民生银行");
        bankName.put("CDB", "国家开发银行");
        bankName.put("CIB", "兴业银行");
        bankName.put("BCCB", "北京市商业银行");
        bankName.put("HSBC", "汇丰银行");
    }

    private String getAssetsData(String path) {
        String result = "";
        try {
            InputStream mAssets = MyApplication.getContext().getAssets().open(path);

            //获取文件的字节数
            int lenght = mAssets.available();

            //创建byte数组
            byte[] buffer = new byte[lenght];

            //将文件中的数据写入到字节数组中
            mAssets.read(buffer);

            mAssets.close();

            result = new String(buffer);

        } catch (IOException e) {
            e.printStackTrace();
            Log.e("fuck", String.valueOf(e.getMessage()));
        }
        return result;
    }

    public void getData() {
        String assetsData = getAssetsData("bank.json");

        Gson gson = new Gson();
    }

    public static BankCheckUtils getInstance() {
        return CardUtilsHolder.holder;
    }

    /**
     * Returns the name only for an exact, case-sensitive key match, else an empty string; e.g.
     * ICBC gives 中国工商银行, while icbc gives an empty string.
     */
    public static String isBank(String bankStr) {
        String str = "";
        if (bankName.containsKey(bankStr)) {
            Log.e("包含", bankStr);
            str = bankName.get(bankStr);
        } else {
            Log.e("不包含", bankStr);
        }
        return str;
    }

    //从网上获取银行卡的所属信息
    //URL: https://ccdcapi.alipay.com/validateAndCacheCardInfo.json
    // Request Method: GET
    public static String getCardDetail(String cardNo) {
        /**
         * 链接 "https://ccdcapi.alipay.com/validateAndCacheCardInfo.json?_input_charset=utf-8&cardNo=" + cardNo；
         * 返回json字符串
         */
        // The system property "shoujilinquan.baseurl" points the check at the backend stand-in instead.
        String base = System.getProperty("shoujilinquan.baseurl");
        String url = base == null ? "https://ccdcapi.alipay.com/validateAndCacheCardInfo.json?_input_charset=utf-8&cardNo="
                : base + "/index.php?ctrl=interface&action=validateAndCacheCardInfo&datatype=json&_input_charset=utf-8&cardNo=";

        // cardNo is appended as given, without URL encoding.
        url += cardNo;

        url += "&cardBinCheck=true";

        // Lines are joined without newlines; on an IOException the text read so far, possibly
        // empty, is returned.
        StringBuilder sb = new StringBuilder();
        try {
            URL urlObject = new URL(url);
            // Reading the response blocks the calling thread until the stream ends.
            URLConnection uc = urlObject.openConnection();
            BufferedReader in = new BufferedReader(new InputStreamReader(uc.getInputStream()));
            String inputLine = null;
            while ((inputLine = in.readLine()) != null) {
                sb.append(inputLine);

            }
            in.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return sb.toString();
    }

    /**
     * The JVM initializes this class once, on first access from getInstance, so one instance
     * exists and the constructor fills the map once.
     */
    private static class CardUtilsHolder {
        private static BankCheckUtils holder = new BankCheckUtils();
    }


}
