/*
 * Binds the action bar and list view of a VersionIntroducedActivity by id in the constructor and
 * clears them in unbind. Each lookup throws if the view is missing or has another type. The header
 * views found in initView are not handled here, and a second unbind throws because target is
 * already null.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.ActionBarView;

public class VersionIntroducedActivity_ViewBinding<T extends VersionIntroducedActivity>
    implements Unbinder {
  protected T target;

  public VersionIntroducedActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.actionBarView =
        finder.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBarView'",
            ActionBarView.class);
    target.lv_version_introduced = finder.findRequiredViewAsType(source,
        R.id.lv_version_introduced, "field 'lv_version_introduced'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.actionBarView = null;
    target.lv_version_introduced = null;

    this.target = null;
  }
}
