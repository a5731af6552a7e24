/*
 * Lets the user type a new username, submits it with APIUtil's "douserinfo" call and returns the
 * new name to the caller on success. onCreate binds the views, initializes APIUtil, reads uid from
 * the launching Intent and then wires the save button. A click checks the field, fills the shared
 * userInfoBody map and sends it. The success callback puts the name into a result Intent with
 * RESULT_OK and closes the screen. Every callback dismisses the progress dialog that was opened
 * while the body was built.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.content.Intent;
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
import com.beltevo.alzf.shoujilinquan.utils.DialogUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;

import java.util.HashMap;

import retrofit2.Response;

public class ChangeNameActivity extends BaseActvity implements View.OnClickListener {
    @BindView(R.id.actionBar)
    ActionBarView actionBarView;

    @BindView(R.id.et_name)
    EditText et_name;

    @BindView(R.id.btn_save)
    Button btn_save;

    /**
     * Read from the "uid" Intent extra, and 0 when that extra is absent.
     */
    int uid;
    /**
     * Overwritten with the typed text just before the request, and that value is what the caller
     * gets back.
     */
    String userName;

    /**
     * Reused across clicks: each save overwrites the same four keys, so the map holds only the
     * latest values.
     */
    HashMap<String, String> userInfoBody = new HashMap<>();

    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_name);
        ButterKnife.bind(this);
        // Must run before editUserName sends anything through APIUtil.
        APIUtil.init(this);

        initData();
        initView();
    }

    private void initView() {
        actionBarView.initActionBar(true, "更改用户名");
        et_name.setText("");
        btn_save.setOnClickListener(this);
    }

    private void initData() {
        Intent intent = getIntent();
        userName = intent.getStringExtra("userName");
        uid = intent.getIntExtra("uid", 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                // Only a zero-length entry is rejected here; any other text, including spaces, is
                // sent exactly as typed.
                if (et_name.getText().toString().length() == 0) {
                    ToastUtil.makeText(this, "用户名不能为空");
                } else {
                    userName = et_name.getText().toString();

                    // Opens the progress dialog, so each request callback below has to dismiss it.
                    setUserInfoBody();
                    userInfoBody.put("username", userName);
                    editUserName();
                }
                break;
        }
    }

    private void setUserInfoBody() {
        DialogUtils.showDialog(this);
        // uid is sent as its decimal string, so 42 becomes "42".
        userInfoBody.put("uid", "" + uid);
        userInfoBody.put("type", "2");
        userInfoBody.put("actiontype", "edit");
    }

    private void editUserName() {
        // The result arrives asynchronously through one of the four RetrofitInterface callbacks.
        APIUtil.getResult("douserinfo", userInfoBody, new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                DialogUtils.dismiss();
                ToastUtil.makeText(ChangeNameActivity.this, "修改成功！");
                Intent intent = new Intent();
                intent.putExtra("userName", userName);
                // Typing "Tom" returns RESULT_OK with the extra userName = "Tom".
                setResult(RESULT_OK, intent);
                finish();
                Log.e("response", gson.toJson(response.body()));
            }

            @Override
            public void error(Response<Object> response) {
                // Only the dialog closes, so the screen stays open and save can be pressed again.
                DialogUtils.dismiss();
            }

            @Override
            public void failure(Throwable t) {
                Log.e("t", String.valueOf(t.getMessage()));
                DialogUtils.dismiss();
            }

            @Override
            public void jsonFail(Exception e) {
                DialogUtils.dismiss();
            }
        });
    }
}
