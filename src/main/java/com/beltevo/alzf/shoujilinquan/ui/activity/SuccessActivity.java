/*
 * Result screen whose title and buttons depend on the type int read through IntentUtils. Type 1
 * shows one title with both buttons, and type 2 shows another title with btn_go hidden. The title
 * chosen in initView fills both the toolbar and tv_name. In onClick, btn_home opens MainActivity
 * with index 0, and btn_go opens OrderAllActivity with index 4 only when type is 1.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;

public class SuccessActivity extends BaseActvity implements View.OnClickListener{
    @BindView(R.id. toolbar)
    MyToolbar toolbar;
    @BindView(R.id. btn_home)
    Button btn_home;
    @BindView(R.id. btn_go)
    Button btn_go;
    @BindView(R.id. tv_name)
    TextView tv_name;
    String title;
    /**
     * Kept as a field because onClick checks it again when btn_go is tapped.
     */
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        type = IntentUtils.getInt(this,"type");
//        1:售后成功，2:提现成功
        if(type==1){
            title = "申请售后成功";
            btn_home.setText("返回主页");
            btn_go.setText("继续处理");
        }else if(type==2){
            title = "提现成功";
            btn_home.setText("返回主页");
            btn_go.setVisibility(View.GONE);
        }
        // title comes from the branches above and is reused below for tv_name.
        toolbar.setMainTitle(title)
                .setLeftImage(R.drawable.back)
                .setLeftTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                      finish();
                    }
                });

        btn_home.setOnClickListener(this);
        tv_name.setText(title);

        btn_go.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_home:
                //首页
                Bundle bundle = new Bundle();
                bundle.putInt("index",0);
                // Uses this activity's two-argument startActivity, unlike the btn_go branch, which
                // goes through IntentUtils.
                startActivity(MainActivity.class,bundle);
                break;
            case R.id.btn_go:
                //继续处理
                if(type==1){
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("index",4);
                    IntentUtils.startActivity(OrderAllActivity.class,bundle2);
                }

                break;
        }
    }
}
