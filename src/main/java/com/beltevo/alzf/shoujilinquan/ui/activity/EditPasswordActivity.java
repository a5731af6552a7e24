/*
 * Lets a signed-in user change their login password or, when opened with the "isRetrievePassword"
 * flag, set a new password for a phone number without entering the old one. onCreate binds the
 * views and initializes APIUtil, then initView reads the mode flag. A confirm click chooses the
 * path by mode. Change mode validates in initData, fills the shared body map and posts
 * "changepwd". Retrieve mode validates in checked and posts "back_pwd" with a map built fresh from
 * phone and newPassword. A successful response in either mode closes the screen.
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
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;

import java.util.HashMap;

import retrofit2.Response;

/**
 * 修改登录密码
 */

public class EditPasswordActivity extends BaseActvity implements View.OnClickListener {


    @BindView(R.id.et_old_password)
    EditText et_old_password;

    @BindView(R.id.et_new_password)
    EditText et_new_password;

    @BindView(R.id.et_reconfirm_new_password)
    EditText et_reconfirm_new_password;

    @BindView(R.id.toolbar)
    MyToolbar toolbar;

    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    int uid;
    String oldPassword;
    String newPassword;
    HashMap<String, String> body = new HashMap<>();
    Gson gson = new Gson();
    boolean isRetrievePassword;
    String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_password);
        ButterKnife.bind(this);
        APIUtil.init(this);
        initView();
    }

    private void initView() {
        // Read once from the launching intent; every later confirm click uses it to pick the
        // change path or the retrieve path.
        isRetrievePassword = IntentUtils.getBoolean(this, "isRetrievePassword");

        toolbar
                .setMainTitle("修改密码")
                .setLeftImage(R.drawable.back)
                .setLeftTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        btn_confirm.setOnClickListener(this);

        // Retrieve mode never asks for the old password, so that field is hidden and the phone
        // number comes from the intent for setPhoneBody.
        if (isRetrievePassword) {
            et_old_password.setVisibility(View.GONE);
            phone = IntentUtils.getString(this, "phone");
        }
    }

    private boolean initData() {
        boolean valid = false;
        if (isRetrievePassword) {
            et_old_password.setText("0");
        }

        // Checks run in order and only the first failure is toasted: any empty field, then new
        // differing from confirm, then new equal to old. For example, new "abc" with confirm "abd"
        // shows the mismatch toast and returns false.
        if ((et_new_password.getText().toString().length() == 0) || (et_old_password.getText().toString().length() == 0) || (et_reconfirm_new_password.getText().toString().length() == 0)) {
            ToastUtil.makeText(this, "密码不能为空");
        } else if (!(et_new_password.getText().toString().equals(et_reconfirm_new_password.getText().toString()))) {
            ToastUtil.makeText(this, "密码与确认密码不同");
        } else if ((et_new_password.getText().toString().equals(et_old_password.getText().toString()))) {
            ToastUtil.makeText(this, "新密码不能与旧密码相同");
        } else {
            // oldPassword and newPassword are only overwritten when every check passes.
            oldPassword = et_old_password.getText().toString();
            newPassword = et_new_password.getText().toString();
            valid = true;
        }
        // uid and body are refreshed on every call, but the request is only sent when this method
        // returns true.
        uid = SharedPreferencesUtils.getUid(this);
        setBody();
        return valid;
    }

    /**
     * Writes into the shared field map, so each call replaces the same three keys rather than
     * adding new ones.
     */
    private void setBody() {
        body.put("uid", uid + "");
        body.put("oldpwd", oldPassword);
        body.put("newpwd", newPassword);

    }

    /**
     * Posts body to "changepwd". Success toasts and finishes, a server error only toasts, a
     * network failure is only logged, and a JSON failure is ignored.
     */
    private void getEditPasswordResult() {
        APIUtil.getResult("changepwd", body, new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                ToastUtil.showText(EditPasswordActivity.this, "修改成功");
                EditPasswordActivity.this.finish();
            }

            @Override
            public void error(Response<Object> response) {
                ToastUtil.showText(EditPasswordActivity.this, "修改失败");
            }

            @Override
            public void failure(Throwable t) {
                // String.valueOf turns a null message into "null" so the log call always gets a
                // string.
                Log.e("t", String.valueOf(t.getMessage()));
            }

            @Override
            public void jsonFail(Exception e) {

            }

        });
    }

    /**
     * Builds a new local map on each call; it shadows the field body, which the change-password
     * path uses.
     */
    private HashMap<String, String> setPhoneBody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("phone", phone);
        body.put("pwd", newPassword);
        return body;
    }

    /**
     * Every outcome is only logged, and the screen closes only on success, so the user sees no
     * message in this mode.
     */
    private void getResult() {
        APIUtil.getResult("back_pwd", setPhoneBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("back_pwd", gson.toJson(response.body()));
                EditPasswordActivity.this.finish();
            }

            @Override
            public void error(Response<Object> response) {
                Log.e("back_pwd", gson.toJson(response.body()));
            }

            @Override
            public void failure(Throwable t) {
                Log.e("back_pwd", String.valueOf(t.getMessage()));
            }

            @Override
            public void jsonFail(Exception e) {
                Log.e("back_pwd", String.valueOf(e.getMessage()));
            }

        });
    }

    /**
     * Validation for retrieve mode: there is no old password or same-as-old check, only a minimum
     * length and a match with the confirmation.
     */
    private boolean checked() {

        // A length under 6 is rejected, so "12345" fails and "123456" passes.
        if (et_new_password.getText().length() < 6) {
            ToastUtil.showText(this, "密码长度大于6位");
            return false;
        }

        if (!et_reconfirm_new_password.getText().toString().equals(et_new_password.getText().toString())) {
            ToastUtil.showText(this, "密码与确认密码不同");
            return false;
        }

        // newPassword is set only after both checks pass, because setPhoneBody reads it.
        newPassword = et_new_password.getText().toString();

        return true;
    }

    /**
     * Only btn_confirm has this listener, and the mode flag from initView decides which validation
     * and request run.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                if (isRetrievePassword) {
                    if (checked()) {
                        getResult();
                    }
                } else {
                    if (initData()) {
                        getEditPasswordResult();
                    }
                }
                break;
        }
    }
}
