/*
 * Offers three entries: full-time job posting, part-time job posting and a résumé list. The
 * full-time and part-time rows each send only the stored uid to post_finishqiye. A code of "0" or
 * "0.0" shows a dialog leading to AddQiyeActivity; any other code opens the matching posting
 * screen in add mode. The two request methods differ only in that screen and share one dialog,
 * built by whichever first needs it. The résumé row checks the stored uid locally and opens either
 * the login screen or the résumé list.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.SuccessBeen;
import com.beltevo.alzf.shoujilinquan.ui.activity.LoginActivity;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitFactory;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkFabufragment extends Fragment implements View.OnClickListener {
    Context context;
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.rl_allWork)
    RelativeLayout rl_allWork;
    @BindView(R.id.rl_jianzhiWork)
    RelativeLayout rl_jianzhiWork;
    @BindView(R.id.rl_jianli)
    RelativeLayout rl_jianli;
    Gson gson = new Gson();
    /**
     * Built lazily by post_allqiye or post_mostqiye and then reused by both, so its text and
     * button action are fixed when it is first created.
     */
    private AlertDialog comfirmDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.activity_work_fabufragment, container, false);
        // Fills the @BindView fields before onActivityCreated uses them.
        ButterKnife.bind(this, v);
        context = v.getContext();
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        toolbar.setMainTitle("发布")
                .setLeftImage(R.drawable.back).setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ZhaopinFragment.class);
                startActivity(intent);
            }
        });
        // The fragment itself handles all three clicks and dispatches by view id in onClick.
        rl_allWork.setOnClickListener(this);
        rl_jianzhiWork.setOnClickListener(this);
        rl_jianli.setOnClickListener(this);
    }

    //传值
    private HashMap<String, String> setBody() {
        // Carries only the uid, as text; both job types send this same body.
        HashMap<String, String> body = new HashMap<>();
        body.put("uid", SharedPreferencesUtils.getUid(context) + "");
        return body;
    }

    //查看全职企业是否存在
    public void post_allqiye() {
        // The double cast through the raw HashMap lets the String map pass as HashMap<String,
        // Object>; the values stay Strings.
        RetrofitFactory.getInstance().post_finishqiye((HashMap<String, Object>) (HashMap) setBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Non-2xx responses are dropped with nothing shown.
                if (response.isSuccessful()) {
                    SuccessBeen sb = gson.fromJson(gson.toJson(response.body()), new TypeToken<SuccessBeen>() {
                    }.getType());
                    // Code 0 can come through as "0.0": the untyped body holds JSON numbers as
                    // Double, which Gson writes back with a decimal point before SuccessBeen reads
                    // it.
                    if (sb.getCode().equals("0") || sb.getCode().equals("0.0")) {
                        if (comfirmDialog == null) {
                            comfirmDialog = new AlertDialog.Builder(context)
                                    .setTitle("手机临泉")
                                    .setMessage("尊敬的用户，您还没有完善企业信息，请先去完善企业信息！")
                                    .setNegativeButton("取消", null)
                                    .setPositiveButton("立即去完善", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(context, AddQiyeActivity.class)
                                                    .putExtra("gongsiId", "111")
                                                    .putExtra("update_staus", "add");
                                            startActivity(intent);
                                        }
                                    }).create();
                        }
                        // Shown on every code-0 response; the negative button only closes it.
                        comfirmDialog.show();
                    } else {
                        // Any other code opens the full-time posting screen with fixed extras and
                        // update_staus "add".
                        Intent intent = new Intent(context, AllworkFabuActivity.class);
                        intent.putExtra("classfition_id", "111");
                        intent.putExtra("zhiweiid", "无");
                        intent.putExtra("update_staus", "add");
                        startActivity(intent);
                    }
                }
            }

            // A network failure leaves the screen unchanged.
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
            }
        });
    }

    //查看兼职企业是否存在
    public void post_mostqiye() {
        // Same request and dialog as post_allqiye; only the screen opened for a non-zero code
        // differs.
        RetrofitFactory.getInstance().post_finishqiye((HashMap<String, Object>) (HashMap) setBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()) {
                    SuccessBeen sb = gson.fromJson(gson.toJson(response.body()), new TypeToken<SuccessBeen>() {
                    }.getType());
                    if (sb.getCode().equals("0") || sb.getCode().equals("0.0")) {
                        if (comfirmDialog == null) {
                            comfirmDialog = new AlertDialog.Builder(context)
                                    .setTitle("手机临泉")
                                    .setMessage("尊敬的用户，您还没有完善企业信息，请先去完善企业信息！")
                                    .setNegativeButton("取消", null)
                                    .setPositiveButton("立即去完善", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(context, AddQiyeActivity.class)
                                                    .putExtra("gongsiId", "111")
                                                    .putExtra("update_staus", "add");
                                            startActivity(intent);
                                        }
                                    }).create();
                        }
                        comfirmDialog.show();
                    } else {
                        // Opens the part-time posting screen with the same extras as the full-time
                        // one.
                        Intent intent = new Intent(context, JianzhiworkFabuActivity.class);
                        intent.putExtra("classfition_id", "111");
                        intent.putExtra("zhiweiid", "无");
                        intent.putExtra("update_staus", "add");
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // There is no local login check here; the stored uid is sent as it is, and the
            // server's code decides.
            case R.id.rl_allWork://全职
                post_allqiye();
                break;
            case R.id.rl_jianzhiWork://兼职
                post_mostqiye();
                break;
            case R.id.rl_jianli://简历
                // A uid of 0 or below is treated as not logged in.
                if (SharedPreferencesUtils.getUid(context) <= 0) {
                    ToastUtil.makeText(context, "请先登录！");
                    intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent3 = new Intent(context, QueryAllPersonalJianliActivity.class);
                    startActivity(intent3);
                }
                break;
        }
    }
}
