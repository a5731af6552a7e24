/*
 * Reads and writes small user and app settings through Android SharedPreferences, pairing each
 * getter with a setter on the same file and key. Login state, username, password and uid sit in
 * "data", a payment order in "wxPay", and the first-run flag, phone, payment-password flag,
 * coordinates, shop state and shop pass each have their own file. Setters call apply, which
 * updates memory at once and writes to disk in the background, so a getter right after a setter
 * already sees the new value. Getters return fixed defaults when nothing was saved.
 */
package com.beltevo.alzf.shoujilinquan.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {

    /**
     * Also writes "first" = true, but into the "data" file; getFirst reads a separate "first"
     * file, so this value does not affect it.
     */
    public static void setLogin(Context mContext, String userName, boolean isLogin,int uid){
        SharedPreferences.Editor editor = mContext.getSharedPreferences("data",Context.MODE_PRIVATE).edit();
        editor.putString("userName",userName);
        editor.putBoolean("isLogin",isLogin);
        editor.putInt("uid",uid);
        editor.putBoolean("first",true);
        editor.apply();
    }





    /**
     * Holds a single order; a later call overwrites the earlier order number, price and status.
     */
    public static void setWXPay(Context mContext,String order_number,String price,int status){
        SharedPreferences.Editor editor = mContext.getSharedPreferences("wxPay",Context.MODE_PRIVATE).edit();
        editor.putString("order_number",order_number);
        editor.putString("price",price);
        editor.putInt("status",status);
        editor.apply();
    }

    public static String getOrderNumber(Context mContext){
        SharedPreferences sp=  mContext.getSharedPreferences("wxPay",Context.MODE_PRIVATE);
        // Returns an empty string when no order has been saved.
        String order_number = sp.getString("order_number","");
        return order_number;
    }

    public static String getPrice(Context mContext){
        SharedPreferences sp=  mContext.getSharedPreferences("wxPay",Context.MODE_PRIVATE);
        String price = sp.getString("price","");
        return price;
    }

    public static int getStatus(Context mContext){
        SharedPreferences sp=  mContext.getSharedPreferences("wxPay",Context.MODE_PRIVATE);
        // -1 marks that no status has been saved.
        int status = sp.getInt("status",-1);
        return status;
    }

    /**
     * 是否第一次进入
     * */
    public static void setFirst(Context mContext,boolean first){
        SharedPreferences.Editor editor = mContext.getSharedPreferences("first",Context.MODE_PRIVATE).edit();
        editor.putBoolean("first",first);
        editor.apply();
    }
    public static boolean getFirst(Context mContext){
        SharedPreferences sp=  mContext.getSharedPreferences("first",Context.MODE_PRIVATE);
        // Defaults to true, so a fresh install counts as a first entry until setFirst(false) is
        // called.
        boolean first = sp.getBoolean("first",true);
        return first;
    }


    /**
     * 保存手机号
     * */
    public static void setPhone(Context mContext,String phone){
        SharedPreferences.Editor editor = mContext.getSharedPreferences("phone",Context.MODE_PRIVATE).edit();
        editor.putString("phone",phone);
        editor.apply();
    }
    public static String getPhone(Context mContext){
        SharedPreferences sp=  mContext.getSharedPreferences("phone",Context.MODE_PRIVATE);
        String password = sp.getString("phone","");
        return password;
    }


    /**
     * Updates only the username in "data" and leaves isLogin, uid and password as they were.
     */
    public static void setUserName(Context mContext,String userName){
        SharedPreferences.Editor editor = mContext.getSharedPreferences("data",Context.MODE_PRIVATE).edit();
        editor.putString("userName",userName);
        editor.apply();
    }



    public static void setPaymentPassword(Context mContext,boolean paymentPassword){
        SharedPreferences.Editor editor = mContext.getSharedPreferences("paymentPassword",Context.MODE_PRIVATE).edit();
        editor.putBoolean("paymentPassword",paymentPassword);
        editor.apply();
    }
    public static boolean getPaymentPassword(Context mContext){
        SharedPreferences sp=  mContext.getSharedPreferences("paymentPassword",Context.MODE_PRIVATE);
        // Defaults to false when the flag was never saved.
        boolean paymentPassword = sp.getBoolean("paymentPassword",false);
        return paymentPassword;
    }



    public static void setPassword(Context mContext,String password){
        SharedPreferences.Editor editor = mContext.getSharedPreferences("data",Context.MODE_PRIVATE).edit();
        editor.putString("password",password);
        editor.apply();
    }


    /**
     * 保存经纬度
     * */
    public static void setAddress(Context mContext,double lng,double lat){
        SharedPreferences.Editor editor = mContext.getSharedPreferences("address",Context.MODE_PRIVATE).edit();
        // Coordinates are narrowed to float, so a longitude such as 116.3974127 reads back only
        // close to 116.39741, not exactly.
        editor.putFloat("lng", (float) lng);
        editor.putFloat("lat",(float) lat);
        editor.apply();

    }

    public static double getLng(Context mContext){
        SharedPreferences sp=  mContext.getSharedPreferences("address",Context.MODE_PRIVATE);
        // Returns 0 when no coordinates were saved, which cannot be told apart from a stored 0.
        double data = sp.getFloat("lng",0.f);
        return data;
    }

    public static double getLat(Context mContext){
        SharedPreferences sp=  mContext.getSharedPreferences("address",Context.MODE_PRIVATE);
        double data = sp.getFloat("lat",0.f);
        return data;
    }

    public static String getUserName(Context mContext){
        SharedPreferences sp=  mContext.getSharedPreferences("data",Context.MODE_PRIVATE);
        String data = sp.getString("userName","");
        return data;
    }


    public static String getPassword(Context mContext){
        SharedPreferences sp=  mContext.getSharedPreferences("data",Context.MODE_PRIVATE);
        String password = sp.getString("password","");
        return password;
    }

    public static boolean isLogin(Context mContext){
        SharedPreferences sp=  mContext.getSharedPreferences("data",Context.MODE_PRIVATE);
        // False until setLogin stores true.
        Boolean isLogin = sp.getBoolean("isLogin",false);
        return isLogin;

    }


    /**
     * uid
     * */

    public static int getUid(Context mContext){
        SharedPreferences sp=  mContext.getSharedPreferences("data",Context.MODE_PRIVATE);
        // Returns 0 when setLogin has never stored a uid.
        int uid = sp.getInt("uid",0);
        return uid;

    }

    public static String shopExit(Context mContext){
        SharedPreferences sp=  mContext.getSharedPreferences("shop_exit",Context.MODE_PRIVATE);
        // Defaults to the string "0" when setshopExit has not run.
        String shopExit = sp.getString("shop_exit","0");
        return shopExit;
    }

    public static String isWholesalers(Context mContext){
        SharedPreferences sp=  mContext.getSharedPreferences("shop_exit",Context.MODE_PRIVATE);
        // Reads a second key from the same "shop_exit" file, defaulting to "2".
        String shopExit = sp.getString("is_wholesalers","2");
        return shopExit;
    }


    /**
     * Writes both shop keys in one edit, so they change together.
     */
    public static void setshopExit(Context mContext,String shopExit,String is_wholesalers){
        SharedPreferences.Editor editor = mContext.getSharedPreferences("shop_exit",Context.MODE_PRIVATE).edit();
        editor.putString("shop_exit",shopExit);
        editor.putString("is_wholesalers",is_wholesalers);
        editor.apply();
    }




    /**
     * 是否已经开通商城
     * */
    public static void setPassShop(Context mContext,boolean pass_shop){
        SharedPreferences.Editor editor = mContext.getSharedPreferences("pass_shop",Context.MODE_PRIVATE).edit();
        editor.putBoolean("pass_shop",pass_shop);
        editor.apply();
    }

    /**
     * 是否已经开通商城
     * */
    public static boolean isPassShop(Context mContext){
        SharedPreferences sp=  mContext.getSharedPreferences("pass_shop",Context.MODE_PRIVATE);
        // False until setPassShop stores true.
        Boolean isLogin = sp.getBoolean("pass_shop",false);
        return isLogin;
    }






}
