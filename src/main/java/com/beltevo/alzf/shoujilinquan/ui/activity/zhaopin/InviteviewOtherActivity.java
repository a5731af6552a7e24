/*
 * Screen where a company user invites a job seeker to an interview. onCreate fills the candidate
 * summary from the launching Intent's extras. It then calls show_mingqiDetail, which asks the
 * server for the current user's company, shows its logo and name, and keeps its id in qiyeId.
 * Tapping the invite button runs invite_yanzheng, which checks the form and only then calls
 * post_invite to send the company id, the resume id and the form text. Each request opens the
 * shared progress dialog while its body is built and closes it in both of its callbacks.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.MyQiyedanBeen;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.SuccessBeen;
import com.beltevo.alzf.shoujilinquan.ui.activity.IssueSuccesActivity;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitFactory;
import com.beltevo.alzf.shoujilinquan.utils.DialogUtils;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;
import com.beltevo.alzf.shoujilinquan.viewholder.GlideRoundTransform;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InviteviewOtherActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.iv_gognsiImage)
    ImageView iv_gognsiImage;
    @BindView(R.id.tv_gongsiName)
    TextView tv_gongsiName;
    @BindView(R.id.tv_gongsitype)
    TextView tv_gongsitype;
    @BindView(R.id.tv_jianli_name)
    TextView tv_jianli_name;
    @BindView(R.id.tv_jianli_sex)
    TextView tv_jianli_sex;
    @BindView(R.id.tv_jianli_age)
    TextView tv_jianli_age;
    @BindView(R.id.tv_jianli_jingyan2)
    TextView tv_jianli_jingyan2;
    @BindView(R.id.tv_jianli_education2)
    TextView tv_jianli_education2;

    @BindView(R.id.et_mianshiZhiwei)
    EditText et_mianshiZhiwei;
    @BindView(R.id.et_minashiTime)
    EditText et_minashiTime;
    @BindView(R.id.et_mianshiAddress)
    EditText et_mianshiAddress;
    @BindView(R.id.et_mianshiPerson)
    EditText et_mianshiPerson;
    @BindView(R.id.et_mianshiPhone)
    EditText et_mianshiPhone;
    @BindView(R.id.et_gongsiJianjie)
    EditText et_gongsiJianjie;
    @BindView(R.id.btn_inviteview)
    Button btn_inviteview;

    /**
     * Set to this activity in onCreate; the dialog, Glide, preferences and toast calls use it.
     */
    Context context;
    Intent intent;
    Gson gson = new Gson();
    /**
     * Resume id taken from the launching Intent and sent as resume_id.
     */
    private String jianliId;
    /**
     * Set only by a successful response with a non-empty company list, so it stays null until then
     * and an invite sent earlier carries a null company_id.
     */
    private String qiyeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inviteview_other);
        ButterKnife.bind(this);
        context = this;
        intent = getIntent();
        toolbar.setMainTitle("邀请面试").setLeftImage(R.drawable.back)
                .setLeftTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        InviteviewOtherActivity.this.finish();
                    }
                });

        jianliId=intent.getStringExtra("jianliId");
        // The request is asynchronous, so the candidate fields below are filled first and the
        // company header appears when the response arrives.
        show_mingqiDetail();
        tv_jianli_name.setText(intent.getStringExtra("usersname"));
       tv_jianli_sex.setText(intent.getStringExtra("usersex"));
        tv_jianli_age.setText(intent.getStringExtra("userage")+"岁");
        tv_jianli_jingyan2.setText(intent.getStringExtra("workyears"));
        tv_jianli_education2.setText(intent.getStringExtra("xueli"));

        btn_inviteview.setOnClickListener(this);

    }

    //获取当前用户企业信息的请求参数
    private HashMap<String, String> setmingqiBody() {
        // The progress dialog opens here rather than in show_mingqiDetail, so building this body
        // must be followed by a request whose callbacks call DialogUtils.dismiss.
        DialogUtils.showDialog(context);
        HashMap<String, String> body = new HashMap<>();
        body.put("uid", SharedPreferencesUtils.getUid(context) + "");
        body.put("actiontype", "get_person");
        return body;
    }

    public void show_mingqiDetail() {
        // The cast through the raw HashMap lets a String map pass where the service takes Object
        // values; because generics are erased, nothing is converted at runtime.
        RetrofitFactory.getInstance()
                .post_show_gognsiDetail((HashMap<String, Object>) (HashMap) setmingqiBody())
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        DialogUtils.dismiss();
                        if (response.isSuccessful()) {
                            // The untyped body is serialized back to JSON and parsed again into
                            // the typed bean.
                            MyQiyedanBeen zhiwei = gson.fromJson(gson.toJson(response.body()), new TypeToken<MyQiyedanBeen>() {
                            }.getType());
                            // Only the first entry of msg is used; an empty list leaves the header
                            // blank and qiyeId null.
                            if (zhiwei.getMsg().size() > 0) {

                                // All three loads target the same ImageView. Glide cancels a
                                // view's earlier request when a new one starts, so the last load
                                // is the one shown: radius 10, with the grey drawable on error.
                                Glide.with(context)
                                        .load(zhiwei.getMsg().get(0).getLogo())
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .transform(new GlideRoundTransform(context))
                                        .into(iv_gognsiImage);

                                // 设置圆角弧度
                                Glide.with(context).load(zhiwei.getMsg().get(0).getLogo())
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .placeholder(R.drawable.bg_huise)
                                        .transform(new GlideRoundTransform(context, 10))
                                        .into(iv_gognsiImage);

                                Glide.with(context).load(zhiwei.getMsg().get(0).getLogo())
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .error(R.drawable.bg_huise)
                                        .transform(new GlideRoundTransform(context, 10))
                                        .into(iv_gognsiImage);
                                tv_gongsiName.setText("" + zhiwei.getMsg().get(0).getName());
                                qiyeId=zhiwei.getMsg().get(0).getId();

                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        // A network failure only closes the dialog; no message is shown and qiyeId
                        // keeps its value.
                        DialogUtils.dismiss();
                    }
                });
    }

    /**
     * Fields are checked in form order and the first problem stops the check with one toast; the
     * description field is optional. Example: with every field filled, 12345678901 as the phone
     * fails isPhoneNumber and shows the format toast.
     */
    private void invite_yanzheng() {
        // The regex sees the trimmed number, while the emptiness test and the request body use the
        // untrimmed text.
        boolean pho = isPhoneNumber(et_mianshiPhone.getText().toString().trim());

        if (et_mianshiZhiwei.getText().toString().isEmpty()) {
            ToastUtil.makeText(this, "请输入面试职位");
        } else if (et_minashiTime.getText().toString().isEmpty()) {
            ToastUtil.makeText(this, "请输入面试的具体时间");
        } else if (et_mianshiAddress.getText().toString().isEmpty()) {
            ToastUtil.makeText(this, "请输入面试的具体地址");
        } else if (et_mianshiPerson.getText().toString().isEmpty()) {
            ToastUtil.makeText(this, "请输入面试的联系人");
        } else if (et_mianshiPhone.getText().toString().isEmpty()) {
            ToastUtil.makeText(this, "请输入联系电话");
        } else if (!pho) {
            ToastUtil.makeText(this, "请输入正确的联系格式");
        } else {

            post_invite();

        }

    }

    /**
     * Accepts exactly 11 digits that start with 1 followed by one of the listed second and third
     * digit pairs; the ^ and $ anchors make find() test the whole string. Example: 13812345678
     * matches as 1, then 38, then eight digits, while 12012345678 fails because no branch starts
     * with 2.
     */
    private boolean isPhoneNumber(String str) {
        String regex2 = "^1([358][0-9]|4[579]|66|7[0135678]|9[89])[0-9]{8}$";
        Pattern p2 = Pattern.compile(regex2);
        Matcher m2 = p2.matcher(str);
        return m2.find();
    }

    //邀请面试
    private HashMap<String, String> setinviteBody() {
        // Same pairing as in setmingqiBody: the dialog opens here and post_invite's callbacks
        // close it.
        DialogUtils.showDialog(context);
        HashMap<String, String> body = new HashMap<>();
        body.put("uid", SharedPreferencesUtils.getUid(context) + "");
        body.put("company_id", qiyeId);
        body.put("resume_id", jianliId);
        body.put("position", et_mianshiZhiwei.getText().toString());
        body.put("meet_time", et_minashiTime.getText().toString());
        body.put("address", et_mianshiAddress.getText().toString());
        body.put("linkman", et_mianshiPerson.getText().toString());
        body.put("phone", et_mianshiPhone.getText().toString());
        body.put("dis", et_gongsiJianjie.getText().toString());
        Log.e("bodyddd",""+body.toString());
        return body;
    }

    public void post_invite() {
        RetrofitFactory.getInstance()
                .post_invite((HashMap<String, Object>) (HashMap) setinviteBody())
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        DialogUtils.dismiss();
                        if (response.isSuccessful()) {
                            SuccessBeen sc = gson.fromJson(gson.toJson(response.body()), new TypeToken<SuccessBeen>() {
                            }.getType());
                            // The code is compared in both text forms because the body passed
                            // through an untyped Object, where Gson reads numbers as doubles, so 1
                            // can come back as 1.0.
                            if (sc.getCode().equals("1") || sc.getCode().equals("1.0")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("title", "面试邀请成功，增加信誉1积分！");
                                bundle.putString("type", "addqiye");
                                // On success the result screen opens with a title and type; this
                                // activity is not finished here.
                                IntentUtils.startActivity(IssueSuccesActivity.class, bundle);
                            } else {
                                // Any other code shows the server's msg as a toast.
                                ToastUtil.makeText(context, "" + sc.getMsg());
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
    public void onClick(View view) {

        // Only the invite button is registered with this listener, in onCreate.
        switch (view.getId()) {
            case R.id.btn_inviteview:
                invite_yanzheng();

                break;

        }

    }
}
