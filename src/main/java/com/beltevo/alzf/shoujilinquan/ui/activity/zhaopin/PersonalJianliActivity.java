/*
 * Shows one resume, identified by the "personId" extra, and lets a logged-in user reveal the
 * contact details, invite the person to an interview, dial their phone and bookmark the resume.
 * onCreate binds the views, masks the phone and email, opens the progress dialog and calls
 * show_personInfo. Its callback fills the views and caches the phone, email and summary fields.
 * post_personInfo reads the cached phone and email and unmasks them only after the server accepts
 * the request. onClick reads the cached summary fields when it builds the invite intent. The text
 * of tv_seeorinvite serves as shared state: it reads "查看联系方式" until the contact details are
 * revealed and "邀请面试" after that.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.PersonJianliBeen;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.SuccessBeen;
import com.beltevo.alzf.shoujilinquan.ui.activity.LoginActivity;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitFactory;
import com.beltevo.alzf.shoujilinquan.utils.DialogUtils;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 个人简历界面
 */
public class PersonalJianliActivity extends AppCompatActivity implements View.OnClickListener {
    Intent intent;
    @BindView(R.id.rl_back_home)
    RelativeLayout rl_back_home;
    @BindView(R.id.rl_back_invite)
    RelativeLayout rl_back_invite;
    @BindView(R.id.rl_back_phone)
    RelativeLayout rl_back_phone;
    @BindView(R.id.tv_seeorinvite)
    TextView tv_seeorinvite;
    @BindView(R.id.rl_work_jingli)
    RelativeLayout rl_work_jingli;
    @BindView(R.id.tv_myself_work)
    TextView tv_myself_work;
    @BindView(R.id.rl_education_jingli)
    RelativeLayout rl_education_jingli;
    @BindView(R.id.tv_myself_education)
    TextView tv_myself_education;
    @BindView(R.id.rl_geren_liangdian)
    RelativeLayout rl_geren_liangdian;
    @BindView(R.id.tv_myself_liangdian)
    TextView tv_myself_liangdian;
    @BindView(R.id.tv_myself_phone2)
    TextView tv_myself_phone2;
    @BindView(R.id.tv_myself_email2)
    TextView tv_myself_email2;
    @BindView(R.id.rv_jianli_other)
    RecyclerView rv_jianli_other;
    @BindView(R.id.tv_jianli_fabuTime)
    TextView tv_jianli_fabuTime;
    @BindView(R.id.tv_jianli_saw)
    TextView tv_jianli_saw;
    @BindView(R.id.tv_jianli_name)
    TextView tv_jianli_name;
    @BindView(R.id.tv_jianli_sex)
    TextView tv_jianli_sex;
    @BindView(R.id.iv_touxiang)
    ImageView iv_touxiang;
    @BindView(R.id.tv_jianli_age)
    TextView tv_jianli_age;
    @BindView(R.id.tv_jianli_jingyan2)
    TextView tv_jianli_jingyan2;
    @BindView(R.id.tv_jianli_education2)
    TextView tv_jianli_education2;
    @BindView(R.id.tv_fover_zhiwei)
    TextView tv_fover_zhiwei;
    @BindView(R.id.tv_zhiwei_type)
    TextView tv_zhiwei_type;
    @BindView(R.id.tv_fover_money)
    TextView tv_fover_money;
    @BindView(R.id.tv_myself_chat)
    TextView tv_myself_chat;
    @BindView(R.id.tv_jianli_collect)
    TextView tv_jianli_collect;
    Context context;

    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    Gson gson = new Gson();
    /**
     * Resume id from the launching intent. It is sent as "id" when loading the resume and when
     * revealing contacts, as resume_id when bookmarking, and as jianliId to the invite screen. It
     * is null if the extra is absent.
     */
    private String personid;
    /**
     * Starts empty and is filled by show_personInfo; the dial intent reads it, so before the load
     * finishes it produces a bare "tel:" URI.
     */
    private String phoneNumber = "";
    private String email;
    /**
     * Built lazily on the first "view contact" click and reused on every later click.
     */
    private AlertDialog comfirmDialog;
    /**
     * The summary fields here are filled from the loaded resume and forwarded to
     * InviteviewOtherActivity; until the load succeeds they are null.
     */
    public String usersname;//用户名
    public String usersex;//用户性别
    public String userage;//用户年龄
    public String workyears;//工作经验
    public String xueli;//学历
    public String JianliId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_jianli);
        ButterKnife.bind(this);
        context = this;
        intent = getIntent();
        // Must be read before show_personInfo runs, because setpBody puts this value into the
        // request.
        personid = intent.getStringExtra("personId");
        // The show_personInfo callback dismisses this dialog, on both success and failure.
        DialogUtils.showDialog(this);
        toolbar.setMainTitle("简历详情信息")
                .setLeftImage(R.drawable.back)
                .setLeftTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // The placeholders stay until post_personInfo succeeds; the real values are only held in
        // phoneNumber and email.
        tv_myself_phone2.setText("*************");
        tv_myself_email2.setText("*************");
        // The request is asynchronous, so the listeners below are registered before any result
        // arrives.
        show_personInfo();
        rl_back_home.setOnClickListener(this);
        rl_back_phone.setOnClickListener(this);
        rl_back_invite.setOnClickListener(this);
        tv_jianli_collect.setOnClickListener(this);

    }

    /**
     * 个人信息
     */
    public HashMap<String, Object> setpBody() {
        // Request for a single resume: action "get_one" with the resume id.
        HashMap<String, Object> body = new HashMap<>();
        body.put("actiontype", "get_one");
        body.put("id", personid);
        Log.e("body", body.toString());
        return body;
    }

    public void show_personInfo() {
        // Retrofit's enqueue delivers onResponse and onFailure on the Android main thread, so the
        // callbacks can touch views directly.
        RetrofitFactory.getInstance().post_show_personDetail(setpBody()).enqueue(new retrofit2.Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                DialogUtils.dismiss();
                if (response.isSuccessful()) {
                    // The body arrives as a generic Object of Gson maps, so it is serialized back
                    // to JSON and parsed again into the typed bean.
                    PersonJianliBeen pj = gson.fromJson(gson.toJson(response.body()), new TypeToken<PersonJianliBeen>() {
                    }.getType());
                    Log.e("shouyi1", "" + response);
                    // If msg is missing, every view keeps its layout default and the cached fields
                    // stay unset.
                    if (pj.getMsg() != null) {
                        // Keeps only the first eleven characters of the time string; a shorter
                        // string throws StringIndexOutOfBoundsException.
                        tv_jianli_fabuTime.setText("发布时间：" + pj.getMsg().getTime().substring(0, 11));
                        tv_jianli_saw.setText("已被查看" + pj.getMsg().getView_num() + "次");
                        tv_jianli_name.setText("" + pj.getMsg().getUsername());
                        tv_jianli_sex.setText("" + pj.getMsg().getGender());
                        tv_jianli_age.setText(pj.getMsg().getAge() + "岁");
                        usersname = pj.getMsg().getUsername();
                        usersex = pj.getMsg().getGender();
                        userage = pj.getMsg().getAge();
                        xueli = pj.getMsg().getEducation();
                        // Shortens the server's experience labels. For example, "3-5年工作经验" becomes
                        // "3-5年", and both "8年工作经验及以上" and "8年以上工作经验" become "8年及以上". A null label
                        // would throw here.
                        if (pj.getMsg().getWork_year().equals("应届毕业生")){
                            tv_jianli_jingyan2.setText(""+pj.getMsg().getWork_year());
                            workyears = pj.getMsg().getWork_year();
                        } else if(pj.getMsg().getWork_year().equals("1年工作经验")){
                            tv_jianli_jingyan2.setText("1年");
                            workyears = "1年";
                        } else if(pj.getMsg().getWork_year().equals("1-3年工作经验")){
                            tv_jianli_jingyan2.setText("1-3年");
                            workyears = "1-3年";
                        } else if(pj.getMsg().getWork_year().equals("3-5年工作经验")){
                            tv_jianli_jingyan2.setText("3-5年");
                            workyears = "3-5年";
                        } else if(pj.getMsg().getWork_year().equals("5-8年工作经验")){
                            tv_jianli_jingyan2.setText("5-8年");
                            workyears = "5-8年";
                        } else if(pj.getMsg().getWork_year().equals("8年工作经验及以上")){
                            tv_jianli_jingyan2.setText("8年及以上");
                            workyears = "8年及以上";
                        }  else if(pj.getMsg().getWork_year().equals("8年以上工作经验")){
                            tv_jianli_jingyan2.setText("8年及以上");
                            workyears = "8年及以上";
                        }  else{
                            // An unrecognised label is shown as it is, but workyears is left
                            // unassigned, so the invite screen receives null.
                            tv_jianli_jingyan2.setText(""+pj.getMsg().getWork_year());
                        }
                        tv_jianli_education2.setText("" + pj.getMsg().getEducation());
                        tv_fover_zhiwei.setText("" + pj.getMsg().getExpected_position());
                        tv_zhiwei_type.setText("" + pj.getMsg().getSubcategory());
                        tv_fover_money.setText(pj.getMsg().getSalary() + "/月");
                        tv_myself_chat.setText("" + pj.getMsg().getIntro());

                        // Each optional section is hidden when its text is exactly empty and shown
                        // otherwise; a null value would throw on equals.
                        if (pj.getMsg().getJob_experience().equals("")) {
                            rl_work_jingli.setVisibility(View.GONE);

                        } else {
                            rl_work_jingli.setVisibility(View.VISIBLE);
                            tv_myself_work.setText("" + pj.getMsg().getJob_experience());
                        }
                        if (pj.getMsg().getEdu_experience().equals("")) {
                            rl_education_jingli.setVisibility(View.GONE);
                        } else {
                            rl_education_jingli.setVisibility(View.VISIBLE);
                            tv_myself_education.setText("" + pj.getMsg().getEdu_experience());
                        }
                        if (pj.getMsg().getCharacter().equals("")) {
                            rl_geren_liangdian.setVisibility(View.GONE);
                        } else {
                            rl_geren_liangdian.setVisibility(View.VISIBLE);
                            // Drops the last character of the text, for example "勤奋,踏实," becomes
                            // "勤奋,踏实". A one-character value shows empty.
                            tv_myself_liangdian.setText("" + pj.getMsg().getCharacter().substring(0, pj.getMsg().getCharacter().length() - 1));
                        }
                        // Phone and email are only cached here; they stay masked on screen until
                        // post_personInfo succeeds.
                        phoneNumber = "" + pj.getMsg().getPhone();
                        email = pj.getMsg().getEmail();

                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // On network failure the screen simply stays unfilled; there is no retry or
                // message.
                DialogUtils.dismiss();
            }
        });
    }

    /**
     * 查看联系方式
     */
    public HashMap<String, Object> setseeBody() {
        // Opening the progress dialog here means every caller of this builder must dismiss it;
        // post_personInfo does so on every path.
        DialogUtils.showDialog(this);
        HashMap<String, Object> body = new HashMap<>();
        body.put("uid", SharedPreferencesUtils.getUid(this));
        body.put("id", personid);
        Log.e("body", body.toString());
        return body;
    }

    public void post_personInfo() {
        RetrofitFactory.getInstance().post_show_personPhone(setseeBody()).enqueue(new retrofit2.Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()) {
                    SuccessBeen pj = gson.fromJson(gson.toJson(response.body()), new TypeToken<SuccessBeen>() {
                    }.getType());
                    // Gson reads a JSON number inside an Object body as a double, so after
                    // re-serialization the code can arrive as "1.0" rather than "1". Any other
                    // code is treated as an account that may not view contacts.
                    if (!pj.getCode().equals("1") && !pj.getCode().equals("1.0")) {
                        DialogUtils.dismiss();
                        ToastUtil.makeText(PersonalJianliActivity.this, "您还不是企业，暂无法查看别人的联系方式额！");
                    } else {
                        DialogUtils.dismiss();
                        // Unmasks the cached values, renames the button so the next click opens
                        // the invite screen instead of this dialog, and shows the dial row.
                        tv_myself_phone2.setText("" + phoneNumber);
                        tv_myself_email2.setText("" + email);
                        tv_seeorinvite.setText("邀请面试");
                        rl_back_phone.setVisibility(View.VISIBLE);
                    }
                    Log.e("eexxx", pj.getCode() + "===" + pj.getMsg());
                } else {
                    DialogUtils.dismiss();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                DialogUtils.dismiss();
            }
        });
    }

    /**
     * 收藏简历人才
     */
    private HashMap<String, Object> setcBody(String jianliId) {
        // Opens the progress dialog, which the post_collectJianli callback closes on response or
        // failure.
        DialogUtils.showDialog(context);
        HashMap<String, Object> body = new HashMap<>();
        body.put("actiontype", "add");
        body.put("resume_id", jianliId);
        body.put("uid", SharedPreferencesUtils.getUid(context));
        Log.e("body", body.toString());
        return body;
    }

    public void post_collectJianli(String jianliid) {
        RetrofitFactory.getInstance().post_collect_jianli(setcBody(jianliid)).enqueue(new retrofit2.Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                DialogUtils.dismiss();
                if (response.isSuccessful()) {
                    SuccessBeen data = gson.fromJson(gson.toJson(response.body()), new TypeToken<SuccessBeen>() {
                    }.getType());
                    // Code 1 marks the resume as bookmarked: the text turns red and the view
                    // becomes selected. Code 2 resets it to the grey, unselected "收藏" state. Any
                    // other code only shows the server's message.
                    if (data.getCode().equals("1") || data.getCode().equals("1.0")) {
                        tv_jianli_collect.setText("已收藏");
                        tv_jianli_collect.setSelected(true);
                        tv_jianli_collect.setTextColor(Color.rgb(241,8,8));
                        ToastUtil.makeText(context, "" + data.getMsg());
                    } else if(data.getCode().equals("2") || data.getCode().equals("2.0")){
                        tv_jianli_collect.setText("收藏");
                        tv_jianli_collect.setSelected(false);
                        tv_jianli_collect.setTextColor(Color.rgb(153, 153, 153));
                        ToastUtil.makeText(context, "" + data.getMsg());
                    } else {
                        ToastUtil.makeText(context, "" + data.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                DialogUtils.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back_home:
                Intent intent1 = new Intent(this, ZhaopinFragment.class);
                startActivity(intent1);
                break;
            case R.id.rl_back_phone:
                // ACTION_DIAL only opens the dialer with the number filled in; no call is placed.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));//跳转到拨号界面，同时传递电话号码
                startActivity(dialIntent);
                break;
            case R.id.rl_back_invite:
                // A stored uid of zero or below counts as not logged in, so the user is sent to
                // LoginActivity instead.
                if (SharedPreferencesUtils.getUid(context) <= 0) {
                    ToastUtil.makeText(context, "请先登录！");
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                } else {
                    // The button's own text decides its mode: the reveal confirmation before the
                    // contact details are unlocked, the interview invitation after.
                    if ("查看联系方式".equals(tv_seeorinvite.getText().toString())) {
                        if (comfirmDialog == null) {
                            comfirmDialog = new AlertDialog.Builder(this)
                                    .setTitle("手机临泉")
                                    .setIcon(R.mipmap.ic_launcher)
                                    .setMessage("您确定要查看该用户的联系方式吗？")
                                    .setNegativeButton("取消", null)
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            post_personInfo();
                                        }
                                    }).create();
                        }
                        comfirmDialog.show();
                    } else {
                        // Forwards the values cached by show_personInfo; if that load failed,
                        // these extras are null.
                        Intent intent_invite = new Intent(this, InviteviewOtherActivity.class);
                        intent_invite.putExtra("usersname", usersname);
                        intent_invite.putExtra("usersex", usersex);
                        intent_invite.putExtra("userage", userage);
                        intent_invite.putExtra("workyears", workyears);
                        intent_invite.putExtra("xueli", xueli);
                        intent_invite.putExtra("jianliId", personid);
                        startActivity(intent_invite);
                    }
                }
                break;
            case R.id.tv_jianli_collect:
                // Bookmarking also requires a login; the server's reply code drives the label and
                // colour in post_collectJianli.
                if (SharedPreferencesUtils.getUid(context) <= 0) {
                    ToastUtil.makeText(context, "请先登录！");
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                } else {
                    post_collectJianli(personid);
                }
                break;
            default:
                break;
        }
    }
}
