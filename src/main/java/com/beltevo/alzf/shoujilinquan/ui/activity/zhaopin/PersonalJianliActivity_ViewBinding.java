/*
 * Connects the view fields of a PersonalJianliActivity to views found in a source, and later
 * disconnects them. The constructor looks up each of the 27 views by its resource id and writes it
 * into the matching target field. unbind sets the same fields back to null and then drops the
 * target. The calls must come in that order, and unbind can run only once, because the target
 * reference doubles as the "still bound" flag.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

/**
 * The type parameter lets one binding class serve PersonalJianliActivity or any subclass of it,
 * writing into the fields those classes inherit.
 */
public class PersonalJianliActivity_ViewBinding<T extends PersonalJianliActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind and null afterwards, which is how unbind detects a
   * repeated call.
   */
  protected T target;

  /**
   * Each required lookup throws if the id is missing from source or the found view is not of the
   * requested class, and the quoted field name goes into that message. A layout lacking any of
   * these ids therefore fails here instead of leaving a field null.
   */
  public PersonalJianliActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.tv_jianli_fabuTime = finder.findRequiredViewAsType(source, R.id.tv_jianli_fabuTime, "field 'tv_jianli_fabuTime'", TextView.class);
    target.tv_jianli_saw = finder.findRequiredViewAsType(source, R.id.tv_jianli_saw, "field 'tv_jianli_saw'", TextView.class);
    target.tv_jianli_collect = finder.findRequiredViewAsType(source, R.id.tv_jianli_collect, "field 'tv_jianli_collect'", TextView.class);
    target.iv_touxiang = finder.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'iv_touxiang'", ImageView.class);
    target.tv_jianli_name = finder.findRequiredViewAsType(source, R.id.tv_jianli_name, "field 'tv_jianli_name'", TextView.class);
    target.tv_jianli_sex = finder.findRequiredViewAsType(source, R.id.tv_jianli_sex, "field 'tv_jianli_sex'", TextView.class);
    target.tv_jianli_age = finder.findRequiredViewAsType(source, R.id.tv_jianli_age, "field 'tv_jianli_age'", TextView.class);
    target.tv_jianli_jingyan2 = finder.findRequiredViewAsType(source, R.id.tv_jianli_jingyan2, "field 'tv_jianli_jingyan2'", TextView.class);
    target.tv_jianli_education2 = finder.findRequiredViewAsType(source, R.id.tv_jianli_education2, "field 'tv_jianli_education2'", TextView.class);
    target.tv_fover_zhiwei = finder.findRequiredViewAsType(source, R.id.tv_fover_zhiwei, "field 'tv_fover_zhiwei'", TextView.class);
    target.tv_zhiwei_type = finder.findRequiredViewAsType(source, R.id.tv_zhiwei_type, "field 'tv_zhiwei_type'", TextView.class);
    target.tv_fover_money = finder.findRequiredViewAsType(source, R.id.tv_fover_money, "field 'tv_fover_money'", TextView.class);
    target.tv_myself_chat = finder.findRequiredViewAsType(source, R.id.tv_myself_chat, "field 'tv_myself_chat'", TextView.class);
    // RelativeLayout fields such as this one are typed containers, so their ids must point at
    // RelativeLayout elements (or subclasses) in the layout.
    target.rl_work_jingli = finder.findRequiredViewAsType(source, R.id.rl_work_jingli, "field 'rl_work_jingli'", RelativeLayout.class);
    target.tv_myself_work = finder.findRequiredViewAsType(source, R.id.tv_myself_work, "field 'tv_myself_work'", TextView.class);
    target.rl_education_jingli = finder.findRequiredViewAsType(source, R.id.rl_education_jingli, "field 'rl_education_jingli'", RelativeLayout.class);
    target.tv_myself_education = finder.findRequiredViewAsType(source, R.id.tv_myself_education, "field 'tv_myself_education'", TextView.class);
    target.rl_geren_liangdian = finder.findRequiredViewAsType(source, R.id.rl_geren_liangdian, "field 'rl_geren_liangdian'", RelativeLayout.class);
    target.tv_myself_liangdian = finder.findRequiredViewAsType(source, R.id.tv_myself_liangdian, "field 'tv_myself_liangdian'", TextView.class);
    target.tv_myself_phone2 = finder.findRequiredViewAsType(source, R.id.tv_myself_phone2, "field 'tv_myself_phone2'", TextView.class);
    target.tv_myself_email2 = finder.findRequiredViewAsType(source, R.id.tv_myself_email2, "field 'tv_myself_email2'", TextView.class);
    // The RecyclerView is only bound here; this class attaches no adapter or layout manager to it.
    target.rv_jianli_other = finder.findRequiredViewAsType(source, R.id.rv_jianli_other, "field 'rv_jianli_other'", RecyclerView.class);
    target.rl_back_home = finder.findRequiredViewAsType(source, R.id.rl_back_home, "field 'rl_back_home'", RelativeLayout.class);
    target.rl_back_phone = finder.findRequiredViewAsType(source, R.id.rl_back_phone, "field 'rl_back_phone'", RelativeLayout.class);
    target.rl_back_invite = finder.findRequiredViewAsType(source, R.id.rl_back_invite, "field 'rl_back_invite'", RelativeLayout.class);
    // Last lookup. If any earlier one threw, the fields before it stay assigned and the binding
    // object is never returned to the caller.
    target.tv_seeorinvite = finder.findRequiredViewAsType(source, R.id.tv_seeorinvite, "field 'tv_seeorinvite'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Reading this.target into a local lets the check and all the clears use one snapshot. A
    // second unbind call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field releases the target's references to the views, so the view tree is no
    // longer reachable through these fields after unbinding.
    target.toolbar = null;
    target.tv_jianli_fabuTime = null;
    target.tv_jianli_saw = null;
    target.tv_jianli_collect = null;
    target.iv_touxiang = null;
    target.tv_jianli_name = null;
    target.tv_jianli_sex = null;
    target.tv_jianli_age = null;
    target.tv_jianli_jingyan2 = null;
    target.tv_jianli_education2 = null;
    target.tv_fover_zhiwei = null;
    target.tv_zhiwei_type = null;
    target.tv_fover_money = null;
    target.tv_myself_chat = null;
    target.rl_work_jingli = null;
    target.tv_myself_work = null;
    target.rl_education_jingli = null;
    target.tv_myself_education = null;
    target.rl_geren_liangdian = null;
    target.tv_myself_liangdian = null;
    target.tv_myself_phone2 = null;
    target.tv_myself_email2 = null;
    target.rv_jianli_other = null;
    target.rl_back_home = null;
    target.rl_back_phone = null;
    target.rl_back_invite = null;
    target.tv_seeorinvite = null;

    // Cleared last, so that the null check above fails on any later call.
    this.target = null;
  }
}
