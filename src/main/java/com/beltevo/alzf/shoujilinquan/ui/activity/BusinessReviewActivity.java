/*
 * Shows the business review layout and nothing more; onCreate only sets the content view, with no
 * binding, data loading or listeners.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.os.Bundle;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;

public class BusinessReviewActivity extends BaseActvity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_review);
    }

}
