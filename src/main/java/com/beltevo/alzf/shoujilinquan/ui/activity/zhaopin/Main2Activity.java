package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.os.Bundle;

import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.ui.activity.MainActivity;

/**
 * Leaves the job board for the app's main screen: the String extra "index" (e.g. "0") becomes
 * the int "index" MainActivity opens its tab by.
 */
public class Main2Activity extends BaseActvity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String index = getIntent().getStringExtra("index");
        Bundle bundle = new Bundle();
        // Without the extra, tab 0 opens. A present extra must be integer text, or parseInt
        // throws.
        bundle.putInt("index", index == null ? 0 : Integer.parseInt(index));
        startActivity(MainActivity.class, bundle);
        // Finishing keeps this relay off the back stack.
        finish();
    }
}
