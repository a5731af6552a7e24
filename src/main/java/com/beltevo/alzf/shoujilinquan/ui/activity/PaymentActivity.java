/*
 * Sets the payment password. On confirm, initData checks both fields and fills the request map,
 * and getEditPasswordResult posts "changepaypwd" only when that check passed. On success a local
 * flag records that a payment password exists, and the screen closes.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.ui.view.ActionBarView;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;

import java.util.HashMap;

import retrofit2.Response;

public class PaymentActivity extends BaseActvity implements View.OnClickListener {

    @BindView(R.id.actionBar)
    ActionBarView actionBarView;
    @BindView(R.id.et_new_password)
    EditText et_new_password;
    @BindView(R.id.et_reconfirm_new_password)
    EditText et_reconfirm_new_password;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    String newPassword;
    int uid;

    HashMap<String, String> body = new HashMap<>();
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);
        APIUtil.init(this);

        initView();

    }

    private void initView() {
        actionBarView.initActionBar(true, "设置支付密码");
        btn_confirm.setOnClickListener(this);
    }

    /**
     * 校验输入的密码并设置请求参数，密码有效时返回true
     */
    private boolean initData() {
        // Both entries must be exactly six characters and equal. Example: "123456" twice is valid;
        // "12345" gives the length message; "123456" and "654321" give the mismatch message.
        boolean valid = false;
        if (et_new_password.getText().toString().length() == 6 && et_reconfirm_new_password.getText().toString().length() == 6) {
            if (!et_new_password.getText().toString().equals(et_reconfirm_new_password.getText().toString())) {
                ToastUtil.makeText(this, "密码与确认密码不同");
            } else {
                newPassword = et_new_password.getText().toString();
                valid = true;
            }

        } else {
            ToastUtil.makeText(this, "密码长度6位");
        }

        // uid and the body are refreshed on every check, valid or not; newPassword keeps the last
        // valid entry.
        uid = SharedPreferencesUtils.getUid(this);

        setBody();
        return valid;
    }

    private void setBody(){
        body.put("uid", "" + uid);
        // oldpaypwd is always sent as "0" from this screen.
        body.put("oldpaypwd", "0");
        body.put("newpaypwd", newPassword);
    }
    private void getEditPasswordResult(){
        APIUtil.getResult("changepaypwd", body, new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("body", gson.toJson(response.body()));
                // The local flag is set only on the succeed callback; error and failure just log.
                SharedPreferencesUtils.setPaymentPassword(PaymentActivity.this, true);
                finish();
            }

            @Override
            public void error(Response<Object> response) {
                Log.e("body", gson.toJson(response.body()));
            }

            @Override
            public void failure(Throwable t) {
                Log.e("t", String.valueOf(t.getMessage()));
            }

            @Override
            public void jsonFail(Exception e) {
                Log.e("t", String.valueOf(e.getMessage()));
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // The request goes out only after initData has filled body, so the two calls must
                // stay in this order.
                if (initData()) {
                    getEditPasswordResult();
                }
                break;
        }
    }
}
