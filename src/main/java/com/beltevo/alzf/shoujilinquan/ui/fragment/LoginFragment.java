/*
 * Logs a user in by phone number and password in two stages. initData checks the fields, setBody
 * fills the request map, and getLoginResult posts it to the "dologin" endpoint through APIUtil. On
 * success it takes the username, uid and phone from the reply, shows a loading dialog and calls
 * loginIM to sign into JMessage with that phone and a fixed password from resources. loginIM can
 * hand off to registIM, which calls loginIM again. Once a chat login succeeds, the fragment saves
 * the login state locally and finishes the current activity.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseFrament;
import com.beltevo.alzf.shoujilinquan.database.UserEntry;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.DologinBean;
import com.beltevo.alzf.shoujilinquan.ui.activity.MainActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.RetrievePasswordActivity;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.ActivityManager;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.PhoneUtils;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;
import com.beltevo.alzf.shoujilinquan.utils.chat.DialogCreator;
import com.beltevo.alzf.shoujilinquan.utils.chat.HandleResponseCode;
import com.beltevo.alzf.shoujilinquan.utils.chat.SharePreferenceManager;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class LoginFragment extends BaseFrament implements View.OnClickListener{

    /**
     * ButterKnife.bind in onCreateView fills these four views; they stay null until then, so
     * nothing may touch them earlier.
     */
    @BindView(R.id.et_user)
    EditText et_user;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.tv_retrieve_password)
    TextView tv_retrieve_password;
    Context context;
    /**
     * Request parameters kept across attempts; put replaces the old values, so a second tap sends
     * only the newest input.
     */
    HashMap<String, String> body = new HashMap<String, String>();
    /**
     * Holds the typed phone at first, then is overwritten with the username from the server reply,
     * which is what setLogin later stores.
     */
    String userName;
    String password;
    /**
     * The typed number, saved by setPhone; the chat login uses the phone from the server reply
     * instead.
     */
    String phone;
    //标志，判断是否登录成功
    boolean isLogin = false;
    /**
     * Created only in getLoginResult's success path and dismissed by the chat callbacks, so it is
     * null before the server has accepted the credentials.
     */
    Dialog dialog;
    int uid;
    Gson gson = new Gson();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login,container,false);
        ButterKnife.bind(this,view);
        return view;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host activity serves as the context for toasts, preferences and APIUtil.init, which
        // runs before any click can send a request.
        context = getActivity();
        APIUtil.init(context);
        initView();
    }

    private void initView() {
        btn_login.setOnClickListener(this);
        tv_retrieve_password.setOnClickListener(this);
        // Prefills the phone that was saved after the last successful login.
        et_user.setText(SharedPreferencesUtils.getPhone(context));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_login:
                initData();
                break;
            case R.id.tv_retrieve_password:
                IntentUtils.startActivity(RetrievePasswordActivity.class);
                break;
        }
    }

    private void initData() {
        // The raw length is tested, so a field holding only spaces passes here and is left to the
        // phone check, which trims.
        if (et_user.getText().toString().length()==0||et_password.getText().toString().length()==0){
            ToastUtil.makeText(context,"用户名和密码不能为空");

        }else {
            if (!PhoneUtils.isMobileNO(et_user.getText().toString().trim())){
                ToastUtil.makeText(context,"请输入正确的手机号");

            }else {
                userName = et_user.getText().toString();
                phone = et_user.getText().toString();
                password = et_password.getText().toString();
                setBody();
                getLoginResult();

            }

        }
    }

    private void setBody() {
        body.put("phone",userName);
        body.put("password",password);

    }

    /**
     * Registers the chat account named by phone with the same fixed password that loginIM uses.
     */
    private void registIM(final String phone) {
        JMessageClient.register(phone, getString(R.string.chat_password), new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                // Codes 0 and 898001 both go on to the chat login; any other code is reported
                // through HandleResponseCode and closes the dialog.
                if (responseCode == 0 || responseCode==898001) {
                    loginIM(phone);
                } else {
                    HandleResponseCode.onHandle(context, responseCode, false);
                    dialog.dismiss();
                }
            }
        });
    }
    private void loginIM(final String phone) {
        JMessageClient.login(phone, getString(R.string.chat_password), new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                Log.e("responseCode",""+responseCode);
                if (responseCode == 0) {
                    dialog.dismiss();
                    // Caches the fixed chat password after each successful chat login.
                    SharePreferenceManager.setCachedPsw(getString(R.string.chat_password));
                    UserInfo myInfo = JMessageClient.getMyInfo();
                    // Caches the avatar file path, or clears it with null when the account has
                    // none.
                    File avatarFile = myInfo.getAvatarFile();
                    if (avatarFile != null) {
                        SharePreferenceManager.setCachedAvatarPath(avatarFile.getAbsolutePath());
                    } else {
                        SharePreferenceManager.setCachedAvatarPath(null);
                    }
                    String username = myInfo.getUserName();
                    String appKey = myInfo.getAppKey();
                    try {
                        // Stores one UserEntry per username and app key pair; any exception here
                        // is swallowed so the login still completes.
                        UserEntry user = UserEntry.getUser(username, appKey);
                        if (null == user) {
                            UserEntry userEntry = new UserEntry(username, appKey);
                            userEntry.save();
                        }
                    } catch (Exception e) {

                    }
                    //申明登录成功标志
                    isLogin = true;
                    Bundle bundle = new Bundle();
                    bundle.putInt("index",0);
                    // MainActivity is started with index 0 only when ActivityManager counts at
                    // most one activity.
                    if (ActivityManager.getInstance().activityNumber()<=1) {
                        startActivity(MainActivity.class, bundle, context);
                    }

                    //本地保存用户名、是否登录的标识、uid
                    SharedPreferencesUtils.setLogin(context,userName,isLogin,uid);
                    SharedPreferencesUtils.setPhone(context,phone);
                    ToastUtil.showText(context,"登陆成功" + responseMessage);

                    // Finishes whichever activity ActivityManager reports as current.
                    ActivityManager.getInstance().currentActivity().finish();
                } else if (responseCode == 801003){
                    registIM(phone);
                } else {
                    ToastUtil.showText(context,"登入失败");
                    dialog.dismiss();
                }
            }
        });
    }
    private void getLoginResult() {
        APIUtil.getResult("dologin", body, new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("longsvd",gson.toJson(response.body()));
                // The body arrives as a plain Object, so it is written back to JSON and parsed
                // into DologinBean.
                DologinBean dologinBean = gson.fromJson(gson.toJson(response.body()),new
                        TypeToken<DologinBean>(){}.getType());
                userName = dologinBean.getMsg().getUsername();
                uid = dologinBean.getMsg().getUid();
                // This local phone, not the typed one, names the chat account for loginIM and
                // registIM.
                final String phone = dologinBean.getMsg().getPhone();
                dialog = DialogCreator.createLoadingDialog(context, context.getString(R.string.login_hint));
                dialog.show();
                loginIM(phone);
            }

            @Override
            public void jsonFail(Exception e) {

            }

            @Override
            public void error(Response<Object> response) {
                try {
                    // Shows the server's "msg" text; a body without that key only prints the
                    // JSONException.
                    JSONObject jsonObject = new JSONObject(gson.toJson(response.body()));
                    String msg = jsonObject.getString("msg");
                    ToastUtil.showText(context,msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(Throwable t) {
                // Shows the failure's message as a toast.
                ToastUtil.makeText(context,t.getMessage());

            }
        });
    }


}
