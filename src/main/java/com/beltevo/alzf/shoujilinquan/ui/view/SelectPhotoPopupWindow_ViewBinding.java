/*
 * Butter Knife binding that fills SelectPhotoPopupWindow's three button fields from source when
 * constructed and clears them again in unbind.
 */
package com.beltevo.alzf.shoujilinquan.ui.view;

import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;

public class SelectPhotoPopupWindow_ViewBinding<T extends SelectPhotoPopupWindow> implements Unbinder {
  protected T target;

  public SelectPhotoPopupWindow_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or is not a Button, and the quoted field
    // name appears in that error.
    target.btn_camera_photo = finder.findRequiredViewAsType(source, R.id.btn_camera_photo, "field 'btn_camera_photo'", Button.class);
    target.btn_album_photo = finder.findRequiredViewAsType(source, R.id.btn_album_photo, "field 'btn_album_photo'", Button.class);
    target.btn_cancel = finder.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_camera_photo = null;
    target.btn_album_photo = null;
    target.btn_cancel = null;

    this.target = null;
  }
}
