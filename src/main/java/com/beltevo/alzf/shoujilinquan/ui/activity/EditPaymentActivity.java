/*
 * Shows the activity_edit_payment layout and does nothing else: it binds no views and sets no
 * listeners.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.os.Bundle;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;

public class EditPaymentActivity extends BaseActvity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_payment);
    }
}
