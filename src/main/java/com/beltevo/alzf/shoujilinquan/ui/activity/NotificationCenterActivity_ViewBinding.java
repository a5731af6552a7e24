/*
 * Binds the action bar and list views of a NotificationCenterActivity. The constructor looks up
 * each view by id in source through the finder and stores it in the target's fields. unbind clears
 * those fields and drops the target, so views are not held after the activity is done with them.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.ActionBarView;

public class NotificationCenterActivity_ViewBinding<T extends NotificationCenterActivity> implements Unbinder {
  protected T target;

  public NotificationCenterActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.actionBarView = finder.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBarView'", ActionBarView.class);
    target.lv_notification_center = finder.findRequiredViewAsType(source, R.id.lv_notification_center, "field 'lv_notification_center'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.actionBarView = null;
    target.lv_notification_center = null;

    this.target = null;
  }
}
