/*
 * Activity that only shows the account information layout after the base activity's creation, with
 * no views bound or clicks handled.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.os.Bundle;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;

public class AccountInformationActivity extends BaseActvity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_information);
    }
}
