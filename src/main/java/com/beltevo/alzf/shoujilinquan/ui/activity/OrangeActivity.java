/*
 * Lists transaction entries for the logged-in user. onCreate binds views, initializes APIUtil,
 * titles the action bar, then posts the stored uid to the "orangewater" endpoint. The success
 * callback converts each returned entry into an OrangeInfo and sets a new OrangeAdapter on the
 * ListView only after the whole list is built. The failure callbacks are empty, so on error the
 * list stays unset.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.OrangeAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.OrangeInfo;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.OrangeWaterBean;
import com.beltevo.alzf.shoujilinquan.ui.view.ActionBarView;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class OrangeActivity extends BaseActvity {
    @BindView(R.id.actionBar)
    ActionBarView actionBarView;

    @BindView(R.id.lv_orange)
    ListView lv_orange;

    OrangeAdapter orangeAdapter;
    private List<OrangeInfo> orangeInfoList = new ArrayList<>();
    /**
     * Read from SharedPreferences in initData before the request body is built.
     */
    int uid;


    /**
     * text, time, money and type are overwritten for each entry in the loop and only pass values
     * into the OrangeInfo constructor.
     */
    String text;
    String time;
    double money;
    String type;

    /**
     * Request body shared by setBody and getOrangeWaterResult; it must hold uid before the request
     * is sent.
     */
    HashMap<String, String> body = new HashMap<>();

    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orange);
        ButterKnife.bind(this);
        // APIUtil is initialized before initData issues the request.
        APIUtil.init(this);
        initView();
        initData();
    }

    private void initView() {
        actionBarView.initActionBar(true, "桔子流水");
    }

    /**
     * Stores uid as text; for example, 42 becomes "42".
     */
    private void setBody() {
        body.put("uid", uid + "");
    }

    private void initData() {

        // uid must be read before setBody, since setBody copies its current value.
        uid = SharedPreferencesUtils.getUid(OrangeActivity.this);
        setBody();
        getOrangeWaterResult();


    }


    private void getOrangeWaterResult() {
        APIUtil.getResult("orangewater", body, new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {

                // The body is parsed from its toString() text into OrangeWaterBean.
                OrangeWaterBean orangeWaterBean = gson.fromJson(response.body().toString(), new TypeToken<OrangeWaterBean>() {
                }.getType());

                for (int i = 0; i < orangeWaterBean.getMsg().size(); i++) {

                    text = orangeWaterBean.getMsg().get(i).getTitile();
                    time = orangeWaterBean.getMsg().get(i).getAddtime();
                    // The price text is parsed to a double, so "12.5" gives 12.5. Text that is not
                    // a number makes parseDouble throw NumberFormatException, which stops the loop
                    // before the adapter is set.
                    money = Double.parseDouble(orangeWaterBean.getMsg().get(i).getPrice());
                    type = orangeWaterBean.getMsg().get(i).getType();

                    OrangeInfo orangeInfo = new OrangeInfo(text, time, money, type);
                    orangeInfoList.add(orangeInfo);

                }

                // The adapter is created once after the loop, so the ListView shows every entry
                // together.
                orangeAdapter = new OrangeAdapter(orangeInfoList, OrangeActivity.this);
                lv_orange.setAdapter(orangeAdapter);

            }

            @Override
            public void jsonFail(Exception e) {

            }

            @Override
            public void error(Response<Object> response) {

            }

            @Override
            public void failure(Throwable t) {

            }
        });
    }
}
