/*
 * Lets the user pick one of two application kinds and opens ApplyShopActivity for it. initView
 * reads the "shop_exit" extra once and registers this activity as the click listener for both text
 * views. onClick maps tv_apply_shop to types 1 and tv_apply_wholesaler to types 2, and setBundle
 * passes shop_exit on unchanged. This screen then closes.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;

public class ApplyShopCheckActivity extends BaseActvity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.tv_apply_shop)
    TextView tv_apply_shop;
    @BindView(R.id.tv_apply_wholesaler)
    TextView tv_apply_wholesaler;

    /**
     * Read once in initView and copied into every bundle that setBundle builds.
     */
    String shop_exit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_shop_check);
        ButterKnife.bind(this);
        initView();
    }
    private void initView(){
        shop_exit=IntentUtils.getString(this,"shop_exit");
        toolbar.setMainTitle("申请商家").setLeftImage(R.drawable.back).setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both options share the onClick below, which tells them apart by view id.
        tv_apply_shop.setOnClickListener(this);
        tv_apply_wholesaler.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_apply_shop:
                IntentUtils.startActivity(ApplyShopActivity.class,setBundle(1));
                // Finishing after the start means going back from ApplyShopActivity skips this
                // choice screen.
                finish();
                break;
            case R.id.tv_apply_wholesaler:
                IntentUtils.startActivity(ApplyShopActivity.class,setBundle(2));
                finish();
                break;
        }
    }
    /**
     * types is 1 or 2 as chosen in onClick; shop_exit is forwarded as received.
     */
    private Bundle setBundle(int types){
        Bundle bundle=new Bundle();
        bundle.putInt("types",types);
        bundle.putString("shop_exit",shop_exit);
        return bundle;
    }
}
