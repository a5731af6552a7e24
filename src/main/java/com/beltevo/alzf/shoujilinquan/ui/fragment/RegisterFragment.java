/*
 * Drives a two-step sign-up screen: one button asks the server to send an SMS code, and the
 * register button validates the form, posts the SMS endpoint again with the typed code, and only
 * when that succeeds posts the registration. Both clicks fill two member maps, SMSbody and
 * loginbody, through setBody. getSMSResult sends SMSbody to "dosms" and, when actiontype is
 * "check", chains into getRegisterResult, which sends loginbody to "doregistered". APIUtil.init
 * runs in onActivityCreated before the buttons are wired, so no request can start before it. A
 * successful registration stores the phone and a fixed password resource, then replaces the
 * current activity with LoginActivity.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseFrament;
import com.beltevo.alzf.shoujilinquan.ui.activity.GVRPActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.LoginActivity;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.ActivityManager;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.LogUtil;
import com.beltevo.alzf.shoujilinquan.utils.PhoneUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;
import com.beltevo.alzf.shoujilinquan.utils.chat.SharePreferenceManager;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * 注册
 */
public class RegisterFragment extends BaseFrament implements View.OnClickListener{
    @BindView(R.id.btn_verification)
    Button btn_verification;
    @BindView(R.id.btn_register)
    Button btn_register;
    @BindView(R.id.checkbox)
    CheckBox checkBox;
    @BindView(R.id.tv_GVRP)
    TextView tv_GVRP;
    /**
     * The order of ids fixes the indices used everywhere below: 0 et_user, 1 et_phone, 2
     * et_verification, 3 et_password, 4 et_password_reconfirm, 5 et_invitation.
     */
    @BindViews({R.id.et_user,R.id.et_phone,R.id.et_verification,R.id.et_password
            ,R.id.et_password_reconfirm,R.id.et_invitation})
    List<EditText> editTextList;
    Context context;
    /**
     * Body for "dosms", kept between clicks, so a key set by one click stays until it is
     * overwritten or removed.
     */
    private HashMap<String,String> SMSbody = new HashMap<>();
    /**
     * Body for "doregistered", built from fields 0, 1 and 3, plus 5 when it has text.
     */
    private HashMap<String,String> loginbody = new HashMap<>();
    private boolean isCheck = false;
    /**
     * Mirrors the agreement checkbox; isCheck() refuses to register while it is false.
     */
    private boolean isChecked = false;
    /**
     * actiontype is "send" or "check" and is read by the dosms callback when the response arrives,
     * so its value at that moment decides whether registration follows.
     */
    String actiontype,username, phone,password;
    Gson gson =new Gson();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register,container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host activity serves as the context for toasts and for APIUtil, which is initialised
        // before initView enables the request buttons.
        context = getActivity();
        APIUtil.init(context);

