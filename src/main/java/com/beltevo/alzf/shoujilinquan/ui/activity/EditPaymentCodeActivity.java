/*
 * Changes the user's payment password, which must be exactly six characters. onCreate binds the
 * views, initializes APIUtil and sets up the action bar and confirm listener. A confirm click runs
 * initData, which validates the three fields and writes uid and both passwords into the shared
 * body map. When validation passes, getEditPasswordResult posts that map to "changepaypwd" and
 * closes the screen on success.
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

public class EditPaymentCodeActivity extends BaseActvity implements View.OnClickListener {

    @BindView(R.id.et_old_password)
    EditText et_old_password;

    @BindView(R.id.et_new_password)
    EditText et_new_password;

    @BindView(R.id.et_reconfirm_new_password)
    EditText et_reconfirm_new_password;

    @BindView(R.id.actionBar)
    ActionBarView actionBarView;

    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    int uid;
    String oldPassword;
    String newPassword;
    HashMap<String, String> body = new HashMap<>();
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_payment_code);
        ButterKnife.bind(this);
        APIUtil.init(this);
        initView();
    }

    private void initView() {
        actionBarView.initActionBar(true, "修改支付密码");
        btn_confirm.setOnClickListener(this);
    }

    private boolean initData() {
        boolean valid = false;
        // All three fields must be exactly 6 characters, otherwise the length toast is shown. For
        // example, "12345" or "1234567" fails, and three 6-character entries then face the
        // mismatch and same-as-old checks.
        if ((et_new_password.getText().toString().length() == 6) && (et_old_password.getText().toString().length() == 6) && (et_reconfirm_new_password.getText().toString().length() == 6)) {
            if (!(et_new_password.getText().toString().equals(et_reconfirm_new_password.getText().toString()))) {
                ToastUtil.makeText(this, "密码与确认密码不同");
            } else if ((et_new_password.getText().toString().equals(et_old_password.getText().toString()))) {
                ToastUtil.makeText(this, "新密码不能与旧密码相同");
            } else {
                // The stored passwords change only when every check passes.
                oldPassword = et_old_password.getText().toString();
                newPassword = et_new_password.getText().toString();
                valid = true;
            }
        } else {
            ToastUtil.makeText(this, "密码长度6位");
        }
        // uid is read from SharedPreferences and body is refreshed whatever the result, but
        // onClick sends the request only on true.
        uid = SharedPreferencesUtils.getUid(this);
        Log.e("uid", uid+"");
        setBody();
        return valid;
    }

    /**
     * Writes into the shared field map, replacing the same three keys on each call.
     */
    private void setBody() {
        body.put("uid", uid + "");
        body.put("oldpaypwd", oldPassword);
        body.put("newpaypwd", newPassword);

    }

    /**
     * Posts body to "changepaypwd". Success logs the response body as JSON and finishes, a network
     * failure logs its message, and server and JSON errors do nothing.
     */
    private void getEditPasswordResult() {
        APIUtil.getResult("changepaypwd", body, new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("body", gson.toJson(response.body()));
                EditPaymentCodeActivity.this.finish();
            }

            @Override
            public void error(Response<Object> response) {

            }

            @Override
            public void failure(Throwable t) {
                // String.valueOf keeps a null message from reaching Log.e as null.
                Log.e("t", String.valueOf(t.getMessage()));
            }

            @Override
            public void jsonFail(Exception e) {

            }

        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                if (initData()) {
                    getEditPasswordResult();
                }
                break;
        }
    }
}
