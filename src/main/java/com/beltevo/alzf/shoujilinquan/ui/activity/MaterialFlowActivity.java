package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

/**
 * Logistics screen of a mall order. It is opened without extras and there is no tracking
 * endpoint, so it only tells the user that no logistics information is available.
 */
public class MaterialFlowActivity extends BaseActvity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_flow);
        // The views are looked up directly. The layout must contain toolbar and tv_text, or these
        // return null and the calls below throw.
        MyToolbar toolbar = (MyToolbar) findViewById(R.id.toolbar);
        TextView tv_text = (TextView) findViewById(R.id.tv_text);
        // The back arrow only finishes this activity.
        toolbar.setMainTitle("查看物流")
                .setLeftImage(R.drawable.back)
                .setLeftTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        tv_text.setText("暂无物流信息");
    }
}
