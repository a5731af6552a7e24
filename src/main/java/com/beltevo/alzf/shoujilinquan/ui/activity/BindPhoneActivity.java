/*
 * Binds a phone number to the stored user id through two server calls. The code button sends a
 * "dosms" request with actiontype "send". The bind button checks both fields, sends "dosms" with
 * actiontype "check" plus the typed code, and on a successful reply posts uid and phone to
 * "bindphone". Both buttons run initData, then the two body builders, then getSMSResult, and they
 * share the request maps held as fields.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.DosmsBean;
import com.beltevo.alzf.shoujilinquan.ui.view.ActionBarView;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;

import java.util.HashMap;

import retrofit2.Response;

public class BindPhoneActivity extends BaseActvity implements View.OnClickListener {

    @BindView(R.id.actionBar)
    ActionBarView actionBarView;
    @BindView(R.id.et_bind_phone)
    EditText et_bind_phone;
    @BindView(R.id.et_verification)
    EditText et_verification;
    @BindView(R.id.btn_verification)
    Button btn_verification;
    @BindView(R.id.btn_bind)
    Button btn_bind;

    /**
     * actiontype is "send" for the code button and "check" for the bind button.
     */
    String phone,msgcode,actiontype;
    /**
     * Refreshed from SharedPreferencesUtils by initData on each click and sent as its decimal
     * string, e.g. 42 becomes "42".
     */
    int uid;
    /**
     * Both maps are reused across clicks, so each put overwrites the last value. bindPhoneBody is
     * read only when the SMS reply arrives, so it holds whatever the latest click wrote.
     */
    HashMap<String,String> bindPhoneBody = new HashMap<>();
    HashMap<String,String> SMSBody = new HashMap<>();
    Gson gson = new Gson();
    /**
     * isCheck is true only for the bind button, whose SMS request carries the typed code.
     */
    boolean isCheck = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        // Views must be bound before initView touches actionBarView and the buttons. APIUtil.init
        // runs here, before any click can start a request.
        ButterKnife.bind(this);
        APIUtil.init(this);
        initView();
    }

    private void initView() {
        actionBarView.initActionBar(true,"绑定手机号");
        btn_bind.setOnClickListener(this);
        btn_verification.setOnClickListener(this);
    }

    /**
     * Reads uid on every call. An empty phone field only shows a toast: phone keeps its previous
     * value (null on first use) and the caller decides whether to go on.
     */
    private void initData() {
        uid=SharedPreferencesUtils.getUid(this);
        if (et_bind_phone.getText().length()==0){
            ToastUtil.makeText(this,"手机号不能为空");
        }else {
            phone=et_bind_phone.getText().toString();
        }
    }

    /**
     * Fills the shared SMSBody from the current fields, and type is always "3". Because the map
     * outlives each click, msgcode must be removed on a send, or a code from an earlier bind
     * attempt would still go out with it.
     */
    private void setSMSBody() {
        SMSBody.put("phone",phone);
        SMSBody.put("type","3");
        SMSBody.put("actiontype",actiontype);
        SMSBody.put("uid",uid+"");
        if (isCheck){
            SMSBody.put("msgcode",msgcode);
        }else {
            SMSBody.remove("msgcode");
        }
    }

//    创建绑定请求的对象
    private void setBindPhoneBody(){
        // Built on both buttons but sent only by getBindPhoneResult, after a check reply.
        bindPhoneBody.put("uid",uid+"");
        bindPhoneBody.put("phone",phone);
    }


    /**
     * The bind branch stops after a validation toast, so no request is sent with empty fields.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_bind:
                initData();
                // initData has already shown the empty-phone toast, so this branch only returns.
                if (et_bind_phone.getText().length()==0){
                    return;
                }
                if (et_verification.getText().length()==0){
                    ToastUtil.makeText(this,"验证码不能为空");
                    return;
                }else {
                    msgcode=et_verification.getText().toString();
                }
                // actiontype and isCheck must be set before setSMSBody reads them.
                actiontype = "check";
                isCheck = true;
                setSMSBody();
                setBindPhoneBody();
                getSMSResult();
                break;
            // A false isCheck makes setSMSBody drop any code left over from a previous bind
            // attempt.
            case R.id.btn_verification:
                initData();
                actiontype = "send";
                isCheck = false;
                setSMSBody();
                setBindPhoneBody();
                getSMSResult();
                break;
        }
    }

    private void getSMSResult() {
        // Copying isCheck into a final local fixes the mode when the request is made. A later
        // click that flips isCheck cannot change whether this reply triggers the bind request.
        final boolean check = isCheck;
        // Posts SMSBody to the "dosms" endpoint. error, failure and jsonFail are empty, so in
        // those cases nothing more happens and no bind request follows.
        APIUtil.getResult("dosms", SMSBody, new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                // The parsed bean is not used; for the bind button the bind request is sent
                // whatever the SMS reply contains.
                DosmsBean bean=gson.fromJson(response.body().toString(), new TypeToken<DosmsBean>() {}.getType());
                if (check) {
                    getBindPhoneResult();
                }
            }

            @Override
            public void error(Response<Object> response) {

            }

            @Override
            public void failure(Throwable t) {

            }

            @Override
            public void jsonFail(Exception e) {

            }
        });
    }

    private void getBindPhoneResult() {

        // Posts uid and phone to "bindphone". Every callback is empty, so neither success nor
        // failure changes the screen.
        APIUtil.getResult("bindphone", bindPhoneBody, new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {

            }

            @Override
            public void error(Response<Object> response) {

            }

            @Override
            public void failure(Throwable t) {

            }

            @Override
            public void jsonFail(Exception e) {

            }
        });
    }
}
