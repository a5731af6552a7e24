/*
 * Inflates a layout into a full-width bottom popup, letting the caller bind its views first
 * through BindView. Call setBindView before setPopupWindow, because binding happens only during
 * creation. showPopupWindow lowers the activity window's alpha, and the dismiss listener added at
 * creation sets it back to 1. Pass the same activity to both calls so the right window is
 * restored.
 */
package com.beltevo.alzf.shoujilinquan.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/** Builds a bottom popup from a layout and shows it over a dimmed screen. */
public class PopupWindowUtils {
    private BindView bindView;

    /** Lets the screen find its views in the popup's layout when the popup is made. */
    public interface BindView {
        void bind(View view);
    }

    public void setBindView(BindView bindView) {
        this.bindView = bindView;
    }

    public PopupWindow setPopupWindow(final Activity activity, int layout) {
        View view = LayoutInflater.from(activity).inflate(layout, null);
        // Without a BindView, the popup is built with nothing bound.
        if (bindView != null) {
            bindView.bind(view);
        }
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A transparent background lets outside touches close the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setAlpha(activity, 1f);
            }
        });
        return popupWindow;
    }

    public void showPopupWindow(Activity activity, PopupWindow popupWindow) {
        setAlpha(activity, 0.4f);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void setAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        // The flag is added on both lowering and restoring; lp.alpha is what changes the window,
        // 0.4 while shown and 1 after.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }
}
