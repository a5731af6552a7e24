/*
 * Screen that inflates activity_apply_horse_man and binds its toolbar, five text inputs, four
 * image views and an apply button through ButterKnife. onCreate sets the layout, binds the views,
 * then calls initView, so view setup placed there can use the bound fields.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class ApplyHorseManActivity extends BaseActvity {

    /**
     * Bound to the id toolBar, spelled with a capital B, unlike the toolbar id on the address
     * screen.
     */
    @BindView(R.id.toolBar)
    MyToolbar toolbar;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_sex)
    EditText et_sex;
    @BindView(R.id.et_age)
    EditText et_age;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_ID)
    EditText et_ID;
    @BindView(R.id.iv_front_ID)
    ImageView iv_front_ID;
    @BindView(R.id.iv_side_ID)
    ImageView iv_side_ID;
    @BindView(R.id.iv_hand_ID)
    ImageView iv_hand_ID;
    @BindView(R.id.iv_health_certificate)
    ImageView iv_health_certificate;
    @BindView(R.id.btn_apply)
    Button btn_apply;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_horse_man);

        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {

    }
}
