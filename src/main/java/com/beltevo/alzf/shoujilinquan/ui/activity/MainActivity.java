package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.ui.fragment.FBDFragment;
import com.beltevo.alzf.shoujilinquan.ui.fragment.HomeFragment;
import com.beltevo.alzf.shoujilinquan.ui.fragment.MyFragment;
import com.beltevo.alzf.shoujilinquan.ui.fragment.NearbyFragment;
import com.beltevo.alzf.shoujilinquan.ui.fragment.ShoppingTrolleyFragment;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * Main screen with five bottom tabs: 0 home, 1 listings (FBDFragment), 2 nearby, 3 cart, 4 mine.
 * The tab comes from the int "index" inside the "bundle" extra; no extra means tab 0.
 */
public class MainActivity extends BaseActvity implements RadioGroup.OnCheckedChangeListener {

    private RadioGroup rg_main;
    /**
     * Positions match the tab numbers in the class comment. tabTexts, newFragment and the "tab" +
     * i tags all rely on this same order.
     */
    private RadioButton[] tabs = new RadioButton[5];
    private int[] tabTexts = {R.string.tab_home, R.string.tab_fbd, R.string.tab_nearby, R.string.tab_cart, R.string.tab_my};
    /**
     * -1 means no fragment has been shown yet, so the first showFragment never returns early.
     */
    private int currentIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        rg_main = (RadioGroup) findViewById(R.id.rg_main);
        tabs[0] = (RadioButton) findViewById(R.id.rb_home);
        tabs[1] = (RadioButton) findViewById(R.id.rb_fbd);
        tabs[2] = (RadioButton) findViewById(R.id.rb_nearby);
        tabs[3] = (RadioButton) findViewById(R.id.rb_cart);
        tabs[4] = (RadioButton) findViewById(R.id.rb_my);
        // tabTexts must hold at least as many entries as tabs.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setText(tabTexts[i]);
        }
        // The listener is set before selectTab, so checking the initial button already shows its
        // fragment.
        rg_main.setOnCheckedChangeListener(this);
        selectTab(getIndex(getIntent()));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the latest intent. An activity brought back with a new
        // index switches to that tab.
        setIntent(intent);
        selectTab(getIndex(intent));
    }

    private int getIndex(Intent intent) {
        Bundle bundle = intent.getBundleExtra("bundle");
        int index = bundle == null ? 0 : bundle.getInt("index", 0);
        // Out-of-range values fall back to home. For example, index 7 or -1 selects tab 0.
        return index < 0 || index >= tabs.length ? 0 : index;
    }

    /**
     * Checking the button runs onCheckedChanged, which shows the fragment; a tab that is already
     * checked is shown directly.
     */
    private void selectTab(int index) {
        if (tabs[index].isChecked()) {
            showFragment(index);
        } else {
            tabs[index].setChecked(true);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A checkedId that matches no tab, such as -1, shows nothing.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i].getId() == checkedId) {
                showFragment(i);
            }
        }
    }

    /**
     * Each tab's fragment is added once under the tag "tab" + index and then only shown or hidden,
     * so fragments restored after recreation are reused.
     */
    private void showFragment(int index) {
        // Re-selecting the visible tab does nothing and commits no transaction.
        if (index == currentIndex) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            // Tabs whose fragment was never added are skipped, so only added fragments are hidden.
            Fragment fragment = manager.findFragmentByTag("tab" + i);
            if (i == index) {
                if (fragment == null) {
                    transaction.add(R.id.fl_main_content, newFragment(i), "tab" + i);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        // Allows a tab switch even after state has been saved, for example from onNewIntent. The
        // change may then be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
        currentIndex = index;
    }

    private Fragment newFragment(int index) {
        switch (index) {
            case 1:
                return new FBDFragment();
            case 2:
                return new NearbyFragment();
            case 3:
                return new ShoppingTrolleyFragment();
            case 4:
                return new MyFragment();
            default:
                // Index 0, and any value outside 1 to 4, yields HomeFragment.
                return new HomeFragment();
        }
    }

    /**
     * The scanner is started through this activity by HomeFragment and FBDFragment, so its result
     * is passed on to the added fragments.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every added fragment receives every result, whatever the request code, before the toast
        // below.
        for (int i = 0; i < tabs.length; i++) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        // Request 1 is the scanner (lib_zxing): its CodeUtils result is shown to the user.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            Bundle result = data.getExtras();
            if (result.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_SUCCESS) {
                ToastUtil.showText(this, "解析结果:" + result.getString(CodeUtils.RESULT_STRING));
            } else {
                ToastUtil.showText(this, "解析二维码失败");
            }
        }
    }
}
