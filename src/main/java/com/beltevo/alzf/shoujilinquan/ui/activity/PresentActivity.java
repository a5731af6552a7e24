/*
 * Shows a referral QR code and shares it. onCreate initialises APIUtil, MobSDK and ZXing, then
 * asks "erweima" for data keyed by the user's uid. A successful reply gives url and text, and
 * setCode2 draws url as a 400×400 QR bitmap that is kept in image. The share button opens the
 * system chooser with fixed text. The circle-friend button sends the bitmap and text to WeChat
 * Moments through ShareSDK, but only once image exists. The error, failure and jsonFail callbacks
 * are empty.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.PresentBean;
import com.beltevo.alzf.shoujilinquan.ui.view.ActionBarView;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.mob.MobSDK;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import java.util.HashMap;

import retrofit2.Response;

/**
 * 推荐有奖
 */
public class PresentActivity extends BaseActvity implements View.OnClickListener {

    @BindView(R.id.QR_code)
    ImageView QR_code;
    @BindView(R.id.actionBar)
    ActionBarView actionBarView;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.iv_circle_friend)
    ImageView iv_circle_friend;

    /**
     * Remains null until an erweima reply succeeds; showShares returns early while it is null.
     */
    Bitmap image;
    String url, text;
    /**
     * A single map is kept as a field, so setBody and getRecommendResult both send the same
     * entries.
     */
    HashMap<String, String> body = new HashMap<>();
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_present);
        ButterKnife.bind(this);
        APIUtil.init(this);
        // These libraries are set up before initView, whose request leads to QR drawing and
        // sharing.
        MobSDK.init(this, "YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET");
        ZXingLibrary.initDisplayOpinion(this);
        initView();
    }

    private void initView() {
        actionBarView.initActionBar(true, "推荐有奖");
        iv_circle_friend.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        getResult();
    }

    private HashMap<String, String> setBody() {
        // The uid is turned into a string by concatenation, and put replaces any earlier uid in
        // the shared map.
        body.put("uid", SharedPreferencesUtils.getUid(this) + "");
        return body;
    }

    private void getResult() {
        APIUtil.getResult("erweima", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("erweima", gson.toJson(response.body()));
                // The body arrives typed as Object, so it is turned back into JSON and parsed as
                // PresentBean.
                PresentBean presentBean = gson.fromJson(gson.toJson(response
                        .body()), new TypeToken<PresentBean>() {
                }.getType());
                url = presentBean.getMsg().getUrl();
                text = presentBean.getMsg().getTxt();
                // This success path is the only place that sets image. If the request fails, the
                // QR view stays empty and Moments sharing does nothing.
                setCode2(url);
            }

            @Override
            public void error(Response<Object> response) {

            }

            @Override
            public void failure(Throwable t) {

            }

            @Override
            public void jsonFail(Exception e) {

            }
        });
    }

    private void getRecommendResult() {
        APIUtil.getResult("getrecommend", body, new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {

            }

            @Override
            public void error(Response<Object> response) {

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
        switch (view.getId()) {
            case R.id.iv_share:
                // The system chooser is titled with the activity's title and offers an ACTION_SEND
                // that carries a fixed subject and text.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Share");
                intent.putExtra(Intent.EXTRA_TEXT, "I have successfully share my message through " +
                        "my app");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(Intent.createChooser(intent, getTitle()));
                break;
            case R.id.iv_circle_friend:
                showShares();
                break;
        }

    }

    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // 标题
        oks.setTitle("111111");
        // 分享文本
        oks.setText("我是分享文本");
        // 分享网络图片
        oks.setImageUrl("http://image.baidu" +
                ".com/search/detail?ct=503316480&z=0&ipn=false&word" +
                "=%E5%88%98%E4%BA%A6%E8%8F%B2&step_word=&hs=0&pn=49&spn=0" +
                "&di=49356117250&pi=0&rn=1&tn=baiduimagedetail&is=0%2C0&istype=2" +
                "&ie=utf-8&oe=utf-8&in=&cl=2&lm=-1&st=-1&cs=2372312629%2C" +
                "3310564019&os=674851615%2C2724471143&simid=3368470302%2C72658251&adpicid" +
                "=0&lpn=0&ln=3934&fr=&fmq=1510558904441_R&fm=result&ic=0&s=undefined" +
                "&se=&sme=&tab=0&width=&height=&face=undefined&ist=&jit=&cg=star&bdtype=0" +
                "&oriquery" +
                "=&objurl=http%3A%2F%2Fimg1.3lian.com%2F2015%2Fa1%2F104%2Fd%2F14.jpg&fromurl" +
                "=ippr_z2C%24qAzdH3FAzdH3Fooo_z%26e3Bnstwg_z%26e3"
                + "Bv54AzdH3F2tuAzdH3Fda8cAzdH3Fam-dcAzdH3Fbmbcm_z%26e3Bip4s&gsm=0" +
                "&rpstart=0&rpnum=0");
        // 启动分享GUI
        oks.show(this);
    }

    private void showShares(){
        // 二维码还未生成时无图可分享
        if (image == null) {
            return;
        }
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setShareType(2); // 图片分享
        Log.e("image",image.toString());
        shareParams.setImageData(image);
        shareParams.setText(text);
        shareParams.setTitle("1111111111");
        // The image goes straight to the WeChat Moments platform object, without OnekeyShare's
        // dialog.
        Platform circle = ShareSDK.getPlatform(WechatMoments.NAME);
        circle.share(shareParams);

    }
    private void setCode() {
        Bitmap image = CodeUtils.createImage("wwww", 400, 400, null);
        QR_code.setImageBitmap(image);
    }

    /**
     * Encodes url into a 400×400 QR bitmap and passes the decoded code_loge mipmap as the logo
     * argument. The result is stored in image so that showShares can send the same bitmap.
     */
    private void setCode2(String url) {
        image = CodeUtils.createImage(url, 400, 400, BitmapFactory.decodeResource(getResources(), R.mipmap.code_loge));
        QR_code.setImageBitmap(image);
    }
}
