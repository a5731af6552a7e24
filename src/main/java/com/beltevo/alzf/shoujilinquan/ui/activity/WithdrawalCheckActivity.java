/*
 * Lets the user pick a withdrawal method and forwards the choice to WithdrawalActivity. initView
 * reads the isBonus and balance extras, and onClick passes both on unchanged, adding type 1 for
 * the Alipay row or type 2 for the bank row. This screen does not finish itself, so it stays
 * beneath the next one.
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

public class WithdrawalCheckActivity extends BaseActvity implements View.OnClickListener {

    boolean isBonus;//是否是分红

    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.tv_ali)
    TextView tv_ali;
    @BindView(R.id.tv_bank)
    TextView tv_bank;
    /**
     * Passed on as text and never parsed here.
     */
    private String balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_check);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        isBonus = IntentUtils.getBoolean(this, "isBonus");
        balance = IntentUtils.getString(this, "balance");
        toolbar.setMainTitle("选择提现方式").setLeftImage(R.drawable.back).setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tv_ali.setOnClickListener(this);
        tv_bank.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ali:
                // Each choice builds its own Bundle, so the two branches never share extras.
                Bundle bundle = new Bundle();
                bundle.putString("balance", balance);
                bundle.putInt("type", 1);
                bundle.putBoolean("isBonus", isBonus);
                IntentUtils.startActivity(WithdrawalActivity.class, bundle);
                break;
            case R.id.tv_bank:
                Bundle bundle_2 = new Bundle();
                bundle_2.putString("balance", balance);
                bundle_2.putInt("type", 2);
                bundle_2.putBoolean("isBonus", isBonus);
                IntentUtils.startActivity(WithdrawalActivity.class, bundle_2);
                break;
        }
    }
}
