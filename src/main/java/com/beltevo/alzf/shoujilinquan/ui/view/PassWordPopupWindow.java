/*
 * Collects a six-digit payment PIN through an on-screen keypad in a bottom popup and checks it
 * against the server. showPopupWindow either builds the keypad popup and dims the host activity,
 * or, when payment is false, asks the user to set a PIN first and opens PaymentActivity. Each key
 * press in onClick edits the shared password string, setImageViewList mirrors its length in six
 * dot views, and the sixth digit triggers getPaymentResult, which posts uid and PIN to
 * check_paypwd. An accepted check notifies the listener and closes the popup; a rejected one
 * clears the PIN after the user confirms.
 */
package com.beltevo.alzf.shoujilinquan.ui.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.activity.PaymentActivity;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.DialogUtils;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class PassWordPopupWindow extends PopupWindow implements View.OnClickListener{
    /**
     * Must be an Activity when the keypad is shown, because showPopupWindow and its dismiss
     * listener cast it to Activity to change the window alpha.
     */
    Context context;
    private TextView tv_exit, tv_one, tv_two, tv_three, tv_four, tv_five, tv_six, tv_seven, tv_eight, tv_nine, tv_zero;
    private ImageView iv_one, iv_two, iv_three, iv_four, iv_five, iv_six, iv_back;
    /**
     * The six dot views in entry order; dot i is visible while the PIN has more than i digits.
     */
    List<ImageView> imageViewList = new ArrayList<>();
    /**
     * Digits typed so far, never more than six characters; digit keys append, iv_back removes the
     * last one, and a rejected check resets it to empty.
     */
    String password = "";
    /**
     * The window that is actually shown and dismissed; each showPopupWindow(true) call builds a
     * new one and replaces this reference.
     */
    PopupWindow popupWindow;
    /**
     * Request parameters reused across checks; setBody overwrites the same two keys each time.
     */
    HashMap<String, String> body = new HashMap<>();
    Gson gson = new Gson();
    /**
     * Told when the server accepts the PIN, just before the popup itself is dismissed.
     */
    private PassWordPopupWindowListener passWordPopupWindowListener;

    public PassWordPopupWindow(Context context, PassWordPopupWindowListener passWordPopupWindowListener) {
        this.context = context;
        this.passWordPopupWindowListener = passWordPopupWindowListener;
    }

    /**
     * payment true shows the keypad; false means no payment PIN exists yet, so a non-cancelable
     * dialog offers to open PaymentActivity instead.
     */
    public void showPopupWindow(boolean payment) {
        if (payment) {
            View popup = LayoutInflater.from(context).inflate(R.layout.password_popup_window, null);
            tv_exit = popup.findViewById(R.id.tv_exit);
            tv_one = popup.findViewById(R.id.tv_one);
            tv_two = popup.findViewById(R.id.tv_two);
            tv_three = popup.findViewById(R.id.tv_three);
            tv_four = popup.findViewById(R.id.tv_four);
            tv_five = popup.findViewById(R.id.tv_five);
            tv_six = popup.findViewById(R.id.tv_six);
            tv_seven = popup.findViewById(R.id.tv_seven);
            tv_eight = popup.findViewById(R.id.tv_eight);
            tv_nine = popup.findViewById(R.id.tv_nine);
            tv_zero = popup.findViewById(R.id.tv_zero);

            iv_one = popup.findViewById(R.id.iv_one);
            iv_two = popup.findViewById(R.id.iv_two);
            iv_three = popup.findViewById(R.id.iv_three);
            iv_four = popup.findViewById(R.id.iv_four);
            iv_five = popup.findViewById(R.id.iv_five);
            iv_six = popup.findViewById(R.id.iv_six);
            iv_back = popup.findViewById(R.id.iv_back);

            // This object is the click listener for every key, so all keypad input reaches onClick
            // and is told apart by view id.
            tv_exit.setOnClickListener(this);
            tv_one.setOnClickListener(this);
            tv_two.setOnClickListener(this);
            tv_three.setOnClickListener(this);
            tv_four.setOnClickListener(this);
            tv_five.setOnClickListener(this);
            tv_six.setOnClickListener(this);
            tv_seven.setOnClickListener(this);
            tv_eight.setOnClickListener(this);
            tv_nine.setOnClickListener(this);
            tv_zero.setOnClickListener(this);

            iv_back.setOnClickListener(this);

            imageViewList.clear();
            password = "";
            imageViewList.add(iv_one);
            imageViewList.add(iv_two);
            imageViewList.add(iv_three);
            imageViewList.add(iv_four);
            imageViewList.add(iv_five);
            imageViewList.add(iv_six);
            // The list and PIN are reset first, so reopening on the same instance starts with one
            // clean set of dots.
            popupWindow = new PopupWindow(popup, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            // dim the activity behind the popup
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            // 0.4 dims the whole activity window while the keypad is open; the dismiss listener
            // sets it back to 1.
            lp.alpha = 0.4f;
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            ((Activity) context).getWindow().setAttributes(lp);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // With a background drawable set and outside touches allowed, a touch outside the
            // popup closes it, which also runs the dismiss listener below.
            popupWindow.setOutsideTouchable(true);
            popupWindow.update();

            // Runs on any dismissal, whether from the exit key, an outside touch or an accepted
            // check, so the activity returns to full opacity.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
                    lp.alpha = 1f;
                    ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    ((Activity) context).getWindow().setAttributes(lp);
                }
            });

            // Anchored to the bottom of the screen at full width, with its height taken from the
            // layout.
            popupWindow.showAtLocation(popup, Gravity.BOTTOM, 0, 0);
        } else {
            new AlertDialog.Builder(context)
                    .setTitle(context.getString(R.string.app_name))
                    .setMessage("你还未设置支付密码，请先设置支付密码")
                    .setCancelable(false)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Sends the user to PaymentActivity to set a PIN; the keypad is not
                            // shown on this branch.
                            Intent intent = new Intent(context, PaymentActivity.class);
                            context.startActivity(intent);
                        }
                    })
                    .setNegativeButton("", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    })
                    .show();
        }
    }

    private int getPasswordLength() {
        return password.length();
    }

    /**
     * Shows dot i only when i is below the PIN length; for example with "123", dots 0 to 2 are
     * visible and 3 to 5 are hidden. Relies on showPopupWindow(true) having filled imageViewList.
     */
    private void setImageViewList() {
        for(int i = 0; i < imageViewList.size(); i++) {
            if (i < password.length()) {
                imageViewList.get(i).setVisibility(View.VISIBLE);
            } else {
                imageViewList.get(i).setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Every digit case follows one rule: append only while fewer than six digits exist, redraw
        // the dots, and submit as soon as the sixth digit is added.
        switch (view.getId()) {
            case R.id.iv_back:
                // Backspace on an empty PIN does nothing, which keeps substring from running on
                // length zero.
                if (password.length() > 0) {
                    password = password.substring(0, password.length() - 1);
                    setImageViewList();
                }
                break;
            case R.id.tv_eight:
                // Example: with "12345", this appends 8 (an int concatenated as text) to give
                // "123458", length 6, which starts the server check; a seventh press fails this
                // guard and is ignored.
                if (getPasswordLength() < 6) {
                    password = password + 8;
                    setImageViewList();
                    if (getPasswordLength() == 6) {
                        getPaymentResult();
                    }
                }
                break;
            case R.id.tv_exit:
                // Dismissing here restores the activity's opacity through the dismiss listener,
                // but passWordPopupWindowListener is not called.
                popupWindow.dismiss();
                break;
            case R.id.tv_five:
                if (getPasswordLength() < 6) {
                    password = password + 5;
                    setImageViewList();
                    if (getPasswordLength() == 6) {
                        getPaymentResult();
                    }
                }
                break;
            case R.id.tv_four:
                if (getPasswordLength() < 6) {
                    password = password + 4;
                    setImageViewList();
                    if (getPasswordLength() == 6) {
                        getPaymentResult();
                    }
                }
                break;
            case R.id.tv_nine:
                if (getPasswordLength() < 6) {
                    password = password + 9;
                    setImageViewList();
                    if (getPasswordLength() == 6) {
                        getPaymentResult();
                    }
                }
                break;
            case R.id.tv_one:
                if (getPasswordLength() < 6) {
                    password = password + 1;
                    setImageViewList();
                    if (getPasswordLength() == 6) {
                        getPaymentResult();
                    }
                }
                break;
            case R.id.tv_seven:
                if (getPasswordLength() < 6) {
                    password = password + 7;
                    setImageViewList();
                    if (getPasswordLength() == 6) {
                        getPaymentResult();
                    }
                }
                break;
            case R.id.tv_six:
                if (getPasswordLength() < 6) {
                    password = password + 6;
                    setImageViewList();
                    if (getPasswordLength() == 6) {
                        getPaymentResult();
                    }
                }
                break;
            case R.id.tv_three:
                if (getPasswordLength() < 6) {
                    password = password + 3;
                    setImageViewList();
                    if (getPasswordLength() == 6) {
                        getPaymentResult();
                    }
                }
                break;
            case R.id.tv_two:
                if (getPasswordLength() < 6) {
                    password = password + 2;
                    setImageViewList();
                    if (getPasswordLength() == 6) {
                        getPaymentResult();
                    }
                }
                break;
            case R.id.tv_zero:
                if (getPasswordLength() < 6) {
                    password = password + 0;
                    setImageViewList();
                    if (getPasswordLength() == 6) {
                        getPaymentResult();
                    }
                }
                break;
        }
    }

    /**
     * Also opens the loading dialog, so every callback in getPaymentResult has to dismiss it. The
     * uid is turned into text by string concatenation.
     */
    private HashMap<String, String> setBody() {
        DialogUtils.showDialog(context);

        body.put("uid", "" + SharedPreferencesUtils.getUid(context));
        body.put("paypwd", password);
        return body;
    }

    /**
     * Runs only when the PIN reaches six digits. On success both the listener and the popup are
     * dismissed; error shows a wrong-password dialog whose OK button clears the PIN and dots;
     * failure and jsonFail only hide the loading dialog, leaving six digits, so digit keys are
     * ignored until iv_back removes one.
     */
    private void getPaymentResult() {
        APIUtil.init(context);
        APIUtil.getResult("check_paypwd", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                // The response body is only logged as JSON; reaching succeed is what counts as an
                // accepted PIN.
                Log.e("msg", gson.toJson(response.body()));
                DialogUtils.dismiss();
                passWordPopupWindowListener.dismiss();
                popupWindow.dismiss();
            }

            @Override
            public void error(Response<Object> response) {
                DialogUtils.dismiss();
                new AlertDialog.Builder(context)
                        .setTitle(context.getString(R.string.app_name))
                        .setMessage("密码错误，请输入正确支付密码！")
                        .setCancelable(false)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Clearing the PIN reopens input, since the digit cases accept
                                // keys only while fewer than six characters exist.
                                password = "";
                                setImageViewList();
                            }
                        })
                        .show();
            }

            @Override
            public void failure(Throwable t) {
                DialogUtils.dismiss();
            }

            @Override
            public void jsonFail(Exception e) {
                DialogUtils.dismiss();
            }
        });
    }

    /**
     * Implemented by the caller to react when the server accepts the PIN.
     */
    public interface PassWordPopupWindowListener {
        void dismiss();
    }
}
