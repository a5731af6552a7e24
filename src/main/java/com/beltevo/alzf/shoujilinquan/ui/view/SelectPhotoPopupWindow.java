/*
 * Builds a focusable, full-width bottom popup from popup_select_photo. It lowers the host window's
 * alpha while shown, and every dismissal restores it. All three buttons dismiss first; camera and
 * album then call the listener, while cancel only dismisses.
 */
package com.beltevo.alzf.shoujilinquan.ui.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.beltevo.alzf.shoujilinquan.R;

/**
 * Bottom popup offering "take a photo", "choose from album" and "cancel"; the first two close the
 * popup and tell the listener.
 */
public class SelectPhotoPopupWindow extends PopupWindow implements View.OnClickListener {
    /**
     * Filled by ButterKnife.bind in the constructor; the click wiring right after needs them set.
     */
    Button btn_camera_photo;
    Button btn_album_photo;
    Button btn_cancel;

    private final Activity activity;
    private final SelectPhotoPopupWindowListener listener;

    public SelectPhotoPopupWindow(Activity activity, SelectPhotoPopupWindowListener listener) {
        // The final true makes the popup focusable, so it receives key events such as back.
        super(LayoutInflater.from(activity).inflate(R.layout.popup_select_photo, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        this.listener = listener;
        ButterKnife.bind(this, getContentView());
        btn_camera_photo.setOnClickListener(this);
        btn_album_photo.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        // A background drawable lets outside touches close the popup; colour 0 keeps it
        // transparent.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.4 alpha from showPopupWindow on every close, including button taps,
                // outside taps and back.
                setBackgroundAlpha(1f);
            }
        });
    }

    /**
     * Shows the popup at the bottom of the activity and dims the screen behind it.
     */
    public void showPopupWindow() {
        setBackgroundAlpha(0.4f);
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        // Dismissing before calling the listener restores the window alpha before the listener's
        // work begins.
        dismiss();
        if (view == btn_camera_photo) {
            listener.onClickCameraPhoto();
        } else if (view == btn_album_photo) {
            listener.onClickAlbumPhoto();
        }
    }

    public interface SelectPhotoPopupWindowListener {
        void onClickCameraPhoto();

        void onClickAlbumPhoto();
    }
}
