/*
 * Looks up twenty views in the given source by resource id and stores each one, cast to its
 * expected widget class, in a field of the ZhiweiGongsifragment target. unbind later sets those
 * same fields to null. The constructor does all the binding at once. unbind may run only once,
 * because the first call drops the stored target and a second call throws. ButterKnife's
 * findRequiredViewAsType fails when an id is missing or the view has another class, so the layout
 * behind source must contain every id listed.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;

public class ZhiweiGongsifragment_ViewBinding<T extends ZhiweiGongsifragment> implements Unbinder {
    /**
     * Set only between construction and unbind; null afterwards marks the binding as cleared.
     */
    protected T target;

    /**
     * source is what Finder searches for the ids; the quoted string in each call names the field
     * so a failure message can point at it.
     */
    public ZhiweiGongsifragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.tv_companyName = finder.findRequiredViewAsType(source, R.id.tv_companyName, "field 'tv_companyName'", TextView.class);
        target.tv_gognsihangye = finder.findRequiredViewAsType(source, R.id.tv_gognsihangye, "field 'tv_gognsihangye'", TextView.class);
        target.tv_gognsiType = finder.findRequiredViewAsType(source, R.id.tv_gognsiType, "field 'tv_gognsiType'", TextView.class);
        target.tv_gognsiGuimo = finder.findRequiredViewAsType(source, R.id.tv_gognsiGuimo, "field 'tv_gognsiGuimo'", TextView.class);
        target.tv_gognsiAddress = finder.findRequiredViewAsType(source, R.id.tv_gognsiAddress, "field 'tv_gognsiAddress'", TextView.class);
        target.tv_gongsiJianjie = finder.findRequiredViewAsType(source, R.id.tv_gongsiJianjie, "field 'tv_gongsiJianjie'", TextView.class);
        target.tv_gognsi_aboutren = finder.findRequiredViewAsType(source, R.id.tv_gognsi_aboutren, "field 'tv_gognsi_aboutren'", TextView.class);
        target.tv_gognsi_aboutPhone = finder.findRequiredViewAsType(source, R.id.tv_gognsi_aboutPhone, "field 'tv_gognsi_aboutPhone'", TextView.class);
        target.tv_gognsi_aboutEmail = finder.findRequiredViewAsType(source, R.id.tv_gognsi_aboutEmail, "field 'tv_gognsi_aboutEmail'", TextView.class);
        target.tv_gognsi_guanwang = finder.findRequiredViewAsType(source, R.id.tv_gognsi_guanwang, "field 'tv_gognsi_guanwang'", TextView.class);
        target.tv_zhankai = finder.findRequiredViewAsType(source, R.id.tv_zhankai, "field 'tv_zhankai'", TextView.class);
        target.tv_xiangce = finder.findRequiredViewAsType(source, R.id.tv_xiangce, "field 'tv_xiangce'", TextView.class);
        // The two LinearLayout and six ImageView lookups follow the same rule with their own
        // class, so changing a view's type in the layout means changing both the class named here
        // and the field's type.
        target.ll_auble1 = finder.findRequiredViewAsType(source, R.id.ll_auble1, "field 'll_auble1'", LinearLayout.class);
        target.ll_auble2 = finder.findRequiredViewAsType(source, R.id.ll_auble2, "field 'll_auble2'", LinearLayout.class);
        target.iv_auble1 = finder.findRequiredViewAsType(source, R.id.iv_auble1, "field 'iv_auble1'", ImageView.class);
        target.iv_auble2 = finder.findRequiredViewAsType(source, R.id.iv_auble2, "field 'iv_auble2'", ImageView.class);
        target.iv_auble3 = finder.findRequiredViewAsType(source, R.id.iv_auble3, "field 'iv_auble3'", ImageView.class);
        target.iv_auble4 = finder.findRequiredViewAsType(source, R.id.iv_auble4, "field 'iv_auble4'", ImageView.class);
        target.iv_auble5 = finder.findRequiredViewAsType(source, R.id.iv_auble5, "field 'iv_auble5'", ImageView.class);
        target.iv_auble6 = finder.findRequiredViewAsType(source, R.id.iv_auble6, "field 'iv_auble6'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Reading the field into a local first means the null check and the clearing below act on
        // the same reference.
        T target = this.target;
        // A second unbind finds target already null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field set in the constructor is nulled here, so a field added above needs a
        // matching line in this list.
        target.tv_companyName = null;
        target.tv_gognsihangye = null;
        target.tv_gognsiType = null;
        target.tv_gognsiGuimo = null;
        target.tv_gognsiAddress = null;
        target.tv_gongsiJianjie = null;
        target.tv_gognsi_aboutren = null;
        target.tv_gognsi_aboutPhone = null;
        target.tv_gognsi_aboutEmail = null;
        target.tv_gognsi_guanwang = null;
        target.tv_zhankai = null;
        target.tv_xiangce = null;
        target.ll_auble1 = null;
        target.ll_auble2 = null;
        target.iv_auble1 = null;
        target.iv_auble2 = null;
        target.iv_auble3 = null;
        target.iv_auble4 = null;
        target.iv_auble5 = null;
        target.iv_auble6 = null;

        // Dropping the target last releases the fragment and makes any later unbind hit the guard
        // above.
        this.target = null;
    }
}
