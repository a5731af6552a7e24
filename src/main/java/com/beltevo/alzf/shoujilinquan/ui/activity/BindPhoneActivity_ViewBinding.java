/*
 * Assigns BindPhoneActivity's five annotated view fields by resource id at construction and clears
 * them on unbind. The target reference acts as the bound flag: unbind nulls every field and then
 * the target, so a second unbind throws IllegalStateException.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.ActionBarView;

public class BindPhoneActivity_ViewBinding<T extends BindPhoneActivity> implements Unbinder {
    protected T target;

    public BindPhoneActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType fails when the view is missing or has another type, and the
        // quoted field name goes into its error message.
        target.et_bind_phone = finder.findRequiredViewAsType(source, R.id.et_bind_phone, "field 'et_bind_phone'", EditText.class);
        target.et_verification = finder.findRequiredViewAsType(source, R.id.et_verification, "field 'et_verification'", EditText.class);
        target.btn_verification = finder.findRequiredViewAsType(source, R.id.btn_verification, "field 'btn_verification'", Button.class);
        target.btn_bind = finder.findRequiredViewAsType(source, R.id.btn_bind, "field 'btn_bind'", Button.class);
        target.actionBarView = finder.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBarView'", ActionBarView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.et_bind_phone = null;
        target.et_verification = null;
        target.btn_verification = null;
        target.btn_bind = null;
        target.actionBarView = null;

        this.target = null;
    }
}
