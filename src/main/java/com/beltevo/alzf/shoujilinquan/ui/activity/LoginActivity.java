/*
 * Drives a phone-number sign-in screen with two steps against the "sms_do" endpoint. Tapping
 * btn_yanzhengma with an 11-character phone posts actiontype "send", and the reply starts a
 * per-second countdown shown on that button. Tapping btn_login with an 11-character phone and a
 * 4-character et_yanzhengma posts actiontype "check". That reply saves the user to
 * SharedPreferences, opens MainActivity and closes this screen. Both requests share the phone,
 * actiontype, msgcode and content fields, which onClick sets just before getLoginResult builds the
 * body from them. Text watchers recolour the two buttons as lengths change, and the login and
 * register tabs swap the fragment in login_frame.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.Login_Bean;
import com.beltevo.alzf.shoujilinquan.ui.fragment.LoginFragment;
import com.beltevo.alzf.shoujilinquan.ui.fragment.RegisterFragment;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Response;

public class LoginActivity extends BaseActvity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.image_login)
    ImageView image_login;
    @BindView(R.id.image_register)
    ImageView image_register;
    @BindView(R.id.et_phone)
    TextView et_phone;
    @BindView(R.id.et_yanzhengma)
    TextView et_yanzhengma;
    @BindView(R.id.btn_yanzhengma)
    Button btn_yanzhengma;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.tv_xieyi)
    TextView tv_xieyi;
    @BindView(R.id.iv_cuo)
    ImageView iv_cuo;
    /**
     * The fragment now shown in login_frame. It is null until the first show call, and both show
     * methods read it, so tapping the visible tab does nothing.
     */
    Fragment currentFragment;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.et_yaoqingma)
    EditText et_yaoqingma;

    /**
     * Request values, set by onClick just before each call to getLoginResult and copied into
     * loginBody by setLoginBody.
     */
    private String phone;
    private String actiontype;
    private String msgcode;
    private String content;
    /**
     * Reused across requests: each setLoginBody call overwrites the same four keys instead of
     * building a new map.
     */
    HashMap<String, String> loginBody = new HashMap<>();
    Gson gson = new Gson();
    String userName;
    int uid;
    /**
     * Set from the "send" reply; when true, relativeLayout is made visible.
     */
    boolean first;
    boolean isLogin = false;
    /**
     * Seconds left on the countdown, seeded from the reply's valid value and decremented on the UI
     * thread once per tick.
     */
    private int recLen;
    /**
     * Only one countdown runs at a time, because a new "send" reply cancels the previous timer
     * before replacing it.
     */
    private Timer timer;
    TimerTask task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        toolbar.setMainTitle("登入").setLeftImage(R.drawable.back)
                .setLeftTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        SpannableString ss7 = new SpannableString("《手机临泉用户协议》");
        ss7.setSpan(new UnderlineSpan(), 0, ss7.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_xieyi.setText(ss7);
        tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());
//验证码，登录，清空手机号的点击
        btn_yanzhengma.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        iv_cuo.setOnClickListener(this);
        // Shows LoginFragment first. currentFragment is still null here and instanceof on null is
        // false, so the replace runs.
        showLoginFragmentManager();
//登录和注册的点击
        tv_login.setOnClickListener(this);
        tv_register.setOnClickListener(this);
