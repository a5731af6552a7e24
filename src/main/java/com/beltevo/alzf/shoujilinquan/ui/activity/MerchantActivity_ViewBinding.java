/*
 * Fills seven view fields of a MerchantActivity when constructed and clears them again in unbind.
 * The constructor resolves each id through the finder, which in ButterKnife throws if a required
 * view is missing or has the wrong type. The quoted field name is used in that error message. The
 * held target reference is what marks the bindings as live, so unbind works once per binding.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.ActionBarView;
import com.beltevo.alzf.shoujilinquan.ui.view.MyLoadListView;
import com.beltevo.alzf.shoujilinquan.ui.view.XCDropDownListView;

public class MerchantActivity_ViewBinding<T extends MerchantActivity> implements Unbinder {
    protected T target;

    public MerchantActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup writes straight into the activity's field, so those fields must not be
        // private.
        target.actionBarView = finder.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBarView'", ActionBarView.class);
        target.lv_merchant = finder.findRequiredViewAsType(source, R.id.lv_merchant, "field 'lv_merchant'", MyLoadListView.class);
        target.drop_down_classification = finder.findRequiredViewAsType(source, R.id.drop_down_classification, "field 'drop_down_classification'", XCDropDownListView.class);
        target.drop_down_sort = finder.findRequiredViewAsType(source, R.id.drop_down_sort, "field 'drop_down_sort'", XCDropDownListView.class);
        target.drop_down_universal = finder.findRequiredViewAsType(source, R.id.drop_down_universal, "field 'drop_down_universal'", XCDropDownListView.class);
        target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.iv_gif = finder.findRequiredViewAsType(source, R.id.iv_gif, "field 'iv_gif'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.actionBarView = null;
        target.lv_merchant = null;
        target.drop_down_classification = null;
        target.drop_down_sort = null;
        target.drop_down_universal = null;
        target.swipeRefreshLayout = null;
        target.iv_gif = null;

        // Clearing this reference is what makes a later unbind fail the null check above.
        this.target = null;
    }
}
