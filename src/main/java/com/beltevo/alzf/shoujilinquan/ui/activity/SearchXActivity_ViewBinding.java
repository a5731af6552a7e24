/*
 * Attaches the search screen's widgets to a SearchXActivity and later detaches them, using
 * ButterKnife's Finder and Unbinder contracts. The constructor looks up eleven views by resource
 * id and stores each one in a field of the target, so the activity can use them once the binding
 * exists. unbind clears the same eleven fields and drops the target reference. The two calls form
 * a pair: bind once, then unbind once.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchXActivity_ViewBinding<T extends SearchXActivity> implements Unbinder {
    /**
     * Activity whose fields are filled in; it becomes null after unbind, which marks the binding
     * as cleared.
     */
    protected T target;

    public SearchXActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup is required: findRequiredViewAsType fails if the id is missing from source
        // or the view is not of the given class, and the quoted field name appears in that failure
        // message.
        target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.et_search = finder.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.tv_search = finder.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
        target.tab_layout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
        target.tab_layout_h = finder.findRequiredViewAsType(source, R.id.tab_layout_h, "field 'tab_layout_h'", TabLayout.class);
        target.rv_search_history = finder.findRequiredViewAsType(source, R.id.rv_search_history, "field 'rv_search_history'", RecyclerView.class);
        target.rv_search = finder.findRequiredViewAsType(source, R.id.rv_search, "field 'rv_search'", RecyclerView.class);
        target.ll_search = finder.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
        target.ll_search_h = finder.findRequiredViewAsType(source, R.id.ll_search_h, "field 'll_search_h'", LinearLayout.class);
        target.tag_flow_layout = finder.findRequiredViewAsType(source, R.id.tag_flow_layout, "field 'tag_flow_layout'", TagFlowLayout.class);
        target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Nulling every bound field lets the views be released with the layout instead of staying
        // reachable through the activity.
        target.iv_back = null;
        target.et_search = null;
        target.tv_search = null;
        target.tab_layout = null;
        target.tab_layout_h = null;
        target.rv_search_history = null;
        target.rv_search = null;
        target.ll_search = null;
        target.ll_search_h = null;
        target.tag_flow_layout = null;
        target.smartRefreshLayout = null;

        this.target = null;
    }
}
