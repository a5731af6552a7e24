/*
 * Screen showing the user's membership status: onCreate sets the layout, binds views with Butter
 * Knife, then initView derives isActivation from MyFragment.level and the member id from stored
 * preferences before setText fills in the avatar, name, id text and button. The avatar URL, user
 * name and level come from static fields of MyFragment, so the values they hold when this screen
 * opens are what it shows. Tapping the button opens MemberAreaActivity only while the user is not
 * activated.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.ui.fragment.MyFragment;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.GlideCircleTransform;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;

public class ActivationMemberActivity extends BaseActvity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_member_num)
    TextView tv_member_num;
    @BindView(R.id.tv_btn)
    TextView tv_btn;
    /**
     * Defaults to false and is set only in initView. It decides both the displayed state and
     * whether the button navigates.
     */
    boolean isActivation;
    String memberNum ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activation_member);
        // Binding must come before initView, which uses the bound toolbar and text views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        //判断是不是会员
        if (MyFragment.level!=0){
            isActivation = true;
        }
        // 会员Id
         memberNum = SharedPreferencesUtils.getUid(this)+"";
        // The toolbar's left image acts as a back button that finishes the activity.
        toolbar.setMainTitle("激活会员").setLeftImage(R.drawable.back).setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_btn.setOnClickListener(this);
        setText(isActivation);
    }

    /**
     * The parameter shadows the field of the same name. The only caller passes the field itself.
     */
    private void setText(boolean isActivation) {

        Glide.with(this).load(MyFragment.imageUrl).placeholder(R.drawable.login_head).
                error(R.drawable.login_head).transform(new GlideCircleTransform(this)).into(iv_head);
        tv_name.setText("用户名：" + MyFragment.userName);
        if (isActivation) {   //已激活
            tv_member_num.setTextColor(getResources().getColor(R.color.member_red));
            tv_member_num.setText("会员Id:" + memberNum);
            tv_btn.setBackground(getResources().getDrawable(R.drawable.background_member_gray));
            tv_btn.setText("激活成功");
        } else {   //未激活
            tv_member_num.setTextColor(getResources().getColor(R.color.text_9));
            tv_member_num.setText("未激活会员");
            tv_btn.setBackground(getResources().getDrawable(R.drawable.background_member_red));
            tv_btn.setText("激活会员");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_btn:
                if (!isActivation){
                    IntentUtils.startActivity(MemberAreaActivity.class);
                }
                break;
        }
    }
}
