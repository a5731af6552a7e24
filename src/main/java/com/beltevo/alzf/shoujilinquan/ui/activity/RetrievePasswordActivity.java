/*
 * Runs the forgotten-password screen: the user enters a phone number, requests an SMS code, then
 * submits the code to move on to EditPasswordActivity. Both buttons go through onClick, which
 * fills the shared body map and calls getSMSResult, which posts that map to the "dosms" endpoint
 * through APIUtil. Requesting a code also starts a one-second countdown that keeps the code button
 * disabled for about a minute. The isNext and ischecked flags set by the tapped button decide
 * whether the countdown starts and whether a successful response navigates onward.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.DosmsBean;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.PhoneUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Response;

public class RetrievePasswordActivity extends BaseActvity implements View.OnClickListener {
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_verification)
    EditText et_verification;
    @BindView(R.id.btn_verification)
    Button btn_verification;
    @BindView(R.id.btn_next)
    Button btn_next;
    String phone;
    /**
     * Reused for every request, so onClick adds or removes msgcode to keep a send request from
     * carrying a code left over from an earlier check.
     */
    HashMap<String, String> body = new HashMap<String, String>();
    private List<DosmsBean.MsgBean> msgBeanList = new ArrayList<DosmsBean.MsgBean>();
    private Timer timer = new Timer();
    /**
     * Seconds left on the countdown; it goes below zero only when a countdown has finished, which
     * getSMSResult takes as the signal to rebuild timer and task.
     */
    private int recLen = 60;
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    Gson gson = new Gson();
    String actiontype;
    TimerTask task = createCountdownTask();

    private TimerTask createCountdownTask() {
        return new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        // Starting from 60, the first tick after one second shows 59, and the 61st
                        // tick takes recLen to -1, so the button is re-enabled about 61 seconds
                        // after the request.
                        recLen--;
                        btn_verification.setText("剩余" + recLen + "秒");
                        if (recLen < 0) {
                            timer.cancel();
                            btn_verification.setText("重新获取");
                            btn_verification.setEnabled(true);
                        }
                    }
                });
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrieve_password);
        ButterKnife.bind(this);
        APIUtil.init(this);
        initView();
    }

    private void initView() {
        toolbar.setMainTitle("找回密码")
                .setLeftImage(R.drawable.back)
                .setLeftTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        btn_verification.setOnClickListener(this);
        btn_next.setOnClickListener(this);
    }

    /**
     * Fills the fields shared by send and check requests from the current phone text; type is
     * always "2" on this screen.
     */
    private void setBody(String actiontype) {
        phone = et_phone.getText().toString();
        body.put("phone", phone);
        body.put("type", "2");
        body.put("actiontype", actiontype);
    }

    private boolean isNext = false;
    private boolean ischecked = false;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_verification:
                actiontype = "send";
                isNext = false;
                ischecked= false;
                // An invalid number does nothing and shows no message, so the button stays
                // enabled.
                if (PhoneUtils.isMobileNO(et_phone.getText().toString())) {
                    // Disabled until the countdown ends; the error and failure callbacks do not
                    // re-enable it.
                    btn_verification.setEnabled(false);
                    setBody(actiontype);
                    body.remove("msgcode");
                    getSMSResult();
                }
                break;
            case R.id.btn_next:
                actiontype = "check";
                isNext = true;
                ischecked = true;
                // Only the length is tested, not whether the characters are digits.
                if (et_verification.getText().length() == 6) {
                    setBody(actiontype);
                    body.put("msgcode", et_verification.getText().toString());
                    getSMSResult();
                } else
                    Toast.makeText(this, "验证码为6位", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    private void getSMSResult() {
        if (!isNext) {
            if (recLen < 0) {
                // a finished countdown's timer is cancelled, so start a fresh one
                recLen = 60;
                timer = new Timer();
                // A TimerTask cannot be scheduled a second time either, so the task is recreated
                // along with the timer.
                task = createCountdownTask();
            }
            // First tick after one second, then one tick every second.
            timer.schedule(task, 1000, 1000);
        }
        APIUtil.getResult("dosms", body, new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("body",response.body().toString());
                DosmsBean dosmsBean = gson.fromJson(response.body().toString(), new TypeToken<DosmsBean>() {
                }.getType());

                    // Navigation depends only on this flag, so a successful send request just logs
                    // and parses the reply.
                    if (ischecked) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isRetrievePassword", true);
                        bundle.putString("phone", phone);
                        IntentUtils.startActivity(EditPasswordActivity.class, bundle);
                        finish();
                    }
            }

            @Override
            public void error(Response<Object> response) {

            }

            @Override
            public void failure(Throwable t) {
                // Network failures show the exception message as a toast, while error and jsonFail
                // do nothing.
                ToastUtil.makeText(RetrievePasswordActivity.this,t.getMessage());
            }

            @Override
            public void jsonFail(Exception e) {

            }
        });
    }
}
