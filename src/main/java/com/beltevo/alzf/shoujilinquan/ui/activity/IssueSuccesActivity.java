/*
 * Shows the confirmation screen after a posting, titled with the "title" extra, and sends the user
 * onward based on the "type" extra. initView must run after ButterKnife.bind because it uses the
 * bound toolbar, button and text view. The toolbar's left click, the button and the back key all
 * lead to setBack.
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
import com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin.ZhaopinFragment;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;

public class IssueSuccesActivity extends BaseActvity implements View.OnClickListener{
    @BindView(R.id.btn_home)
    Button btn_home;
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    /**
     * Both are read once in initView; type decides the button label and where setBack goes.
     */
    String type;
    String title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue_succes);
        ButterKnife.bind(this);
        initView();
    }
    private void initView(){
        title= IntentUtils.getString(this,"title");
        type=IntentUtils.getString(this,"type");
        toolbar.setMainTitle(title)
                .setLeftImage(R.drawable.back)
                .setLeftTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setBack();
                    }
                });
        btn_home.setOnClickListener(this);
        tv_name.setText(title);
        // The literal comes first, so a missing (null) type simply falls to the else branch.
        if ("addqiye".equals(type)){
            btn_home.setText("返回大厅");
        }else {
            btn_home.setText("返回主页");
        }
    }

    @Override
    public void onClick(View v) {
        // Only btn_home is registered with this listener, so the switch has a single case.
        switch (v.getId()){
            case R.id.btn_home:
                setBack();
                break;
        }
    }

    private void setBack(){
        // The same "addqiye" check as in initView, so the label and the destination always agree.
        if ("addqiye".equals(type)){
            Class mClass=ZhaopinFragment.class;
            Bundle bundle=new Bundle();
            startActivity(mClass,bundle);
        }else {
            Bundle bundle=new Bundle();
            // index 0 is passed to MainActivity; any other type, including null, lands here.
            bundle.putInt("index", 0);
            startActivity(MainActivity.class,bundle);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setBack();
    }
}
