/*
 * Shows the IssueAllInfo list passed in through the intent and, on a tap, opens a screen chosen by
 * the tapped item's attributes code. onCreate inflates the layout and binds the views, then calls
 * initView. initView sets up the toolbar, reads the list and the lng/lat pair, and attaches an
 * IssueAllAdapter. The click listener reads issueAllInfoList by adapter position, so the field and
 * the adapter must hold the same list.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.IssueAllAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.IssueAllInfo;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多分类
 */

public class SecondMoreActivity extends BaseActvity{

    @BindView(R.id. toolbar)
    MyToolbar toolbar;
    @BindView(R.id. rv_second_more)
    RecyclerView rv_second_more;
    /**
     * Replaced in initView by the list from the intent, so this empty list is only what the field
     * holds until then.
     */
    List<IssueAllInfo> issueAllInfoList = new ArrayList<>();
    IssueAllAdapter adapter;
    /**
     * Read once in initView and forwarded only to the screens opened for codes 9, 2 and 3.
     */
    double lat;
    double lng;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_more);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout. It must also come before initView, which uses toolbar and rv_second_more.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        toolbar.setMainTitle("更多分类")
                .setLeftImage(R.drawable.back)
                .setLeftTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });

        // The cast is unchecked, so the element type is not verified here and a wrongly typed
        // extra only fails later, when an item is read.
        issueAllInfoList = (List<IssueAllInfo>) IntentUtils.getSerializable(this,"allClassList");
        lng = IntentUtils.getDouble(this,"lng");
        lat = IntentUtils.getDouble(this,"lat");
        ManageUtils.setVerticalManage(rv_second_more,5);
        // The adapter gets the same list instance that the click listener indexes, which keeps tap
        // positions aligned with items.
        adapter = new IssueAllAdapter(issueAllInfoList);
        rv_second_more.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseViewHolder.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                // Codes other than 9, 1, 2, 3, 6 and 7 match no branch, and the tap does nothing.
                // For example, an item with code 3 starts WMActivity with its id and name plus lng
                // and lat.
                int attributes = issueAllInfoList.get(position).getAttributes();
                if(attributes == 9){
                    //二手
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("attributes",9);
                    bundle2.putString("id",issueAllInfoList.get(position).getId());
                    bundle2.putString("name",issueAllInfoList.get(position).getName());
                    bundle2.putDouble("lng",lng);
                    bundle2.putDouble("lat",lat);
                    IntentUtils.startActivity(SecondActivity.class,bundle2);
                }else if(attributes == 1){
                    //商品
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("id",issueAllInfoList.get(position).getId());
                    // For code 1 the name goes under "title" rather than "name", type is fixed at
                    // 2, and no coordinates are sent.
                    bundle2.putString("title",issueAllInfoList.get(position).getName());
                    bundle2.putInt("type",2);
                    IntentUtils.startActivity(SPActivity.class,bundle2);
                }else if (attributes == 2){
                    //商店
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("id",issueAllInfoList.get(position).getId());
                    bundle2.putString("name",issueAllInfoList.get(position).getName());
                    bundle2.putDouble("lng",lng);
                    bundle2.putDouble("lat",lat);
                    IntentUtils.startActivity(SDActivity.class,bundle2);
                }else if (attributes == 3){
                    //外卖
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("id",issueAllInfoList.get(position).getId());
                    bundle2.putString("name",issueAllInfoList.get(position).getName());
                    bundle2.putDouble("lng",lng);
                    bundle2.putDouble("lat",lat);
                    IntentUtils.startActivity(WMActivity.class,bundle2);
                }else if (attributes == 6){
                    //求职
                    Bundle bundle2 = new Bundle();
                    // Codes 6 and 7 both open TCActivity and differ only in the attributes int and
                    // the idtype string they put.
                    bundle2.putString("id",issueAllInfoList.get(position).getId());
                    bundle2.putString("name",issueAllInfoList.get(position).getName());
                    bundle2.putInt("attributes",6);
                    bundle2.putString("idtype","求职");
                    IntentUtils.startActivity(TCActivity.class,bundle2);
                }else if (attributes == 7){
                    //其它
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("id",issueAllInfoList.get(position).getId());
                    bundle2.putString("name",issueAllInfoList.get(position).getName());
                    bundle2.putInt("attributes",7);
                    bundle2.putString("idtype","其它");
                    IntentUtils.startActivity(TCActivity.class,bundle2);
                }

            }
        });
    }
}
