/*
 * Binds twenty-six views of a ZhiweiXiangqingfragment from source by resource id: seventeen
 * TextViews, seven RelativeLayouts, one RecyclerView and one Banner. Each lookup checks that the
 * view has the named class before storing it. unbind nulls the same fields in the same order and
 * drops the target, so it can run only once. The constructor must finish before the fragment
 * touches any of these fields, and none of them may be used after unbind.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.youth.banner.Banner;

public class ZhiweiXiangqingfragment_ViewBinding<T extends ZhiweiXiangqingfragment> implements Unbinder {
    protected T target;

    /**
     * Any id missing from the layout behind source makes the lookup fail, which stops binding
     * partway through the list.
     */
    public ZhiweiXiangqingfragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.tv_fabu_title = finder.findRequiredViewAsType(source, R.id.tv_fabu_title, "field 'tv_fabu_title'", TextView.class);
        target.tv_fabu_time = finder.findRequiredViewAsType(source, R.id.tv_fabu_time, "field 'tv_fabu_time'", TextView.class);
        target.tv_fabu_saw = finder.findRequiredViewAsType(source, R.id.tv_fabu_saw, "field 'tv_fabu_saw'", TextView.class);
        target.tv_fabu_collect = finder.findRequiredViewAsType(source, R.id.tv_fabu_collect, "field 'tv_fabu_collect'", TextView.class);
        target.tv_fabu_scary = finder.findRequiredViewAsType(source, R.id.tv_fabu_scary, "field 'tv_fabu_scary'", TextView.class);
        target.tv_zhaopinNum = finder.findRequiredViewAsType(source, R.id.tv_zhaopinNum, "field 'tv_zhaopinNum'", TextView.class);
        target.tv_xueli = finder.findRequiredViewAsType(source, R.id.tv_xueli, "field 'tv_xueli'", TextView.class);
        target.tv_work_years = finder.findRequiredViewAsType(source, R.id.tv_work_years, "field 'tv_work_years'", TextView.class);
        // This RelativeLayout and the others in the list are stored as layouts, not text views, so
        // code using them can only work with them as containers.
        target.rl_xueli_workjingli = finder.findRequiredViewAsType(source, R.id.rl_xueli_workjingli, "field 'rl_xueli_workjingli'", RelativeLayout.class);
        target.tv_work_address = finder.findRequiredViewAsType(source, R.id.tv_work_address, "field 'tv_work_address'", TextView.class);
        target.tv_work_fuli = finder.findRequiredViewAsType(source, R.id.tv_work_fuli, "field 'tv_work_fuli'", TextView.class);
        target.rl_headjiesuan = finder.findRequiredViewAsType(source, R.id.rl_headjiesuan, "field 'rl_headjiesuan'", RelativeLayout.class);
        target.tv_jiesuanMethod = finder.findRequiredViewAsType(source, R.id.tv_jiesuanMethod, "field 'tv_jiesuanMethod'", TextView.class);
        target.tv_gongsiJianjie = finder.findRequiredViewAsType(source, R.id.tv_gongsiJianjie, "field 'tv_gongsiJianjie'", TextView.class);
        target.tv_gognsi_aboutren = finder.findRequiredViewAsType(source, R.id.tv_gognsi_aboutren, "field 'tv_gognsi_aboutren'", TextView.class);
        target.tv_gognsi_aboutPhone = finder.findRequiredViewAsType(source, R.id.tv_gognsi_aboutPhone, "field 'tv_gognsi_aboutPhone'", TextView.class);
        target.tv_gognsi_aboutEmail = finder.findRequiredViewAsType(source, R.id.tv_gognsi_aboutEmail, "field 'tv_gognsi_aboutEmail'", TextView.class);
        target.rv_about_zhiwei = finder.findRequiredViewAsType(source, R.id.rv_about_zhiwei, "field 'rv_about_zhiwei'", RecyclerView.class);
        target.tv_jubao = finder.findRequiredViewAsType(source, R.id.tv_jubao, "field 'tv_jubao'", TextView.class);
        target.tv_hidezhiwei = finder.findRequiredViewAsType(source, R.id.tv_hidezhiwei, "field 'tv_hidezhiwei'", TextView.class);
        target.rl_fulidaiyu = finder.findRequiredViewAsType(source, R.id.rl_fulidaiyu, "field 'rl_fulidaiyu'", RelativeLayout.class);
        target.rl_home = finder.findRequiredViewAsType(source, R.id.rl_home, "field 'rl_home'", RelativeLayout.class);
        target.rl_phone = finder.findRequiredViewAsType(source, R.id.rl_phone, "field 'rl_phone'", RelativeLayout.class);
        target.rl_code = finder.findRequiredViewAsType(source, R.id.rl_code, "field 'rl_code'", RelativeLayout.class);
        // tv_btn_shenqing is checked as a RelativeLayout rather than a TextView, so the layout
        // element and the field must both have that class for the cast check to pass.
        target.tv_btn_shenqing = finder.findRequiredViewAsType(source, R.id.tv_btn_shenqing, "field 'tv_btn_shenqing'", RelativeLayout.class);
        // The field is named banner but the id is banners; the quoted string uses the field name,
        // so a failure message reports banner.
        target.banner = finder.findRequiredViewAsType(source, R.id.banners, "field 'banner'", Banner.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A cleared binding throws rather than nulling fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // This list mirrors the constructor one to one, and a view added there needs its own line
        // here.
        target.tv_fabu_title = null;
        target.tv_fabu_time = null;
        target.tv_fabu_saw = null;
        target.tv_fabu_collect = null;
        target.tv_fabu_scary = null;
        target.tv_zhaopinNum = null;
        target.tv_xueli = null;
        target.tv_work_years = null;
        target.rl_xueli_workjingli = null;
        target.tv_work_address = null;
        target.tv_work_fuli = null;
        target.rl_headjiesuan = null;
        target.tv_jiesuanMethod = null;
        target.tv_gongsiJianjie = null;
        target.tv_gognsi_aboutren = null;
        target.tv_gognsi_aboutPhone = null;
        target.tv_gognsi_aboutEmail = null;
        target.rv_about_zhiwei = null;
        target.tv_jubao = null;
        target.tv_hidezhiwei = null;
        target.rl_fulidaiyu = null;
        target.rl_home = null;
        target.rl_phone = null;
        target.rl_code = null;
        target.tv_btn_shenqing = null;
        target.banner = null;

        // Cleared last, so the guard above catches any further unbind call.
        this.target = null;
    }
}