//EditText搞得状态
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("ResourceAsColor")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows whenever the phone field holds any text.
                if (phonelength() == 0) {
                    iv_cuo.setVisibility(View.GONE);
                } else {
                    iv_cuo.setVisibility(View.VISIBLE);
                }
                // The label check means that during a countdown, when the label reads for example
                // "42s", both buttons turn gray even at 11 characters. With 11 characters and the
                // initial label, btn_login turns red only if et_yanzhengma holds 4 characters;
                // otherwise it keeps its current background.
                if (phonelength() == 11&&btn_yanzhengma.getText().toString().equals("获取验证码")) {
                    btn_yanzhengma.setBackgroundResource(R.color.color_background_red);
                    if (yanzhenmalength() == 4){
                        btn_login.setBackgroundResource(R.color.color_background_red);
                    }
                }else {
                    btn_login.setBackgroundResource(R.color.btn_gray);
                    btn_yanzhengma.setBackgroundResource(R.color.btn_gray);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_yanzhengma.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("ResourceAsColor")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Unlike the phone watcher, this one ignores the countdown label and looks only at
                // the two lengths.
                if (yanzhenmalength() == 4 && phonelength() == 11) {
                    btn_login.setBackgroundResource(R.color.color_background_red);
                }else {
                    btn_login.setBackgroundResource(R.color.btn_gray);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Counts the chars of whatever text is present; digits are not checked, so any 11 characters
     * pass.
     */
    private int phonelength() {
        int length = 0;
        length = et_phone.getText().toString().length();
        return length;
    }

    private int yanzhenmalength() {
        int length = 0;
        length = et_yanzhengma.getText().toString().length();
        return length;
    }

    /**
     * Writes the four current request fields into the shared map and returns that same map; a null
     * field is stored as a null value.
     */
    private HashMap<String, String> setLoginBody() {
        loginBody.put("phone", phone);
        loginBody.put("actiontype", actiontype);
        loginBody.put("msgcode", msgcode);
        loginBody.put("content", content);
        return loginBody;
    }

    private void getLoginResult() {
        final String requestType = actiontype;
        APIUtil.getResult("sms_do", setLoginBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("sms_do", gson.toJson(response.body()));
                // The branch follows the actiontype sent with this request, captured when the
                // request was made.
                if (requestType.equals("send")) {
                    // Cancels any earlier countdown so repeated "send" replies never leave two
                    // timers ticking. A cancelled Timer cannot be rescheduled, so a new instance
                    // is made.
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = new Timer();
                    task = new TimerTask() {
                        @Override
                        public void run() {
                            // Timer runs on its own thread, so the decrement and the button text
                            // change are posted to the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    recLen--;
                                    btn_yanzhengma.setText(recLen + "s");
                                    // For example, valid "60" gives ticks showing 59s down to 0s.
                                    // On the 61st tick recLen becomes -1, the timer stops and the
                                    // label changes to "重新获取", which onClick accepts again.
                                    if (recLen < 0) {
                                        timer.cancel();
                                        btn_yanzhengma.setText("重新获取");
                                    }
                                }
                            });
                        }
                    };

                    // The body arrives as a generic Object, so it is serialised back to JSON and
                    // parsed into Login_Bean.
                    Login_Bean login_bean = gson.fromJson(gson.toJson(response.body()), new TypeToken<Login_Bean>() {
                    }.getType());
                    first = login_bean.getMsg().isIsone();
                    if (first) {
                        relativeLayout.setVisibility(View.VISIBLE);
                    }
                    // valid must be a numeric string; otherwise parseInt throws, and the timer
                    // created above is never scheduled.
                    recLen = Integer.parseInt(login_bean.getMsg().getValid());
                    // The first tick comes after 1000 ms, then one every 1000 ms.
                    timer.schedule(task, 1000, 1000);//1000毫秒
                    // Grayed because the label is now a countdown, which onClick refuses.
                    btn_yanzhengma.setBackgroundResource(R.color.btn_gray);


                } else if (requestType.equals("check")) {
                    Login_Bean login_bean = gson.fromJson(gson.toJson(response.body()), new TypeToken<Login_Bean>() {
                    }.getType());
                    userName = login_bean.getMsg().getUsername();
                    uid = login_bean.getMsg().getUid();

                    Bundle bundle = new Bundle();
                    // MainActivity receives index 3 in its extras bundle.
                    bundle.putInt("index", 3);
                    isLogin = true;

                    IntentUtils.startActivity(MainActivity.class, bundle);
                    // The user name, uid, login flag and phone are written after MainActivity is
                    // started but before finish().
                    SharedPreferencesUtils.setLogin(LoginActivity.this, userName, isLogin, uid);
                    SharedPreferencesUtils.setPhone(LoginActivity.this, login_bean.getMsg().getPhone());
                    finish();
                }
            }

            @Override
            public void error(Response<Object> response) {
                // Error responses and transport failures are only logged. The buttons and labels
                // stay as they were, so the same tap can be made again.
                Log.e("sms_do", gson.toJson(response.body()));
            }

            @Override
            public void failure(Throwable t) {
                Log.e("sms_do", gson.toJson(t.getMessage()));
            }

            @Override
            public void jsonFail(Exception e) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Switching tabs moves the indicator image and highlight colour, swaps the fragment
            // and retitles the toolbar.
            case R.id.tv_login:
                image_login.setVisibility(View.VISIBLE);
                image_register.setVisibility(View.GONE);
                tv_login.setTextColor(getResources().getColor(R.color.color_background_red));
                tv_register.setTextColor(getResources().getColor(R.color.text));
                showLoginFragmentManager();
                toolbar.setMainTitle("登入");
                break;
            case R.id.tv_register:
                image_login.setVisibility(View.GONE);
                image_register.setVisibility(View.VISIBLE);
                tv_register.setTextColor(getResources().getColor(R.color.color_background_red));
                tv_login.setTextColor(getResources().getColor(R.color.text));
                showRegisterFragmentManager();
                toolbar.setMainTitle("注册");
                break;
            case R.id.iv_cuo:
                // Clearing the text fires the phone watcher, which hides this icon and grays both
                // buttons.
                et_phone.setText("");
                break;
            case R.id.btn_yanzhengma:
                // Accepted only for an 11-character phone while the button shows "获取验证码" or
                // "重新获取", so taps during the countdown are ignored. msgcode and content are sent
                // as "0" for this step.
                if (phonelength() == 11&&(btn_yanzhengma.getText().toString().equals("获取验证码")||btn_yanzhengma.getText().toString().equals("重新获取"))) {

                    phone = et_phone.getText().toString();
                    actiontype = "send";
                    msgcode = "0";
                    content = "0";
                    getLoginResult();
                }
                break;
            case R.id.btn_login:
                if (phonelength() == 11 && yanzhenmalength() == 4) {
                    phone = et_phone.getText().toString();
                    actiontype = "check";
                    msgcode = et_yanzhengma.getText().toString();
                    // content carries the text of et_yaoqingma, which may be empty.
                    content = et_yaoqingma.getText().toString();
                    getLoginResult();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Skips the transaction when a LoginFragment is already shown, so repeated tab taps do not
     * recreate it. Otherwise each switch creates a new fragment instance.
     */
    private void showLoginFragmentManager() {
        if (!(currentFragment instanceof LoginFragment)) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            LoginFragment loginFragment = new LoginFragment();
            fragmentTransaction.replace(R.id.login_frame, loginFragment);
            fragmentTransaction.commit();
            currentFragment = loginFragment;
        }
    }

    /**
     * Mirrors the login variant for RegisterFragment. Both methods share currentFragment as the
     * single record of what login_frame holds.
     */
    private void showRegisterFragmentManager() {
        if (!(currentFragment instanceof RegisterFragment)) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            RegisterFragment registerFragment = new RegisterFragment();
            fragmentTransaction.replace(R.id.login_frame, registerFragment);
            fragmentTransaction.commit();
            currentFragment = registerFragment;
        }
    }


}
