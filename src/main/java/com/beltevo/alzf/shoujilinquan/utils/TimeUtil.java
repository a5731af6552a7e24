/*
 * Small clock helpers that use the device time and default time zone: a millisecond timestamp five
 * minutes ahead, the current time as formatted text, and a log line with the time left until
 * midnight.
 */
package com.beltevo.alzf.shoujilinquan.utils;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {
    public static long getData(){
        // 5*60*1000 = 300000 ms, which puts the result five minutes ahead of now.
        long currentTime = System.currentTimeMillis()+5*60*1000;
        Log.e("text",""+currentTime);
        return currentTime;
    }


    public static  String getCurrentTime(){
        // 获取当前的日期
        Date d = new Date();
        // A new formatter is built on every call, using the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String str = sdf.format(d);
        return str;
    }


    /**
     * Only logs and returns nothing. At 13:45:20 it logs 10:14:40, the hours, minutes and seconds
     * left until midnight; the hour part is not zero-padded.
     */
    public static void setTime() {
        Date now = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        String time = dateFormat.format(now);
        Log.e("dateFormat",time);
        String[] s =time.split(":");
        int second = Integer.parseInt(s[2]);
        int minute = Integer.parseInt(s[1]);
        int hour = Integer.parseInt(s[0]);

        int second1 =0;
        int minute1 = 0;
        int hour1 = 0;
        // With zero seconds a whole minute remains, so nothing is borrowed from the minutes.
        if (second == 0) {
            second1 = 0;
            minute1 = 60 - minute;
        } else {
            second1 = 60 - second;
            minute1 =60 - minute-1;
        }
        if (minute == 0 && second==0){
            hour1 = 24 - hour;
        }else {
            hour1 = 24 - hour-1;
        }
        String ms= second1+"";
        String ms1 = minute1+"";
        String ms2 = hour1+"";
        if (ms.length() == 1) {
            ms = "0"+ms;
        }
        if (ms1.length() ==1){
            ms1 = "0"+ms1;
        }
        Log.e("time",ms2+":"+ms1+":"+ms);
    }
}
