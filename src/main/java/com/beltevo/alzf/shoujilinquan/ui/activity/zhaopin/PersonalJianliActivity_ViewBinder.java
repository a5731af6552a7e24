/*
 * ButterKnife binder for PersonalJianliActivity: bind builds a PersonalJianliActivity_ViewBinding
 * from the target, finder and source, and returns it as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonalJianliActivity_ViewBinder implements ViewBinder<PersonalJianliActivity> {
    @Override public Unbinder bind(Finder finder, PersonalJianliActivity target, Object source) {
        return new PersonalJianliActivity_ViewBinding<>(target, finder, source);
    }
}
