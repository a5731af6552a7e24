/*
 * Shows the details of the user who invited the logged-in user. onCreate binds the views, then
 * initView reads the stored uid and sends it to the details_distribution_invite endpoint. The
 * success callback turns the response body into a TopRenBeen and copies its fields into the avatar
 * and four text views. The toolbar's left button closes the screen. ButterKnife.bind must run
 * before initView, because initView already uses the bound toolbar.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.TopRenBeen;
import com.beltevo.alzf.shoujilinquan.other.CircleTransform;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import retrofit2.Response;

public class TopRenActivity extends BaseActvity {

    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.iv_touxiang)
    ImageView iv_touxiang;
    @BindView(R.id.tv_topName)
    TextView tv_topName;//名字
    @BindView(R.id.tv_topTime)
    TextView tv_topTime;//注册时间
    @BindView(R.id.tv_topPhone)
    TextView tv_topPhone;//电话
    @BindView(R.id.tv_topma)
    TextView tv_topma;//邀请码
    /**
     * Request body for the details call; it is a field, so each call to setUserInfoBody overwrites
     * the same "uid" entry instead of building a new map.
     */
    HashMap<String, String> userInfoBody = new HashMap<>();
    int uid;
    private Context context;
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_ren);
        ButterKnife.bind(this);
        // The application context feeds both the uid lookup and Picasso, so neither is handed this
        // activity as its context.
        context = getApplicationContext();
        initView();
    }

    private void initView() {

        // The uid has to be read before getUserInfoResult, since setUserInfoBody copies it into
        // the request at that point.
        uid = SharedPreferencesUtils.getUid(context);
        getUserInfoResult();

        toolbar.setMainTitle("邀请人").setLeftImage(R.drawable.back).setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private HashMap<String, String> setUserInfoBody() {
        userInfoBody.put("uid", uid + "");
        return userInfoBody;
    }

    private void getUserInfoResult() {
        RetrofitInterface userInfoResult = new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> message) {
                Log.e("personal_center", gson.toJson(message.body()));
                // The body arrives as a plain Object, so it is serialized back to JSON and parsed
                // again into TopRenBeen.
                TopRenBeen userBean = gson.fromJson(gson.toJson(message.body()),
                        new TypeToken<TopRenBeen>() {
                        }.getType());

                // Without a msg object nothing is updated and the layout's own texts stay on
                // screen.
                if(userBean.getMsg()!=null) {
                    String logo = userBean.getMsg().getLogo();
                    // An empty logo string becomes null because Picasso rejects an empty path,
                    // while a null path just shows the login_head placeholder; a failed download
                    // also falls back to login_head.
                    Picasso.with(context).load(logo == null || logo.isEmpty() ? null : logo).transform(new CircleTransform()).error(R.drawable.login_head).placeholder(R.drawable.login_head).into(iv_touxiang);
                    tv_topName.setText(userBean.getMsg().getUsername());
                    // Registration time, phone and uid are shown behind fixed labels exactly as
                    // the server returns them, with no formatting.
                    tv_topTime.setText("注册时间：" + userBean.getMsg().getCreattime());
                    tv_topPhone.setText("联系号码：" + userBean.getMsg().getPhone());
                    tv_topma.setText("店主工号：" + userBean.getMsg().getUid());
                }
            }


            @Override
            public void failure(Throwable t) {
            }

            @Override
            public void error(Response<Object> message) {

            }

            @Override
            public void jsonFail(Exception message) {

            }
        };
        // setUserInfoBody is evaluated here, so the request carries the uid read in initView, and
        // the reply goes to userInfoResult.
        APIUtil.getResult("details_distribution_invite", setUserInfoBody(), userInfoResult);
    }


}
