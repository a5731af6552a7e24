/*
 * Screen with two buttons that swap which fragment fills frame_shoucang, starting with a
 * DPFragment. The bundle extra's type picks the toolbar title: 1 sets isShoucang and shows one
 * title, and any other value shows the other. The first display and every button tap both go
 * through showFragmentManager, which replaces whatever fragment is already in the frame.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.ui.fragment.BBFragment;
import com.beltevo.alzf.shoujilinquan.ui.fragment.DPFragment;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

/**
 * 我的收藏
 */

public class ShouCangActivity extends BaseActvity implements View.OnClickListener{
    @BindView(R.id. toolbar)
    MyToolbar toolbar;
    @BindView(R.id. btn_bb)
    Button btn_bb;
    @BindView(R.id. btn_dp)
    Button btn_dp;
    /**
     * Public, and set in initView from the bundle's type; only type 1 makes it true.
     */
    public boolean isShoucang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shou_cang);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Reads the "bundle" extra directly, so the starting intent must carry a Bundle under that
        // key.
        if(getIntent().getBundleExtra("bundle").getInt("type")==1){
            isShoucang = true;
        }else{
            isShoucang = false;
        }
        if(isShoucang){ toolbar.setMainTitle("我的收藏"); }else{ toolbar.setMainTitle("浏览历史"); }
        toolbar.setLeftImage(R.drawable.back)
                .setLeftTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        btn_bb.setOnClickListener(this);
        btn_dp.setOnClickListener(this);
        showFragmentManager(new DPFragment());
    }

    public void showFragmentManager(Fragment fragment) {
        //得到fragmentManager对象
        FragmentManager fragmentManager = getSupportFragmentManager();
        //开启事务
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // replace removes the fragment already in the frame, and a new fragment instance is built
        // on each tap. The transaction is not added to the back stack, so Back leaves the screen
        // instead of restoring the earlier fragment.
        ft.replace(R.id.frame_shoucang,fragment);
        //提交事务
        ft.commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_bb:
                //宝贝
                showFragmentManager(new BBFragment());
                break;
            case R.id.btn_dp:
                //店铺
                showFragmentManager(new DPFragment());
                break;
        }

    }
}