        initData();
        initView();
    }

    private void initView() {
        btn_verification.setOnClickListener(this);
        btn_register.setOnClickListener(this);
        // The listener only copies the box state into the isChecked field.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    RegisterFragment.this.isChecked = true;
                }else {
                    RegisterFragment.this.isChecked = false;
                }
            }
        });
        //下划线
        tv_GVRP.getPaint().setFlags(Paint. UNDERLINE_TEXT_FLAG ); //下划线
        // Tapping this text opens GVRPActivity.
        tv_GVRP.setOnClickListener(this);
    }

    private void initData() {

    }

    private boolean isEmpty(){
        boolean result = false;
        for (int i = 0; i < editTextList.size()-1; i++) {
            if (editTextList.get(i).length() ==0&&i!=2){
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Puts the phone, the current actiontype and a fixed "type" of "1" into SMSbody, and fills
     * loginbody from fields 0, 1 and 3; callers must set actiontype first, because it is read
     * here.
     */
    private void setBody(){
        phone = (editTextList.get(1).getText().toString());
        SMSbody.put("phone",phone);
        SMSbody.put("type",  "1");
        SMSbody.put("actiontype", actiontype);
        loginbody.put("uname", editTextList.get(0).getText().toString());
        loginbody.put("phone", editTextList.get(1).getText().toString());
        loginbody.put("password", editTextList.get(3).getText().toString());
        // Removing "number" when field 5 is empty keeps an invitation value from an earlier click
        // out of this request.
        if (editTextList.get(5).getText().length()!=0){
            loginbody.put("number",editTextList.get(5).getText().toString());
        }else {
            loginbody.remove("number");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_verification:
                actiontype = "send";
                isCheck = false;
                // Sending a code checks only that the phone field is non-empty; the phone format
                // is validated only on register.
                if (editTextList.get(1).getText().length()==0){
                    ToastUtil.makeText(context,"手机号不能为空");
                    return;
                }
                setBody();
                // A msgcode left by an earlier register attempt would otherwise go out with the
                // send request.
                SMSbody.remove("msgcode");
                getSMSResult();
                break;
            case R.id.btn_register:
                actiontype = "check";
                isCheck = true;
                if (isCheck()){
                    setBody();
                    // The "check" request carries the typed code; a successful dosms reply then
                    // starts registration.
                    SMSbody.put("msgcode",editTextList.get(2).getText().toString());
                    // Clearing and refilling the map leaves uname, phone and password here, plus
                    // "number" only while field 5 has text.
                    loginbody.clear();
                    // phone is kept in the field because getRegisterResult's success handler saves
                    // it.
                    phone = (editTextList.get(1).getText().toString());
                    password =  editTextList.get(3).getText().toString();
                    username = editTextList.get(0).getText().toString();
                    loginbody.put("uname",username );
                    loginbody.put("phone",phone );
                    loginbody.put("password",password);
                    if (editTextList.get(5).getText().length()!=0){
                        loginbody.put("number",editTextList.get(5).getText().toString());
                    }
                    getSMSResult();
                }
                break;
            //跳转到注册协议
            case R.id.tv_GVRP:
                IntentUtils.startActivity(GVRPActivity.class);
                break;
        }
    }

    /**
     * Checks the fields in a fixed order, toasts the first failure only and returns false; for
     * example, a five-character code stops at the six-character rule even if the passwords also
     * differ. It returns true only when every check, the agreement box last, passes.
     */
    private boolean isCheck(){
        boolean result = false;
        if (editTextList.get(0).getText().length()<1){
            ToastUtil.showText(context,"请输入用户名");
            return result;
        }else if (editTextList.get(1).getText().length()==0){
            ToastUtil.showText(context,"请输入手机号");
            return  result;
        }else if (editTextList.get(2).getText().length()!=6){
            ToastUtil.showText(context,"验证码为6位");
            return result;
        }else if (editTextList.get(3).getText().length()==0){
            ToastUtil.showText(context,"请输入密码");
            return result;
        }else if (editTextList.get(4).getText().length()==0){
            ToastUtil.showText(context,"请确认密码");
            return result;
        } else if (!PhoneUtils.isMobileNO(editTextList.get(1).getText().toString().trim())){
            ToastUtil.showText(context,"请输入正确的手机号");
            return result;
        }else if (!editTextList.get(3).getText().toString().equals(editTextList.get(4).getText().toString())){
            ToastUtil.showText(context,"确认密码与验证密码不一致");
            return result;
        }else if(!isChecked){
            ToastUtil.makeText(context,"请同意注册协议");
        } else {
            result = true;
        }
        return  result;
    }

    /**
     * Posts SMSbody to "dosms". On success, any actiontype other than "check" just confirms that
     * the code was sent, while "check" goes on to registration. Server errors show the "msg" of
     * the error body; transport and parse failures toast the exception message.
     */
    private void getSMSResult() {
        Log.e("gson",gson.toJson(SMSbody));

        APIUtil.getResult("dosms", SMSbody, new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                if (!actiontype.equals("check")){
                    ToastUtil.showText(context, "验证码已发送");
                }else {
                    getRegisterResult();

                }
            }

            @Override
            public void error(Response<Object> response) {
                try {
                    // The body is turned back into JSON text with Gson so org.json can read "msg";
                    // a body without "msg" throws JSONException, which is only printed, so no
                    // toast appears.
                    JSONObject jsonObject = new JSONObject(gson.toJson(response.body()));
                    String msg = jsonObject.getString("msg");
                    LogUtil.e(msg);
                    ToastUtil.showText(context,msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(Throwable t) {
                ToastUtil.makeText(context,t.getMessage());
            }

            @Override
            public void jsonFail(Exception e) {
                ToastUtil.makeText(context,e.getMessage());
            }
        });
    }

    /**
     * Posts loginbody to "doregistered". Success saves phone as the register name and the
     * chat_password string as the register password, then switches to LoginActivity. Errors toast
     * the server's "msg"; transport and parse failures are only logged, so the user sees nothing.
     */
    private void getRegisterResult() {
        APIUtil.getResult("doregistered", loginbody, new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                SharePreferenceManager.setRegisterName(phone);
                SharePreferenceManager.setRegistePass(getString(R.string.chat_password));
                // Whatever activity ActivityManager reports as current is finished before
                // LoginActivity starts.
                ActivityManager.getInstance().currentActivity().finish();
                startActivity(LoginActivity.class,context);
                ToastUtil.showText(context,"注册成功，请登入");
            }

            @Override
            public void error(Response<Object> response) {
                try {
                    JSONObject jsonObject = new JSONObject(gson.toJson(response.body()));
                    String msg = jsonObject.getString("msg");
                    ToastUtil.showText(context,msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void failure(Throwable t) {
                Log.e("body",String.valueOf(t.getMessage()));
            }

            @Override
            public void jsonFail(Exception e) {
                Log.e("body",String.valueOf(e.getMessage()));
            }
        });
    }
}
