/*
 * Collects a category, a description and a phone number about a posting whose title and id come
 * from the launching Intent, and submits them to the server. Taps on the five category labels and
 * on the submit button all go to onClick, which records the chosen category in jubaoType and
 * recolours the labels so only one looks selected. Submitting runs jubao_yanzheng, which checks
 * the inputs in order and, only if all pass, calls post_jubao. That builds the request map via
 * setinviteBody, which also opens a progress dialog that each Retrofit callback closes, then opens
 * IssueSuccesActivity on a success code or toasts the server message otherwise.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.SuccessBeen;
import com.beltevo.alzf.shoujilinquan.ui.activity.IssueSuccesActivity;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitFactory;
import com.beltevo.alzf.shoujilinquan.utils.DialogUtils;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JubaoActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Launching Intent, read in onCreate for the "zhiweiTitle" and "zhiweiId" extras.
     */
    Intent intent;
    //职位名称
    @BindView(R.id.tv_zhiweiName)
    TextView tv_zhiweiName;
    //举报类型
    @BindView(R.id.tv_jubao1)
    TextView tv_jubao1;
    @BindView(R.id.tv_jubao2)
    TextView tv_jubao2;
    @BindView(R.id.tv_jubao4)
    TextView tv_jubao4;
    @BindView(R.id.tv_jubao5)
    TextView tv_jubao5;
    @BindView(R.id.tv_jubaoOther)
    TextView tv_jubaoOther;
    //举报类型具体内容
    private String jubaoType;
    //举报内容
    @BindView(R.id.et_jjubaoContentr)
    TextView et_jjubaoContentr;
    //联系电话
    @BindView(R.id.et_phone)
    TextView et_phone;
    //上一页传递的职位id
    public String zhiweiid;
    //提交举报
    @BindView(R.id.btn_jubao)
    Button btn_jubao;
    /**
     * Activity reference kept so setinviteBody and the Retrofit callback can show the dialog and
     * toasts against this screen.
     */
    Context context;
    /**
     * Single Gson reused in post_jubao to turn the untyped response body into SuccessBeen.
     */
    Gson gson = new Gson();
    @BindView(R.id.toolbar)
    MyToolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jubao);
        // Must run after setContentView so the @BindView fields are found in the inflated layout;
        // every field use below depends on it.
        ButterKnife.bind(this);
        intent = getIntent();
        context = this;
        tv_zhiweiName.setText(intent.getStringExtra("zhiweiTitle"));
        // getStringExtra gives null if the extra is absent, and that null then goes into the
        // request as "invite_id".
        zhiweiid = intent.getStringExtra("zhiweiId");

        // The left toolbar action just closes this screen.
        toolbar.setMainTitle("举报").setLeftImage(R.drawable.back).setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // All six clickable views share this activity as listener, so onClick tells them apart by
        // view id.
        tv_jubao1.setOnClickListener(this);
        tv_jubao2.setOnClickListener(this);
        tv_jubao4.setOnClickListener(this);
        tv_jubao5.setOnClickListener(this);
        tv_jubaoOther.setOnClickListener(this);
        btn_jubao.setOnClickListener(this);
    }

    private void jubao_yanzheng() {
        // The phone is trimmed only for the format test; the emptiness check below and the
        // submitted value use the raw text.
        boolean isPhoneNumber = isPhoneNumber(et_phone.getText().toString().trim());
        // Checks run in a fixed order and only the first failing one shows a toast, so a user
        // missing several fields sees one message at a time.
        if (jubaoType == null) {
            ToastUtil.makeText(this, "请选择举报类型");
        } else if (et_jjubaoContentr.getText().toString().isEmpty()) {
            ToastUtil.makeText(this, "请输入举报的具体内容");
        } else if (et_phone.getText().toString().isEmpty()) {
            ToastUtil.makeText(this, "请输入联系电话");
        } else if (!isPhoneNumber) {
            ToastUtil.makeText(this, "请输入正确的手机格式");
        } else {
            post_jubao();
        }

    }
    /**
     * 校验手机号格式
     */
    private boolean isPhoneNumber(String  phoneStr) {
        // Accepts 11 digits: a leading 1, an allowed two-character prefix, then exactly eight
        // digits. Example: "13812345678" passes as 1 + "38" + eight digits; "14612345678" fails
        // because after 4 only 5, 7 or 9 may follow; a 12-digit number fails at $.
        String regex2 = "^1([358][0-9]|4[579]|66|7[0135678]|9[89])[0-9]{8}$";
        Pattern p2=Pattern.compile(regex2);
        Matcher m2=p2.matcher(phoneStr);
        // With both anchors in the pattern, find() behaves like a whole-string match here.
        return m2.find();
    }

    private HashMap<String, String> setinviteBody() {
        // Opens the progress dialog as a side effect and only post_jubao's callbacks close it, so
        // this map should be built only when a request is really sent.
        DialogUtils.showDialog(context);
        HashMap<String, String> body = new HashMap<String, String>();
        // The title sent is the header text, which is the "zhiweiTitle" extra set in onCreate.
        body.put("title", tv_zhiweiName.getText().toString());
        body.put("invite_id", zhiweiid);
        body.put("type", jubaoType);
        body.put("info", et_jjubaoContentr.getText().toString());
        body.put("phone",et_phone.getText().toString());
        return body;
    }

    public void post_jubao() {
        // The String map goes through a raw HashMap cast to fit the Object-valued parameter;
        // enqueue runs the call in the background and Retrofit delivers both callbacks on the main
        // thread.
        RetrofitFactory.getInstance().post_jubao((HashMap<String, Object>) (HashMap) setinviteBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                DialogUtils.dismiss();
                // A non-2xx response only closes the dialog, with no message shown.
                if (response.isSuccessful()) {
                    // The body arrives as a generic object, so it is serialised back to JSON and
                    // parsed again into SuccessBeen.
                    SuccessBeen sc = gson.fromJson(gson.toJson(response.body()), new TypeToken<SuccessBeen>() {
                    }.getType());
                    // Both "1" and "1.0" count as success because a numeric code read into the
                    // untyped body becomes a double, which reads back as "1.0".
                    if (sc.getCode().equals("1") || sc.getCode().equals("1.0")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "举报成功");
                        bundle.putString("type","addqiye");
                        IntentUtils.startActivity(IssueSuccesActivity.class, bundle);
                    } else {
                        // Appending "" turns a null message into the text "null" instead of
                        // passing null to the toast.
                        ToastUtil.makeText(context, sc.getMsg()+"");
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // Network errors only close the dialog; the form keeps its input so the user can
                // submit again.
                DialogUtils.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // A label tap chooses a category: the tapped label gets orange text and the orange outline
        // drawable, and the other four are reset to grey, so the highlighted label always matches
        // jubaoType.
        switch (v.getId()) {
            case R.id.btn_jubao:
                jubao_yanzheng();
                break;
            case R.id.tv_jubao1:
                // Each case repeats the reset of all other labels, so adding a label means adding
                // its reset to every case.
                jubaoType = "虚假信息";
                tv_jubao1.setTextColor(Color.rgb(255, 85, 0));
                tv_jubao1.setBackgroundResource(R.drawable.background_btn_k_yj_orange);

                tv_jubao2.setTextColor(Color.rgb(77, 77, 77));
                tv_jubao2.setBackgroundResource(R.drawable.background_edit_k_gray);
                tv_jubao4.setTextColor(Color.rgb(77, 77, 77));
                tv_jubao4.setBackgroundResource(R.drawable.background_edit_k_gray);
                tv_jubao5.setTextColor(Color.rgb(77, 77, 77));
                tv_jubao5.setBackgroundResource(R.drawable.background_edit_k_gray);
                tv_jubaoOther.setTextColor(Color.rgb(77, 77, 77));
                tv_jubaoOther.setBackgroundResource(R.drawable.background_edit_k_gray);

                break;
            case R.id.tv_jubao2:
                jubaoType = "过期信息";
                tv_jubao2.setTextColor(Color.rgb(255, 85, 0));
                tv_jubao2.setBackgroundResource(R.drawable.background_btn_k_yj_orange);

                tv_jubao1.setTextColor(Color.rgb(77, 77, 77));
                tv_jubao1.setBackgroundResource(R.drawable.background_edit_k_gray);
                tv_jubao4.setTextColor(Color.rgb(77, 77, 77));
                tv_jubao4.setBackgroundResource(R.drawable.background_edit_k_gray);
                tv_jubao5.setTextColor(Color.rgb(77, 77, 77));
                tv_jubao5.setBackgroundResource(R.drawable.background_edit_k_gray);
                tv_jubaoOther.setTextColor(Color.rgb(77, 77, 77));
                tv_jubaoOther.setBackgroundResource(R.drawable.background_edit_k_gray);


                break;
            case R.id.tv_jubao4:
                jubaoType = "传销组织";
                tv_jubao4.setTextColor(Color.rgb(255, 85, 0));
                tv_jubao4.setBackgroundResource(R.drawable.background_btn_k_yj_orange);

                tv_jubao2.setTextColor(Color.rgb(77, 77, 77));
                tv_jubao2.setBackgroundResource(R.drawable.background_edit_k_gray);
                tv_jubao1.setTextColor(Color.rgb(77, 77, 77));
                tv_jubao1.setBackgroundResource(R.drawable.background_edit_k_gray);
                tv_jubao5.setTextColor(Color.rgb(77, 77, 77));
                tv_jubao5.setBackgroundResource(R.drawable.background_edit_k_gray);
                tv_jubaoOther.setTextColor(Color.rgb(77, 77, 77));
                tv_jubaoOther.setBackgroundResource(R.drawable.background_edit_k_gray);

                break;
            case R.id.tv_jubao5:
                jubaoType = "骗钱收费";
                tv_jubao5.setTextColor(Color.rgb(255, 85, 0));
                tv_jubao5.setBackgroundResource(R.drawable.background_btn_k_yj_orange);

                tv_jubao2.setTextColor(Color.rgb(77, 77, 77));
                tv_jubao2.setBackgroundResource(R.drawable.background_edit_k_gray);
                tv_jubao4.setTextColor(Color.rgb(77, 77, 77));
                tv_jubao4.setBackgroundResource(R.drawable.background_edit_k_gray);
                tv_jubao1.setTextColor(Color.rgb(77, 77, 77));
                tv_jubao1.setBackgroundResource(R.drawable.background_edit_k_gray);
                tv_jubaoOther.setTextColor(Color.rgb(77, 77, 77));
                tv_jubaoOther.setBackgroundResource(R.drawable.background_edit_k_gray);

                break;
            case R.id.tv_jubaoOther:
                // A later tap simply overwrites jubaoType; tapping the selected label again leaves
                // it selected.
                jubaoType = "其它";
                tv_jubaoOther.setTextColor(Color.rgb(255, 85, 0));
                tv_jubaoOther.setBackgroundResource(R.drawable.background_btn_k_yj_orange);

                tv_jubao2.setTextColor(Color.rgb(77, 77, 77));
                tv_jubao2.setBackgroundResource(R.drawable.background_edit_k_gray);
                tv_jubao4.setTextColor(Color.rgb(77, 77, 77));
                tv_jubao4.setBackgroundResource(R.drawable.background_edit_k_gray);
                tv_jubao5.setTextColor(Color.rgb(77, 77, 77));
                tv_jubao5.setBackgroundResource(R.drawable.background_edit_k_gray);
                tv_jubao1.setTextColor(Color.rgb(77, 77, 77));
                tv_jubao1.setBackgroundResource(R.drawable.background_edit_k_gray);
                break;
        }
    }
}
