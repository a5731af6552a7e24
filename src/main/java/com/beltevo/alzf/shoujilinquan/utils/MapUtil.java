/*
 * Wraps the AMap location client and adds great-circle distance and bounding-box helpers. init
 * builds one client into a shared static field, applies the shared option object and starts
 * continuous updates that reach the given listener. The distance methods use the haversine formula
 * but differ in radius, unit, rounding and argument order, and the string overload returns four
 * bounds as text; none of them use the location client.
 */
package com.beltevo.alzf.shoujilinquan.utils;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.util.HashMap;
import java.util.Map;

public class MapUtil {

    //声明AMapLocationClient类对象
    public static AMapLocationClient mLocationClient = null;

    //声明AMapLocationClientOption对象
    public static  AMapLocationClientOption mLocationOption = new AMapLocationClientOption();


    /**
     * Listener and option are applied before startLocation so the first fix already uses them;
     * with once-location off, results keep arriving at the 3000 ms interval until the client is
     * stopped.
     */
    public static void init(Context context, AMapLocationListener mLocationListener){

        //初始化定位
        mLocationClient = new AMapLocationClient(context);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);

        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否为单次定位
        mLocationOption.setOnceLocation(false);
        //获取一次定位结果
        mLocationOption.setOnceLocationLatest(true);
        //设置是否需要显示地址信息
        mLocationOption.setNeedAddress(true);

        //设置网络请求超时时间
        mLocationOption.setHttpTimeOut(8000);
        mLocationOption.setMockEnable(true);
        //关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);
        //设置定位间隔
        mLocationOption.setInterval(3000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }


    /**
     * Mean Earth radius in kilometres, used only by the double GetDistance overload.
     */
    private static double EARTH_RADIUS = 6371.393;


    /**
     * Converts degrees to radians, because every trig call below expects radians.
     */
    private  static double rad(double d) {
        return d * Math.PI / 180.0;
    }




    /**
     * Haversine distance with latitude-first arguments; the kilometre result is multiplied by 1000
     * and rounded, so it returns whole metres. Example: (0,0) to (1,0) is an arc of 0.0174533 rad,
     * times 6371.393 is about 111.202 km, returned as 111202.
     */
    public  static double GetDistance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        s = Math.round(s*1000);
        return s;
    }




    /**
     * Parses the three strings, so a non-numeric value throws NumberFormatException, and returns
     * four bounds as strings. One offset is the radius divided by the local constant scaled by the
     * cosine of the latitude; the other is the radius divided by the constant alone.
     */
    public static Map GetDistance(String lat, String lng, String raidus) {

        Map<String, String> latitude = new HashMap<>();
        Double newLatitude = Double.parseDouble(lat);
        Double longitude = Double.parseDouble(lng);
        Double EARTH_RADIUS = 111293.63611111112;
        double newRaidus = Double.parseDouble(raidus);
        Double D = EARTH_RADIUS * Math.cos(newLatitude * (Math.PI / 180));
        // Removes the minus sign from D's text, which gives its absolute value, so the offset
        // below stays positive even if the cosine is negative.
        Double D1 = (Double.parseDouble((D + "").replace("-", "")));

        Double yLat = (1 / D1) * newRaidus;
        Double minLat = longitude - yLat;
        Double maxLat = longitude + yLat;

        Double x = (1 / EARTH_RADIUS) * newRaidus;
        Double minLng = newLatitude - x;
        Double maxLng = newLatitude + x;


        latitude.put("minLat", minLat + "");
        latitude.put("maxLat", maxLat + "");
        latitude.put("minLng", minLng + "");
        latitude.put("maxLng", maxLng + "");


        return latitude;
    }



    /**
     *
     * @param lon1 第一点的经度
     * @param lat1 第一点的纬度
     * @param lon2 第二点的经度
     * @param lat2 第二点的纬度
     * @return 返回的距离，单位米
     * */
    public static double getDistance(double lon1,double lat1,double lon2, double lat2) {
        // Radius in metres, so this overload returns unrounded metres, unlike GetDistance; its
        // arguments also come longitude first.
        double  EARTH_RADIUS = 6378137;
        double Lat1 = rad(lat1); // 纬度
        double Lat2 = rad(lat2);
        double a = Lat1 - Lat2;//两点纬度之差
        double b = (lon1 - lon2) * Math.PI / 180.0; //经度之差
        //计算两点距离的公式
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a/2),2) + Math.cos(Lat1)*Math.cos(Lat2)*Math.pow(Math.sin(b/2),2)));
        //弧长乘地球半径, 半径为米
        s = s * EARTH_RADIUS;
        return s;
    }

}
