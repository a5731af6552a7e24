/*
 * Hosts the recruitment screen: a toolbar with a back action, two tab rows, and a container that
 * shows MyZhaopinFragment or MyZhaopinfragment2. onCreate binds the views, sets up the toolbar,
 * shows the first fragment and registers the activity as click listener for both tab rows. onClick
 * swaps the fragment and moves the visible underline and the highlight colour to the tapped tab.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class MyZhaopinMangerActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.rl_gongsiMsg)
    RelativeLayout rl_gongsiMsg;
    @BindView(R.id.rl_gongsiZhiwei)
    RelativeLayout rl_gongsiZhiwei;
    @BindView(R.id.tv_gognsimsg)
    TextView tv_gognsimsg;
    @BindView(R.id.tv_gognsizhiwei)
    TextView tv_gognsizhiwei;
    @BindView(R.id.vv1)
    View vv1;
    @BindView(R.id.vv2)
    View vv2;
    Intent intent;
    Context context;
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_zhaopin_manger);

        ButterKnife.bind(this);
        intent = getIntent();
        context = getApplicationContext();
        // The back image's click only calls finish, closing this screen.
        toolbar.setMainTitle("我的招聘").setLeftImage(R.drawable.back).setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // No indicator or text colour is set here, so the first tab's look before any click comes
        // from the layout.
        replaceFragment(new MyZhaopinFragment());

        rl_gongsiMsg.setOnClickListener(this);
        rl_gongsiZhiwei.setOnClickListener(this);
    }

    /**
     * replace removes whatever fragment is in main_container. Every caller passes a new instance,
     * so tapping the tab that is already selected still builds a fresh fragment, and a new
     * MyZhaopinFragment fetches page 0 again.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentManager FMs = getSupportFragmentManager();
        FragmentTransaction MfragmentTransactions = FMs.beginTransaction();//开启事务(管理)
        MfragmentTransactions.replace(R.id.main_container, fragment);//替换
        // commit schedules the transaction, so the swap takes effect later on the main thread
        // rather than within this call.
        MfragmentTransactions.commit();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_gongsiMsg:
                replaceFragment(new MyZhaopinFragment());
                vv1.setVisibility(View.VISIBLE);
                vv2.setVisibility(View.GONE);
                // The selected tab's text turns red (236, 42, 3) and the other tab's text grey
                // (77, 77, 77); vv1 and vv2 are shown and hidden to match.
                tv_gognsimsg.setTextColor(Color.rgb(236, 42, 3));
                tv_gognsizhiwei.setTextColor(Color.rgb(77, 77, 77));
                break;
            case R.id.rl_gongsiZhiwei:
                replaceFragment(new MyZhaopinfragment2());
                vv2.setVisibility(View.VISIBLE);
                vv1.setVisibility(View.GONE);
                tv_gognsizhiwei.setTextColor(Color.rgb(236, 42, 3));
                tv_gognsimsg.setTextColor(Color.rgb(77, 77, 77));
                break;
        }
    }
}
