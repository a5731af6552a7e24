/*
 * Builds a three-level province, city and district picker from a bundled JSON asset and reports
 * the chosen region. getData parses the asset into paired lists. Name lists feed the picker
 * wheels, and AddressBean lists at the same indexes carry each region's id and name. Both
 * setAddress overloads load the data and then open the picker. The selected wheel indexes are
 * looked up in the bean lists to fill the TextView, and one overload also sends the names and ids
 * to a Handler.
 */
package com.beltevo.alzf.shoujilinquan.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.MyApplication;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AddressUtils {

    /**
     * Province names in JSON order; index i here matches index i in provinceList and the outer
     * index of every nested list below.
     */
    private List<String> provinceNameList = new ArrayList<>();//省集合
    private List<AddressBean> provinceList = new ArrayList<>();//省集合

    /**
     * Working list of one province's city names, replaced by a fresh list for each province so
     * entries already stored in citiesNameList keep their contents.
     */
    private List<String> citieNames;//市集合

    /**
     * citiesNameList.get(i) holds the city names of province i, fed to the second picker wheel.
     */
    private List<List<String>> citiesNameList = new ArrayList<>();//省-市集合
    /**
     * citiesList.get(i).get(j) is the AddressBean of city j in province i, at the same indexes as
     * citiesNameList.
     */
    private List<List<AddressBean>> citiesList = new ArrayList<>();

    /**
     * Working list of one city's district names, replaced for each city before it is filled.
     */
    private List<String> areaNames;//区集合

    /**
     * areasNameListsList.get(i).get(j) holds the district names of city j in province i, fed to
     * the third wheel.
     */
    private List<List<List<String>>> areasNameListsList = new ArrayList<>();//省 -市-区集合

    /**
     * areas, cities, areasList and areasNameList are working lists used only while getData runs;
     * each gets a new list before use because the outer lists keep references to them.
     */
    private List<AddressBean> areas;//区的集合
    private List<AddressBean> cities;//城市集合

    private List<List<AddressBean>> areasList;//区集合
    /**
     * areasListsList.get(i).get(j).get(k) is district k of city j in province i, read back by the
     * picker listener.
     */
    private List<List<List<AddressBean>>> areasListsList = new ArrayList<>();//区集合
    private List<List<String>> areasNameList;//区的集合

    /**
     * 从assert文件夹中读取省市区json文件，然后转化为json串
     *
     * @return
     */
    private String getAssetsData(String path) {
        // Stays empty if the asset can't be opened or read, since the IOException is only logged.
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

    /**
     * Loads the whole data set on the first call only; later calls keep the lists already built.
     * Each setAddress call runs this, so every picker shows each province once.
     */
    public void getData() {
        if (!provinceList.isEmpty()) {
            return;
        }
        String assetsData = getAssetsData("citys.json");

        Gson gson = new Gson();

        // Parses the asset as a JSON array of provinces, each holding a city list, and each city
        // holding a district list.
        List<CitysBean> citysBeanList = gson.fromJson(assetsData, new TypeToken<List<CitysBean>>() {
        }.getType());

        /**
         * 添加省份数据
         */
        for (int i = 0; i < citysBeanList.size(); i++) {
            AddressBean addressBean = new AddressBean(citysBeanList.get(i).getRegion_id(),citysBeanList.get(i).getRegion_name());
            provinceList.add(addressBean);
            provinceNameList.add(citysBeanList.get(i).getRegion_name());

            // New per-province lists are needed because citiesList and the other outer lists store
            // these references; reusing one list would make every province share the same cities.
            cities = new ArrayList<>();
            citieNames = new ArrayList<>();

            areasList = new ArrayList<>();//省-市--区集合
            areasNameList = new ArrayList<>();
            /**
             * 添加城市数据
             */
            for (int j = 0; j < citysBeanList.get(i).getCity().size(); j++) {
                AddressBean addressBean1 = new AddressBean(citysBeanList.get(i).getCity().get(j).getRegion_id(),citysBeanList.get(i).getCity().get(j).getRegion_name());
                cities.add(addressBean1);
                citieNames.add(citysBeanList.get(i).getCity().get(j).getRegion_name());

                /**
                 * 添加地区数据
                 */
                areas = new ArrayList<>();
                areaNames = new ArrayList<>();
                for (int k=0;k<citysBeanList.get(i).getCity().get(j).getDistrict().size();k++) {
                    AddressBean addressBean2 = new AddressBean(citysBeanList.get(i).getCity().get(j).getDistrict().get(k).getRegion_id(),citysBeanList.get(i).getCity().get(j).getDistrict().get(k).getRegion_name());
                    areas.add(addressBean2);
                    areaNames.add(citysBeanList.get(i).getCity().get(j).getDistrict().get(k).getRegion_name());
                }
                areasList.add(areas);
                areasNameList.add(areaNames);

            }
            // All four outer lists gain one entry per province in the same order, keeping index i
            // aligned with provinceList; e.g. after the second province each has size 2.
            areasListsList.add(areasList);
            areasNameListsList.add(areasNameList);
            citiesList.add(cities);
            citiesNameList.add(citieNames);
        }
    }

    /**
     * 获取省份列表
     * @return
     */
    public List<AddressBean> getProvinceList(){
        // Returns the field itself, so a caller's changes show up in the picker lookups.
        return provinceList;
    }

    /**
     * 获取城市列表
     * @return
     */
    public List<List<AddressBean>> getCitiesList(){
        return citiesList;
    }

    /**
     * 获取地区列表
     * @return
     */
    public List<List<List<AddressBean>>> getAreasListsList(){
        return areasListsList;
    }


    /**
     * 地址选择器
     * @param view
     * @param context
     */
    public void setAddress(final TextView view, Context context, final Handler handler) {

        // The lists must be loaded before setPicker reads them; the listener below also indexes
        // into them.
        getData();

        OptionsPickerView build = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1, options2 and options3 are wheel positions; e.g. 2, 0, 3 picks the
                // third province, its first city and that city's fourth district, read from the
                // bean lists at the same indexes as the name lists shown.
                String province = getProvinceList().get(options1).getRegion_name();
                String city = getCitiesList().get(options1).get(options2).getRegion_name();
                String area = getAreasListsList().get(options1).get(options2).get(options3).getRegion_name();

                String province_id = getProvinceList().get(options1).getRegion_id();
                String city_id = getCitiesList().get(options1).get(options2).getRegion_id();
                String area_id = getAreasListsList().get(options1).get(options2).get(options3).getRegion_id();

                // what = 1 tags this message; the receiver reads names and ids from the Bundle
                // under the six keys set below.
                Message message = handler.obtainMessage();
                message.what = 1;
                Bundle bundle = new Bundle();
                bundle.putString("province",province);
                bundle.putString("city",city);
                bundle.putString("area",area);

                bundle.putString("province_id",province_id);
                bundle.putString("city_id",city_id);
                bundle.putString("area_id",area_id);
                message.setData(bundle);
                handler.sendMessage(message);

                // Names are joined with no separator, so province A, city B and district C show as
                // ABC.
                String tv = getProvinceList().get(options1).getRegion_name() +
                        getCitiesList().get(options1).get(options2).getRegion_name()
                        + getAreasListsList().get(options1).get(options2).get(options3).getRegion_name();

                view.setText(tv);
            }
        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("城市选择")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setContentTextSize(16)//滚轮文字大小
                .setLineSpacingMultiplier(1.4f)//设置两横线上下间距
                .setCyclic(false, false, false)//循环与否
                .setOutSideCancelable(true)//点击外部dismiss default true
                .build();
        // The three name lists must stay index-aligned with the bean lists read in the listener,
        // or the listener reports a different region than the one shown.
        build.setPicker(provinceNameList, citiesNameList, areasNameListsList);
        build.show();
    }

    /**
     * Same picker as the Handler overload, but it only fills the TextView: it sends no message and
     * sets no line spacing.
     */
    public void setAddress(final TextView view, Context context) {

        getData();

        OptionsPickerView build = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String province = getProvinceList().get(options1).getRegion_name();
                String city = getCitiesList().get(options1).get(options2).getRegion_name();
                String area = getAreasListsList().get(options1).get(options2).get(options3).getRegion_name();

                String province_id = getProvinceList().get(options1).getRegion_id();
                String city_id = getCitiesList().get(options1).get(options2).getRegion_id();
                String area_id = getAreasListsList().get(options1).get(options2).get(options3).getRegion_id();

                String tv = getProvinceList().get(options1).getRegion_name() +
                        getCitiesList().get(options1).get(options2).getRegion_name()
                        + getAreasListsList().get(options1).get(options2).get(options3).getRegion_name();

                view.setText(tv);
            }
        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("城市选择")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setContentTextSize(16)//滚轮文字大小
                .setCyclic(false, false, false)//循环与否
                .setOutSideCancelable(true)//点击外部dismiss default true
                .build();
        // Uses the same shared lists as the other overload, so both show identical data.
        build.setPicker(provinceNameList, citiesNameList, areasNameListsList);
        build.show();
    }
}
