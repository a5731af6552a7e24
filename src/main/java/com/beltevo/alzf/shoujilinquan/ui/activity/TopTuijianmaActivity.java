/*
 * Lets the logged-in user type an inviter code and submit it. A tap on the confirm button checks
 * that the trimmed input is not empty, then sends it with the stored uid to
 * add_distribution_invite. On success the activity manager is asked to finish every activity
 * except MainActivity, and TopRenActivity is started to show the inviter. On an error response the
 * server's msg text is shown as a toast.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.content.Context;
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
import com.beltevo.alzf.shoujilinquan.utils.ActivityManager;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class TopTuijianmaActivity extends BaseActvity {


    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.et_tuijianma)
    EditText et_tuijianma;
    @BindView(R.id.btn_sure)
    Button btn_sure;
    HashMap<String, String> userInfoBody = new HashMap<>();
    int uid;
    private Context context;
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_tuijianma);
        ButterKnife.bind(this);
        context = getApplicationContext();
        initView();
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input counts as empty and is refused with a toast, so no request
                // is sent.
                if (et_tuijianma.getText().toString().trim().isEmpty()) {
                    ToastUtil.makeText(TopTuijianmaActivity.this, "店主工号不能为空");
                } else {

                    getUserInfoResult();
                }

            }
        });
    }


    private void initView() {
        // uid is read once here, and every submission from this screen sends that value.
        uid = SharedPreferencesUtils.getUid(context);

        toolbar.setMainTitle("邀请人").setLeftImage(R.drawable.back).setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Reused field map: each submission overwrites both on_id and uid with the current trimmed
     * text and uid, so values from an earlier tap never remain.
     */
    private HashMap<String, String> setUserInfoBody() {
        userInfoBody.put("on_id", et_tuijianma.getText().toString().trim());
        userInfoBody.put("uid", uid + "");
        return userInfoBody;
    }

    private void getUserInfoResult() {
        RetrofitInterface userInfoResult = new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> message) {
                Log.e("succeed", gson.toJson(message.body()));
                // 集合统一管理销毁activity
                ActivityManager.getInstance().finishAllActivityExceptOne(MainActivity.class);
                ToastUtil.makeText(TopTuijianmaActivity.this, "推荐成功！");
                // TopRenActivity then asks the server for the inviter linked to the same stored
                // uid.
                IntentUtils.startActivity(TopRenActivity.class);

            }


            @Override
            public void failure(Throwable t) {
            }

            @Override
            public void error(Response<Object> message) {
                try {
                    // The body is serialized again so org.json can read it. A body with no msg
                    // entry, or one that is not a JSON object, raises JSONException; only the
                    // stack trace is printed and no toast appears.
                    JSONObject obj = new JSONObject(gson.toJson(message.body()));
                    String status = obj.getString("msg");
                    ToastUtil.makeText(TopTuijianmaActivity.this, status);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void jsonFail(Exception message) {

            }
        };
        // setUserInfoBody is evaluated at call time, so the request carries the text as it was
        // when the button was tapped.
        APIUtil.getResult("add_distribution_invite", setUserInfoBody(), userInfoResult);
    }


}
