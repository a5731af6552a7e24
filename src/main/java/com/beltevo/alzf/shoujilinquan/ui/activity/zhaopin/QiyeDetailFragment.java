/*
 * Shows a company's details on an activity screen. It reads a company id from the launching
 * intent, posts it to a detail endpoint, and fills the logo, name and reputation views from the
 * reply. Below that header, a container switches between QiyeMessagefragment and
 * QiyeZhiweifragment. A click on either tab row swaps the fragment and moves the highlight
 * (indicator view and text colour) to that tab. The id sent and the id returned are held in static
 * fields, so they are shared by all instances and outlive the screen.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.GongsiDetailBeen;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitFactory;
import com.beltevo.alzf.shoujilinquan.utils.DialogUtils;
import com.beltevo.alzf.shoujilinquan.viewholder.GlideRoundTransform;

import java.text.DecimalFormat;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * It extends BaseActvity and calls setContentView, getIntent and finish, so it runs as an
 * activity. It is also its own click listener for the two tab rows.
 */
public class QiyeDetailFragment extends BaseActvity implements View.OnClickListener{

    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.iv_gongsiLogo)
    ImageView iv_gongsiLogo;
    @BindView(R.id.gongsiName)
    TextView gongsiName;
    @BindView(R.id.gongsiXinyu)
    TextView gongsiXinyu;
    @BindView(R.id.rl_gongsiMsg)
    RelativeLayout rl_gongsiMsg;
    @BindView(R.id.tv_gognsimsg)
    TextView tv_gognsimsg;
    @BindView(R.id.vv1)
    View vv1;
    @BindView(R.id.rl_gongsiZhiwei)
    RelativeLayout rl_gongsiZhiwei;
    @BindView(R.id.tv_gognsizhiwei)
    TextView tv_gognsizhiwei;
    @BindView(R.id.vv2)
    View vv2;
    @BindView(R.id.mingnqi)
    TextView mingnqi;
    @BindView(R.id.gongsiXinyuScore)
    TextView gongsiXinyuScore;
    @BindView(R.id.XinyuScore_da)
    TextView XinyuScore_da;

    Intent intent;
    Context context;
    /**
     * One Gson instance serves every response parse of this screen.
     */
    Gson gson = new Gson();
    /**
     * Static: each onCreate overwrites it from the intent extra "companyid", so a newer detail
     * screen replaces the value an older one stored. It is null when the extra is absent and is
     * then sent that way.
     */
    public static String gongsiId;
    /**
     * Static, and assigned only after a successful reply with a non-null msg. Until then it keeps
     * whatever a previous screen left, or null.
     */
    public static String companyId;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qiye_detail_fragment);
        // Must follow setContentView so the bound ids exist in the inflated layout; every
        // @BindView field is null before this call.
        ButterKnife.bind(this);

        intent = getIntent();
        gongsiId = intent.getStringExtra("companyid");

        // The application context is kept for Glide and the round-corner transform, so the image
        // loads are not tied to this activity's lifecycle.
        context = getApplicationContext();
        toolbar
                .setMainTitle("企业信息")
                .setLeftImage(R.drawable.back)
                .setLeftTitleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        // Starting state before the reply arrives: mingnqi hidden and XinyuScore_da shown. The
        // response handler flips these for scores of 80 and above.
        mingnqi.setVisibility(View.GONE);
        XinyuScore_da.setVisibility(View.VISIBLE);
        // The first tab's fragment is committed before the request, so the container is filled
        // while the company data loads.
        replaceFragment(new QiyeMessagefragment());
        // The request is asynchronous; the header views are filled later, in the callback.
        showgongsiInfo();
        rl_gongsiMsg.setOnClickListener(this);
        rl_gongsiZhiwei.setOnClickListener(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        replaceFragment(new QiyeMessagefragment());
    }

    //切换Fragment的方法
    private void replaceFragment(Fragment fragment) {
        //获取FragmentManager对象管理fragment
        FragmentManager FMs = getSupportFragmentManager();
        //开启事务
        FragmentTransaction MfragmentTransactions = FMs.beginTransaction();
        //要跳转的界面
        MfragmentTransactions.replace(R.id.main_container,fragment);
        //提交
        MfragmentTransactions.commit();
    }



    /**
     * Request body for the detail call: a fixed action type plus the static gongsiId.
     */
    private HashMap<String,Object> setpBody(){
        HashMap<String,Object> body = new HashMap<>();
        body.put("actiontype","get");
        body.put("companyId",gongsiId);


        Log.e("body",body.toString());
        return body;
    }
    /**
     * Retrofit on Android delivers this callback on the main thread, which is why it can touch
     * views directly. An unsuccessful HTTP status or a network failure leaves every header view as
     * onCreate set it.
     */
    public void showgongsiInfo(){
        RetrofitFactory.getInstance().post_show_gognsiDetail(setpBody()).enqueue(new retrofit2.Callback<Object>() {
            public void onResponse(Call<Object> call, Response<Object> response) { if(response.isSuccessful()){
                // The body arrives as a generic Object of Gson maps and lists. Writing it back to
                // JSON and parsing again turns it into a GongsiDetailBeen with typed getters.
                GongsiDetailBeen gongsi = gson.fromJson(gson.toJson(response.body()),new TypeToken<GongsiDetailBeen>(){}.getType());
                Log.e("shouyi1",""+response);

                    // A null msg means there is no company data: the header stays unchanged and
                    // only DialogUtils.dismiss runs.
                    if(gongsi.getMsg()!=null){
                        Glide.with(context).load(gongsi.getMsg().getImg1()).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideRoundTransform(context)).into(iv_gongsiLogo);
                        Glide.with(context).
                                load(gongsi.getMsg().getImg1()).
                                diskCacheStrategy(DiskCacheStrategy.ALL).
                                placeholder(R.mipmap.one).
                                transform(new GlideRoundTransform(context,5)).
                                into(iv_gongsiLogo);

                        Glide.with(context).
                                load(gongsi.getMsg().getImg1()).
                                diskCacheStrategy(DiskCacheStrategy.ALL).
                                error(R.mipmap.one).
                                transform(new GlideRoundTransform(context,5)).
                                into(iv_gongsiLogo);
                        gongsiName.setText(""+gongsi.getMsg().getName());
                        // company_score comes as a string and is parsed once; a missing or empty
                        // value counts as 0, a non-numeric one throws here, before any tier is chosen.
                        String rawScore = gongsi.getMsg().getCompany_score();
                        double companyScore = (rawScore == null || rawScore.trim().isEmpty()) ? 0.0 : Double.parseDouble(rawScore);
                        // Shows the parsed double, so a score of 62 appears as 62.0.
                        gongsiXinyuScore.setText("信誉积分："+companyScore+"积分");
                        // Points still missing to reach 80. This is computed for every score but
                        // shown only in the first tier. Example: 62.5 gives 17.5, formatted by
                        // "#.0" as "17.5"; 79.5 gives 0.5, formatted as ".5" because the integer
                        // digit is optional.
                        double score = 80.0 - companyScore;
                        DecimalFormat df = new DecimalFormat("#.0");
                        String score2 = df.format(score);
                        // Above 0 and below 80 shows the remaining points. The ranges 80 up to
                        // below 100, and 100 or more, each show mingnqi and hide the hint. Zero,
                        // negatives and NaN fall to the last branch. For example, 95 lands in the
                        // second branch and 120 in the third.
                        if(companyScore > 0.0 && companyScore < 80.0){
                            gongsiXinyu.setText("公司信誉：良好" );
                            XinyuScore_da.setText("还差"+score2+"积分就可以达到名企了额，再去邀请满意的人才吧。");
                        }else if(companyScore>=80 && companyScore<100){
                            gongsiXinyu.setText("公司信誉：优秀,值得信赖" );
                            mingnqi.setVisibility(View.VISIBLE);
                            XinyuScore_da.setVisibility(View.GONE);
                        }else if(companyScore>=100){
                            gongsiXinyu.setText("公司信誉：十分优秀,钻石企业" );
                            mingnqi.setVisibility(View.VISIBLE);
                            XinyuScore_da.setVisibility(View.GONE); }
                        else {
                            gongsiXinyu.setText("公司信誉：公司还没完善资料" );
                        }

                        // Only this path sets the static companyId.
                        companyId = gongsi.getMsg().getId();
                    }else {
                        DialogUtils.dismiss();
                    }


            } }
            // A failed call changes nothing on screen.
            public void onFailure(Call<Object> call, Throwable t) { }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_gongsiMsg:
                replaceFragment(new QiyeMessagefragment());
                vv1.setVisibility(View.VISIBLE);
                vv2.setVisibility(View.GONE);
                tv_gognsimsg.setTextColor(Color.rgb(236, 42, 3));
                tv_gognsizhiwei.setTextColor(Color.rgb(77, 77, 77));


                break;
            case R.id.rl_gongsiZhiwei:
                replaceFragment(new QiyeZhiweifragment());
                vv2.setVisibility(View.VISIBLE);
                vv1.setVisibility(View.GONE);
                tv_gognsizhiwei.setTextColor(Color.rgb(236, 42, 3));
                tv_gognsimsg.setTextColor(Color.rgb(77, 77, 77));

                break;
        }
    }
}
