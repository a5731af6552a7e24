/*
 * Shows the review state of a shop application, using the intent extras "status", "shopType" and
 * "fail_reason". The status values "0", "1" and "2" each set a message. Only for "2" does the
 * message also become clickable, reopening ApplyShopActivity with types taken from shopType and
 * closing this screen. Any other status leaves tv_status as the layout defines it, with no click
 * listener.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;

public class AuditShopActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.tv_status)
    TextView tv_status;
    String shoptype;
    String status;
    String fail_reason;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_shop);
        ButterKnife.bind(this);
        initView();
    }
    private void initView(){
        // Used only inside the click listener set up for a rejected application.
        shoptype=IntentUtils.getString(this,"shopType");
        Log.e("shoptype",IntentUtils.getString(this,"shopType"));
        status=IntentUtils.getString(this,"status");
        toolbar.setMainTitle("审核状态").setLeftImage(R.drawable.back).setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Compared as strings, so the status extra must be exactly "0", "1" or "2" to change the
        // text.
        if (status.equals("0")){
            tv_status.setText("平台正在审核");
        }else if (status.equals("1")){
            tv_status.setText("审核通过");
        }else if (status.equals("2")){
            // fail_reason is read only in the rejected case and goes straight into the message.
            fail_reason=IntentUtils.getString(this,"fail_reason");
            tv_status.setText("审核未通过："+fail_reason+"     点击可重新编辑");
            tv_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle=new Bundle();
                    // shopType "0" maps to types 1 and any other value maps to types 2, the same
                    // two values ApplyShopCheckActivity sends.
                    if (shoptype.equals("0")){
                        bundle.putInt("types",1);
                    }else{
                        bundle.putInt("types",2);
                    }
                    // Fixed values "100" and "10" are sent with the bundle for ApplyShopActivity
                    // to read.
                    bundle.putString("update","100");
                    bundle.putString("shop_exit","10");
                    IntentUtils.startActivity(ApplyShopActivity.class,bundle);
                    // Replaces this screen, so going back does not return to the rejected-status
                    // view.
                    finish();
                }
            });
        }
    }
}
