/*
 * Shows one shared, non-cancelable 100dp square loading popup and hides it later. The static
 * dialog field holds the single instance: showDialog builds it only when the field is null. The
 * dismiss listener resets the field so the next call builds a new one, and dismiss() closes it
 * after a 500 ms timer delay.
 */
package com.beltevo.alzf.shoujilinquan.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.beltevo.alzf.shoujilinquan.R;

import java.util.Timer;
import java.util.TimerTask;

public class DialogUtils {

    /**
     * Null means no popup is showing; the dismiss listener sets it back to null.
     */
    private static Dialog dialog;

    public static void showDialog(Context context) {
        AlertDialog.Builder builder;
        View view;
        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater
                .inflate(R.layout.popup_upload, null);

        // When a popup already exists the call does nothing, and the freshly inflated view goes
        // unused.
        if (dialog == null) {
            builder = new AlertDialog.Builder(context);
            dialog = builder.create();
            // show() runs first so the dialog has built its window before setContentView replaces
            // its content with the inflated view.
            dialog.show();
            LinearLayout.LayoutParams wl = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 100), DensityUtil.dip2px(context, 100));
            view.setLayoutParams(wl);

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

            Window window = dialog.getWindow();
            lp.copyFrom(window.getAttributes());
            lp.width = DensityUtil.dip2px(context, 100);
            lp.height = DensityUtil.dip2px(context, 100);
            lp.alpha = 0.6f;
            window.setContentView(view);
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setAttributes(lp);
            // Back press and outside taps cannot close it, so dismiss() is the only way out.
            dialog.setCancelable(false);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    DialogUtils.dialog=null;
                }
            });
        }
    }

    public static void dismiss() {
        Timer timer = new Timer();

        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        };

        // The task runs on the Timer's own thread 500 ms after the call, dismissing whatever
        // dialog is current at that moment.
        timer.schedule(task, 500);
    }
}
