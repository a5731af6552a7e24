/*
 * Shows the signed-in user's name and avatar above a list of seven menu entries, and opens another
 * screen when one is tapped. onCreate sets the layout, binds the annotated views, then calls
 * initView, which reads user state from static fields of MyFragment and builds the adapter from
 * the matching texts and pictures arrays. Taps are handled by position. Several entries first
 * check MyFragment.is_superior or MyFragment.level and show a toast instead of navigating when the
 * value is 0.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.RVMyAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.MyInfo;
import com.beltevo.alzf.shoujilinquan.ui.fragment.MyFragment;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.GlideCircleTransform;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DHMActivity extends BaseActvity {


    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.iv_user)
    ImageView iv_user;
    @BindView(R.id.tv_user)
    TextView tv_user;
    @BindView(R.id.rv_earnings)
    RecyclerView rv_earnings;
    /**
     * Copied once from MyFragment in initView; later changes to those static fields do not reach
     * this screen.
     */
    String useName;
    String url;

    RVMyAdapter adapter;

    /**
     * Menu labels in display order: shop owner code, customer statistics, activate member,
     * earnings details, customer area, earnings withdrawal, inviter. Each index is also the case
     * number in the click switch.
     */
    private String[] texts = {"店主码", "客户统计",  "激活会员","收益明细",
       "客户专区", "收益提现","邀请人"};
    /**
     * Icons for the labels above, matched by index; setMyInfoList reads pictures[i] for every i
     * below texts.length, so this array must be at least as long as texts.
     */
    private int[] pictures = {R.drawable.member1, R.drawable.member2,
            R.drawable.member3, R.drawable.member4, R.drawable.member5,
            R.drawable.member6, R.drawable.member7};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dhm);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        toolbar.setMainTitle("村卖匠")
                .setLeftImage(R.drawable.back)
                .setLeftTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        useName = MyFragment.userName;
        url = MyFragment.imageUrl;
        tv_user.setText(useName);
        // Glide shows login_head while loading and if the load fails, and applies
        // GlideCircleTransform before placing the image in iv_user.
        Glide.with(this).load(url).error(R.drawable.login_head).placeholder(R.drawable.login_head).transform(new GlideCircleTransform(this)).into(iv_user);

        setMyInfoList();
        ManageUtils.setVerticalManage(rv_earnings, 4);
         // The order of this freshly built list decides which switch case handles each tapped row.
         adapter = new RVMyAdapter(setMyInfoList(),2);
                adapter.isMy(false);
                rv_earnings.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseViewHolder.OnViewClickListener() {
                    @Override
                    public void onViewClick(View view, int position) {
                        // Positions follow the texts array, so reordering texts or pictures means
                        // reordering these cases.
                        switch (position) {
                            case 0:
                                // Both checks must pass, in this order: a superior flag of 0 is
                                // reported before a level of 0, and either one returns without
                                // opening InvitationCodeActivity.
                                if (MyFragment.is_superior==0){
                                    ToastUtil.makeText(DHMActivity.this,"请先确认上级是否正确？");
                                    return;
                                }
                                if (MyFragment.level==0) {
                                    ToastUtil.makeText(DHMActivity.this, "请先激活");
                                    return;
                                }
                                IntentUtils.startActivity(InvitationCodeActivity.class);

                                //邀请码
                                break;
                            // Customer statistics opens with no precondition, as does earnings
                            // details in case 3.
                            case 1:
                                IntentUtils.startActivity(TeamActivity.class);
                                //客户统计
                                break;

                            case 2:
                                // Activating a member checks only the superior flag, not the
                                // level.
                                if (MyFragment.is_superior==0){
                                    ToastUtil.makeText(DHMActivity.this,"请先确认上级是否正确？");
                                    return;
                                }

                                //激活会员
                                IntentUtils.startActivity(ActivationMemberActivity.class);
                                break;
                            case 3:
                                // 收益明细
                                IntentUtils.startActivity(BonusDetailsActivity.class);
                                break;
                            // The customer area has the same superior-only check as case 2.
                            case 4:
                                if (MyFragment.is_superior==0){
                                    ToastUtil.makeText(DHMActivity.this,"请先确认上级是否正确？");
                                    return;
                                }

                                IntentUtils.startActivity(MemberAreaActivity.class);
                                //客户专区
                                break;

                            case 5:
                                // 收益提现
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("isBonus", true);
                                IntentUtils.startActivity(BalanceActivity.class, bundle);
                                break;
                            case 6:

                              // The inviter entry never blocks: with is_superior 0 it opens
                              // TopTuijianmaActivity, otherwise TopRenActivity.
                              if (MyFragment.is_superior==0){

                                  IntentUtils.startActivity(TopTuijianmaActivity.class);

                              }else {
                                  IntentUtils.startActivity(TopRenActivity.class);
                              }
                                //邀请人
                                break;


                        }
                    }
                });
    }

    /**
     * Builds a new list on each call, pairing pictures[i] with texts[i]; with seven labels it
     * returns seven MyInfo items in label order.
     */
    private List<MyInfo> setMyInfoList() {
        List<MyInfo> myInfoList = new ArrayList<>();
        for (int i = 0; i < texts.length; i++) {
            MyInfo myInfo = new MyInfo(pictures[i], texts[i]);
            myInfoList.add(myInfo);
        }
        return myInfoList;
    }

}
