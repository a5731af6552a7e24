/*
 * Lists notices for one city and opens a notice's full text on tap. onCreate calls APIUtil.init,
 * then initView attaches the adapter to notificationCenterInfoList. initData then reads cityName
 * and sends the notice request, whose reply is appended to that same list. A tap copies the row's
 * title, time and content into a Bundle for NotificationContentActivity.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.NotificationCenterAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.NotificationCenterInfo;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.NoticeBean;
import com.beltevo.alzf.shoujilinquan.ui.view.ActionBarView;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * 通知中心
 */
public class NotificationCenterActivity extends BaseActvity {

    @BindView(R.id.lv_notification_center)
    ListView lv_notification_center;

    @BindView(R.id.actionBar)
    ActionBarView actionBarView;

    /**
     * City sent as cityname; it comes from the Bundle stored under the intent key bundle.
     */
    String cityName;
    private List<NotificationCenterInfo> notificationCenterInfoList = new ArrayList<>();
    NotificationCenterAdapter adapter;
    /**
     * Request body kept as a field; setNoticeBody overwrites its one key, so repeated calls never
     * add fields.
     */
    HashMap<String, String> noticeBody = new HashMap<>();

    /**
     * Scratch values for the loop in getNoticeResult; after a reply they hold the last notice's
     * fields.
     */
    String imageUrl;
    String title;
    String time;
    String content;

    Gson gson = new Gson();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_center);
        ButterKnife.bind(this);
        // Called before initData, which sends the first request through APIUtil.
        APIUtil.init(this);

        initView();

        initData();

    }

    private void initView() {
        actionBarView.initActionBar(true, "通知中心");
        adapter = new NotificationCenterAdapter(notificationCenterInfoList, this);
        lv_notification_center.setAdapter(adapter);
        lv_notification_center.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's text goes under the title key; the image URL is not passed on.
                Bundle bundle = new Bundle();
                bundle.putString("title", notificationCenterInfoList.get(position).getText());
                bundle.putString("time", notificationCenterInfoList.get(position).getTime());
                bundle.putString("content", notificationCenterInfoList.get(position).getContent());
                startActivity(NotificationContentActivity.class, bundle);

            }
        });
    }

    private void initData() {
        // The intent must carry a Bundle under bundle, because getBundleExtra returns null
        // otherwise and getString then throws NullPointerException.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        cityName = bundle.getString("cityName");

        getNoticeResult();

    }

    private void setNoticeBody() {
        noticeBody.put("cityname", cityName);
    }

    private void getNoticeResult() {
        setNoticeBody();
        APIUtil.getResult("notice", noticeBody, new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("body", gson.toJson(response.body()));
                // Each msg entry becomes one row appended after the existing ones; the list is
                // never cleared, and getNoticeResult runs only from initData.
                NoticeBean noticeBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<NoticeBean>() {
                }.getType());

                for (NoticeBean.MsgBean msgBean : noticeBean.getMsg()) {
                    imageUrl = msgBean.getImg();
                    title = msgBean.getTitle();
                    time = msgBean.getAddtime();
                    content = msgBean.getContent();

                    NotificationCenterInfo notificationCenterInfo = new NotificationCenterInfo(imageUrl, title, time, content);
                    notificationCenterInfoList.add(notificationCenterInfo);
                }
                adapter.notifyDataSetChanged();
            }

            // Error, failure and bad JSON leave the list as it is, with no message.
            @Override
            public void error(Response<Object> response) {

            }

            @Override
            public void failure(Throwable t) {

            }

            @Override
            public void jsonFail(Exception e) {

            }
        });
    }
}
