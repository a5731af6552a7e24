/*
 * Loads the user's invitation data once in onCreate and turns it into a QR image and a share
 * target. getResult sends the stored uid to the API; on success the reply's msg is parsed into
 * invitationBean, and the bean's getWww value is drawn as a 400 by 400 code with the code_loge
 * bitmap as its logo. The field invitationBean is shared between that callback and onClick, which
 * does nothing until the load has set it.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.InvitationBean;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * The user's invitation card: a QR code of the invitation link (getrecommend, as PresentActivity
 * asks it) on a background, and a share button that shares the link with the invitation text.
 */
public class InvitationCodeActivity extends BaseActvity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.rv_code)
    RelativeLayout rv_code;
    @BindView(R.id.iv_background)
    ImageView iv_background;
    @BindView(R.id.iv_code)
    ImageView iv_code;
    @BindView(R.id.rl_fenxiang)
    RelativeLayout rl_fenxiang;
    /**
     * Null until getResult succeeds; onClick checks it before sharing.
     */
    InvitationBean invitationBean;
    /**
     * One Gson instance serves both the body round-trip and the msg parsing.
     */
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_code);
        // Binding must come before the toolbar and click setup below, which use the bound fields.
        ButterKnife.bind(this);
        // APIUtil is initialised before getResult issues its call.
        APIUtil.init(this);
        toolbar.setMainTitle("邀请码")
                .setLeftImage(R.drawable.back)
                .setLeftTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        rl_fenxiang.setOnClickListener(this);
        getResult();
    }

    /**
     * Builds the only request parameter, uid, read from shared preferences and turned into a
     * String by concatenation.
     */
    private HashMap<String, String> setBody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("uid", SharedPreferencesUtils.getUid(this) + "");
        return body;
    }

    private void getResult() {
        APIUtil.getResult("getrecommend", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                try {
                    // The body arrives as a generic Object, so it is written back to JSON to read
                    // msg as text, which Gson then parses; a missing msg throws JSONException,
                    // caught below, and the QR stays empty.
                    String msg = new JSONObject(gson.toJson(response.body())).getString("msg");
                    invitationBean = gson.fromJson(msg, InvitationBean.class);
                    iv_code.setImageBitmap(CodeUtils.createImage(invitationBean.getWww(), 400, 400,
                            BitmapFactory.decodeResource(getResources(), R.mipmap.code_loge)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(Response<Object> response) {
                // Error replies are only logged, invitationBean stays null, and sharing remains
                // off.
                Log.e("getrecommend", gson.toJson(response.body()));
            }

            @Override
            public void failure(Throwable t) {

            }

            @Override
            public void jsonFail(Exception e) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Nothing to share until the invitation has loaded.
        if (view.getId() == R.id.rl_fenxiang && invitationBean != null) {
            UMWeb web = new UMWeb(invitationBean.getWww());
            web.setTitle("邀请码");
            web.setDescription(invitationBean.getInvite_share());
            new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).open();
        }
    }
}
