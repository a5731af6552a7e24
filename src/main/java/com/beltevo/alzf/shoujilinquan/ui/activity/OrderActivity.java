/*
 * Shows one order under two tabs, status and details, and swaps a fragment in order_frame between
 * them. initView reads the shop name, order id, shop id and money from a bundle extra named
 * bundle, and reads pstype and my_order_type through IntentUtils, keeping all of them in fields.
 * It then opens the status tab and sets up the toolbar. Tapping a tab's text moves the indicator
 * image and the highlight colour to that tab and shows the matching fragment.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.ui.fragment.LoginFragment;
import com.beltevo.alzf.shoujilinquan.ui.fragment.OrderDetailsFragment;
import com.beltevo.alzf.shoujilinquan.ui.fragment.OrderStatusFragment;
import com.beltevo.alzf.shoujilinquan.ui.fragment.RegisterFragment;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;

public class OrderActivity extends BaseActvity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.tv_order_details)
    TextView tv_order_details;
    @BindView(R.id.tv_order_status)
    TextView tv_order_status;
    @BindView(R.id.image_order_details)
    ImageView image_order_details;
    @BindView(R.id.image_order_status)
    ImageView image_order_status;
    public int pstype;
    public int my_order_type;
    String shopName;
    /**
     * Holds the last fragment that one of the show methods placed in order_frame.
     */
    Fragment currentFragment;
    public String orderid, shopid, money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        // The intent must carry a bundle extra named bundle; each line fetches it again, and
        // without it getBundleExtra returns null and these lines throw NullPointerException.
        shopName = intent.getBundleExtra("bundle").getString("shopName");
        orderid = intent.getBundleExtra("bundle").getString("orderid");
        shopid = intent.getBundleExtra("bundle").getString("shopid");
        money = intent.getBundleExtra("bundle").getString("money");
        pstype = IntentUtils.getInt(this, "pstype");
        my_order_type = IntentUtils.getInt(this, "my_order_type");
        // The status fragment is shown first, before any tab tap, and the toolbar title is set
        // afterwards from shopName.
        showOrderStatusFragmentManager();
        // The left back image finishes the activity when tapped.
        toolbar.setMainTitle(shopName)
                .setLeftImage(R.drawable.back)
                .setLeftTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        tv_order_status.setOnClickListener(this);
        tv_order_details.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Details tab: hide the status indicator, show the details one, swap the two text
            // colours, then show the details fragment; the status case mirrors these steps.
            case R.id.tv_order_details:
                image_order_status.setVisibility(View.GONE);
                image_order_details.setVisibility(View.VISIBLE);
                tv_order_status.setTextColor(getResources().getColor(R.color.text));
                tv_order_details.setTextColor(getResources().getColor(R.color.orangeText));
                showOrderDetailsFragmentManager();
                break;
            case R.id.tv_order_status:
                image_order_status.setVisibility(View.VISIBLE);
                image_order_details.setVisibility(View.GONE);
                tv_order_status.setTextColor(getResources().getColor(R.color.orangeText));
                tv_order_details.setTextColor(getResources().getColor(R.color.text));
                showOrderStatusFragmentManager();
                break;
        }
    }

    /**
     * 显示订单状态fragment
     */
    private void showOrderStatusFragmentManager() {
        // Builds a new OrderStatusFragment, replaces whatever order_frame holds and records it in
        // currentFragment; commit schedules the change rather than applying it at once.
        if (!(currentFragment instanceof LoginFragment)) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            OrderStatusFragment orderStatusFragment = new OrderStatusFragment();
            fragmentTransaction.replace(R.id.order_frame, orderStatusFragment);
            fragmentTransaction.commit();
            currentFragment = orderStatusFragment;
        }
    }

    /**
     * 显示订单详情fragment
     */
    private void showOrderDetailsFragmentManager() {
        // Same steps as the status method, with a new OrderDetailsFragment placed in order_frame.
        if (!(currentFragment instanceof RegisterFragment)) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            OrderDetailsFragment orderDetailsFragment = new OrderDetailsFragment();
            fragmentTransaction.replace(R.id.order_frame, orderDetailsFragment);
            fragmentTransaction.commit();
            currentFragment = orderDetailsFragment;
        }
    }
}
