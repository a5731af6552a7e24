/*
 * Assigns BusinessesActivity's action bar field by id when constructed and clears it on unbind.
 * target is nulled last and serves as the bound flag, so a second unbind throws
 * IllegalStateException.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.ActionBarView;

public class BusinessesActivity_ViewBinding<T extends BusinessesActivity> implements Unbinder {
    protected T target;

    public BusinessesActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Fails at bind time when the layout has no actionBar view of type ActionBarView.
        target.actionBarView = finder.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBarView'", ActionBarView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.actionBarView = null;

        this.target = null;
    }
}
