/*
 * Shows the user's order list by placing an OrderFragment into home_order beneath a toolbar whose
 * back arrow finishes the activity. A back press also closes the activity rather than leaving an
 * empty container.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.ui.fragment.OrderFragment;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class OrderWMActivity extends BaseActvity{


    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_wm);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        toolbar.setMainTitle("我的订单")
                .setLeftImage(R.drawable.back)
                .setLeftTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        showFragmentManager(new OrderFragment());

    }
    /**
     * The transaction is added to the back stack, so a later back press first undoes this replace.
     */
    public void showFragmentManager(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.home_order, fragment);

        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }
    /**
     * super pops the back-stack entry added by showFragmentManager, then finish closes the
     * activity, so one back press leaves the screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
