/*
 * Shows the full details of one job posting, with its salary, requirements, contact person,
 * related postings and a top image banner, and lets a logged-in user bookmark, report or apply to
 * it. When the fragment is attached, it shows the loading dialog and fires two independent
 * asynchronous requests: one for the posting and one for the banner images; the posting callback
 * fills the views and the related-posting list. The job id is never held here: every request and
 * launched screen reads it from ZhiweiDetailFragment.zhiweiid. Applying opens a dialog that first
 * fetches the user's résumés, then sends the chosen one.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.entity.MyQiandaoDialog;
import com.beltevo.alzf.shoujilinquan.entity.TuizhiweiEntity;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.BannersBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.PersonalJIanliBeen;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.SuccessBeen;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.ZhiweiDetailBeen;
import com.beltevo.alzf.shoujilinquan.ui.activity.LoginActivity;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitFactory;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.DialogUtils;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;
import com.beltevo.alzf.shoujilinquan.utils.OnItemClickListener;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ZhiweiXiangqingfragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.rl_home)
    RelativeLayout rl_home;

    @BindView(R.id.rv_about_zhiwei)
    RecyclerView rv_about_zhiwei;//相关职位

    @BindView(R.id.tv_fabu_collect)
    TextView tv_fabu_collect;
    @BindView(R.id.tv_fabu_title)
    TextView tv_fabu_title;
    @BindView(R.id.tv_fabu_scary)
    TextView tv_fabu_scary;
    @BindView(R.id.tv_fabu_time)
    TextView tv_fabu_time;
    @BindView(R.id.tv_fabu_saw)
    TextView tv_fabu_saw;
    @BindView(R.id.tv_xueli)
    TextView tv_xueli;
    @BindView(R.id.tv_work_address)
    TextView tv_work_address;
    @BindView(R.id.tv_work_fuli)
    TextView tv_work_fuli;
    @BindView(R.id.tv_work_years)
    TextView tv_work_years;
    @BindView(R.id.tv_zhaopinNum)
    TextView tv_zhaopinNum;
    @BindView(R.id.tv_gognsi_aboutren)
    TextView tv_gognsi_aboutren;
    @BindView(R.id.tv_gognsi_aboutPhone)
    TextView tv_gognsi_aboutPhone;
    @BindView(R.id.tv_gognsi_aboutEmail)
    TextView tv_gognsi_aboutEmail;
    @BindView(R.id.tv_gongsiJianjie)
    TextView tv_gongsiJianjie;
    @BindView(R.id.rl_phone)
    RelativeLayout rl_phone;
    @BindView(R.id.rl_code)
    RelativeLayout rl_code;
    @BindView(R.id.tv_btn_shenqing)
    RelativeLayout tv_btn_shenqing;

    @BindView(R.id.tv_jubao)
    TextView tv_jubao;

    /**
     * Taken from the inflated view, and used for dialogs, toasts, preferences and every Intent the
     * fragment starts.
     */
    Context context;


    /**
     * Replaced wholesale by getBannerResult with the parsed list, rather than filled in place.
     */
    List<BannersBean> bannersBeanList = new ArrayList<>();

    @BindView(R.id.banners)
    Banner banner;

    /**
     * Created in onActivityCreated over tlist, so it holds the same list object the posting
     * callback appends to.
     */
    TuiZhiweiAdapter tzadapter;

    /**
     * One shared instance re-serialises each untyped Retrofit body and parses it into a typed
     * bean.
     */
    Gson gson = new Gson();

    /**
     * gongsiId comes from the posting response and is passed on by related-posting clicks;
     * jianliId1 to jianliId3 and jianliSum are filled by showPersonInfo and read by the résumé-row
     * click handlers.
     */
    public String gongsiId, jianliId1, jianliId2, jianliId3, jianliSum;

    /**
     * Reassigned from each newly inflated apply dialog, so they always point at the most recently
     * opened dialog's views.
     */
    TextView tv_jianliName1, tv_jianliName2, tv_jianliName3, tv_jianliSum;
    RelativeLayout rl_jinali1, rl_jinali2, rl_jinali3;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with attachToRoot false, because the Fragment framework adds the returned view
        // to the container itself.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.activity_zhiwei_xiangqingfragment, container, false);
        ButterKnife.bind(this, v);
        // Must run after bind and before onActivityCreated, which passes this context to the
        // loading dialog and the adapter.
        context = v.getContext();
        return v;


    }

    /**
     * Filled by the posting callback with one entry per related posting; the adapter reads this
     * same list.
     */
    List<TuizhiweiEntity> tlist = new ArrayList<>();


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Stays up until show_zhiweiInfo's callback dismisses it; the banner request does not
        // touch it.
        DialogUtils.showDialog(context);
        show_zhiweiInfo();
        // Both requests are only queued here, and their callbacks arrive on the main thread after
        // this method returns. That is why the adapter and click listeners set below are already
        // in place when the posting data lands.
        getBannerResult();

        // Each "path" the banner hands back is one element of the list given to setImages, so the
        // cast relies on getBannerResult passing a List of BannersBean.
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                BannersBean bannersBean = (BannersBean) path;
                Glide.with(context).load(bannersBean.getImg()).into(imageView);
            }
        });

        // Sets a vertical layout manager on the related-posting list; the second argument's
        // meaning lives in ManageUtils.
        ManageUtils.setVerticalManage(rv_about_zhiwei, 1);
        tzadapter = new TuiZhiweiAdapter(tlist, context);
        rv_about_zhiwei.setAdapter(tzadapter);


        // One listener, this fragment, handles all six clickable views and tells them apart by
        // view id in onClick.
        tv_fabu_collect.setOnClickListener(this);
        tv_jubao.setOnClickListener(this);
        rl_home.setOnClickListener(this);
        rl_phone.setOnClickListener(this);
        rl_code.setOnClickListener(this);
        tv_btn_shenqing.setOnClickListener(this);

    }

    /**
     * Builds the request for one posting: action "get_one" plus the current job id from
     * ZhiweiDetailFragment.
     */
    public HashMap<String, Object> setpBody() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("actiontype", "get_one");
        body.put(" id", ZhiweiDetailFragment.zhiweiid);
        Log.e("body", body.toString());
        return body;
    }

    /**
     * Loads the posting and fills the whole detail screen. Nothing is shown when the HTTP status
     * is unsuccessful or the msg object is null.
     */
    public void show_zhiweiInfo() {

        RetrofitFactory.getInstance().post_show_zhiweiDetail(setpBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // The loading dialog is dismissed on every HTTP response; onFailure dismisses it
                // on transport errors.
                DialogUtils.dismiss();
                if (response.isSuccessful()) {
                    // The body arrives as generic maps. Turning it back into JSON and parsing it
                    // with a TypeToken produces a typed ZhiweiDetailBeen.
                    ZhiweiDetailBeen gongsi = gson.fromJson(gson.toJson(response.body()), new TypeToken<ZhiweiDetailBeen>() {
                    }.getType());

                    Log.e("shouyi1", "" + response);
                    if (gongsi.getMsg() != null) {
                        // Kept for the report screen, which receives the title as an extra.
                        zhiweiTitle = gongsi.getMsg().getTitle();
                        gongsiId = gongsi.getMsg().getCompany_id();
                        tv_fabu_title.setText(gongsi.getMsg().getTitle() + "");
                        // Shows only the first ten characters of the time string, so it expects at
                        // least ten.
                        tv_fabu_time.setText("发布时间：" + gongsi.getMsg().getTime().substring(0, 10));
                        tv_fabu_saw.setText("浏览量：" + gongsi.getMsg().getView_count());
                        // Saved for the dial and SMS buttons; until this response arrives it stays
                        // the empty string set at declaration.
                        phoneNumber = gongsi.getMsg().getPhone();
                        // Classification "3" is shown as a monthly salary. Any other value is
                        // treated as daily pay: the settlement row is shown with close_rate, and
                        // the welfare row is hidden.
                        if (gongsi.getMsg().getClassification_id().equals("3")) {
                            // A salary of "面议-" displays as negotiable without a unit, while any
                            // other value gets the per-month suffix, e.g. "5000" becomes
                            // "5000元/月".
                            if (gongsi.getMsg().getSalary().equals("面议-")) {
                                tv_fabu_scary.setText("薪资待遇：面议");
                            } else {
                                tv_fabu_scary.setText("薪资待遇：" + gongsi.getMsg().getSalary() + "元/月");

                            }

                        } else {
                            tv_fabu_scary.setText("薪资待遇：" + gongsi.getMsg().getSalary() + "元/天");
                            rl_headjiesuan.setVisibility(View.VISIBLE);
                            tv_jiesuanMethod.setText(gongsi.getMsg().getClose_rate() + "");
                            rl_fulidaiyu.setVisibility(View.GONE);

                        }
                        // The education and experience row is hidden only when both values are
                        // empty; if just one is set, the row shows with the other part blank.
                        if (gongsi.getMsg().getEducation().isEmpty() && gongsi.getMsg().getWorking_years().isEmpty()) {

                            rl_xueli_workjingli.setVisibility(View.GONE);
                        } else {
                            rl_xueli_workjingli.setVisibility(View.VISIBLE);

                            tv_xueli.setText("学历" + gongsi.getMsg().getEducation());
                            tv_work_years.setText(gongsi.getMsg().getWorking_years() + "工作经验");
                        }

                        tv_work_address.setText(gongsi.getMsg().getAddress() + "");

                        Log.e("fuli", gongsi.getMsg().getEducation()+"==="+gongsi.getMsg().getWorking_years());
                        Log.e("fuli", gongsi.getMsg().getWelfare() + "");

                        // Welfare equal to the literal text "NULL" or to an empty string counts as
                        // unset and is shown in grey.
                        if (gongsi.getMsg().getWelfare().equals("NULL")||gongsi.getMsg().getWelfare().equals("")) {
                            tv_work_fuli.setText("暂未设置任何福利待遇");
                            tv_work_fuli.setTextColor(Color.rgb(207, 202, 202));
                        } else {

                            // Drops the last character of the welfare text, e.g. "A,B," becomes
                            // "A,B", so the value must be at least one character long.
                            tv_work_fuli.setText(gongsi.getMsg().getWelfare().toString().substring(0, (gongsi.getMsg().getWelfare().toString().length() - 1)) + "");
                            tv_work_fuli.setTextColor(Color.rgb(237, 9, 9));
                        }

                        tv_zhaopinNum.setText(gongsi.getMsg().getRe_num() + "");
                        tv_gognsi_aboutren.setText(gongsi.getMsg().getLinkman() + "");
                        tv_gognsi_aboutPhone.setText(gongsi.getMsg().getPhone() + "");
                        tv_gongsiJianjie.setText(gongsi.getMsg().getDescription());
                        // Each related posting is copied into a TuizhiweiEntity holding its id,
                        // title and salary as strings; an empty list reveals the "no related
                        // postings" label instead.
                        if (gongsi.getMsg().getRadom().size() > 0) {
                            for (int i = 0; i < gongsi.getMsg().getRadom().size(); i++) {
                                TuizhiweiEntity tz = new TuizhiweiEntity(gongsi.getMsg().getRadom().get(i).getId() + "",
                                        gongsi.getMsg().getRadom().get(i).getTitle() + "",
                                        gongsi.getMsg().getRadom().get(i).getSalary() + "");
                                // Items are appended to the existing list, so a repeated load of
                                // this response adds them again.
                                tlist.add(tz);
                            }

                            tzadapter.notifyDataSetChanged();
                        } else {
                            tv_hidezhiwei.setVisibility(View.VISIBLE);
                        }


                    }


                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {

                DialogUtils.dismiss();
            }
        });
    }

    /**
     * Building this body also shows the loading dialog, so the dialog is up for the whole bookmark
     * request and is closed by its callbacks.
     */
    private HashMap<String, Object> setcBody(String jianliId) {

        DialogUtils.showDialog(context);
        HashMap<String, Object> body = new HashMap<>();
        body.put("actiontype", "add");
        body.put("invite_id", jianliId);
        body.put("uid", SharedPreferencesUtils.getUid(context));
        Log.e("body", body.toString());
        return body;
    }

    /**
     * 收藏
     */
    public void post_collectZhiwei(String jianliid) {

        // The server toggles the bookmark, and the reply code tells which state it ended in: "1"
        // means bookmarked, "2" means removed; the button text, selected state and colour follow
        // the code.
        RetrofitFactory.getInstance().post_collect_zhiwei(setcBody(jianliid)).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                DialogUtils.dismiss();
                if (response.isSuccessful()) {
                    SuccessBeen data = gson.fromJson(gson.toJson(response.body()), new TypeToken<SuccessBeen>() {
                    }.getType());

                    // Each code is checked in two forms because Gson reads untyped JSON numbers as
                    // doubles, so a numeric 1 round-trips to the string "1.0".
                    if (data.getCode().equals("1") || data.getCode().equals("1.0")) {
                        tv_fabu_collect.setText("已收藏");
                        tv_fabu_collect.setSelected(true);
                        tv_fabu_collect.setTextColor(Color.rgb(241, 8, 8));
                        ToastUtil.makeText(context, data.getMsg() + "");
                    } else if (data.getCode().equals("2") || data.getCode().equals("2.0")) {//取消收藏
                        tv_fabu_collect.setText("收藏");
                        tv_fabu_collect.setSelected(false);
                        tv_fabu_collect.setTextColor(Color.rgb(153, 153, 153));
                        ToastUtil.makeText(context, data.getMsg() + "");
                    } else {
                        ToastUtil.makeText(context, data.getMsg() + "");
                    }


                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                DialogUtils.dismiss();
            }
        });
    }

    @BindView(R.id.rl_fulidaiyu)
    RelativeLayout rl_fulidaiyu;

    @BindView(R.id.rl_headjiesuan)
    RelativeLayout rl_headjiesuan;

    @BindView(R.id.tv_jiesuanMethod)
    TextView tv_jiesuanMethod;

    @BindView(R.id.tv_hidezhiwei)
    TextView tv_hidezhiwei;

    /**
     * Null until the posting response arrives.
     */
    private String zhiweiTitle;

    private String phoneNumber = "";
    @BindView(R.id.rl_xueli_workjingli)
    RelativeLayout rl_xueli_workjingli;

    /**
     * The dial, SMS and home actions need no login. Bookmark, report and apply first check the
     * stored uid, and a value of zero or less sends the user to LoginActivity.
     */
    @Override
    public void onClick(View view) {
        Uri uri;
        Intent it;
        switch (view.getId()) {

            case R.id.rl_home:
                Intent intent = new Intent(context, ZhaopinFragment.class);
                startActivity(intent);
                break;
            case R.id.rl_phone:
                // Opens the dialler prefilled with the posting's phone and does not place the call
                // itself.
                it = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                startActivity(it);
                break;
            case R.id.rl_code://发短信
                // The smsto: URI with ACTION_SENDTO opens a messaging app addressed to the
                // posting's phone, with placeholder text in sms_body.
                uri = Uri.parse("smsto:" + phoneNumber);
                it = new Intent(Intent.ACTION_SENDTO, uri);

                it.putExtra("sms_body", "请输入你想发送的内容");
                startActivity(it);
                break;
            case R.id.tv_fabu_collect://收藏
                // A uid of zero or less means nobody is logged in, so the login screen is opened
                // and no request is sent.
                if (SharedPreferencesUtils.getUid(context) <= 0) {//登录
                    ToastUtil.makeText(context, "请先登录！");
                    Intent intentLog = new Intent(context, LoginActivity.class);
                    context.startActivity(intentLog);
                    return;
                }

                // The job id is sent as the invite_id of the bookmark request.
                post_collectZhiwei(ZhiweiDetailFragment.zhiweiid);
                break;
            case R.id.tv_jubao://举报
                if (SharedPreferencesUtils.getUid(context) <= 0) {//登录
                    ToastUtil.makeText(context, "请先登录！");
                    Intent intentLog = new Intent(context, LoginActivity.class);
                    context.startActivity(intentLog);
                    return;
                }
                Intent intent1 = new Intent(context, JubaoActivity.class);
                // Passes the title captured by show_zhiweiInfo together with the shared job id to
                // the report screen.
                intent1.putExtra("zhiweiTitle", zhiweiTitle);
                intent1.putExtra("zhiweiId", ZhiweiDetailFragment.zhiweiid);
                startActivity(intent1);

                break;
            case R.id.tv_btn_shenqing://申请
                if (SharedPreferencesUtils.getUid(context) <= 0) {//登录
                    ToastUtil.makeText(context, "请先登录！");
                    Intent intentlog = new Intent(context, LoginActivity.class);
                    context.startActivity(intentlog);
                    return;
                }
                //投递简历
                View view1 = LayoutInflater.from(context).inflate(R.layout.layout_showjianli_dialog, null);

                // A fresh dialog and view are built on every tap, and the résumé fields below are
                // rebound to this new view.
                final MyQiandaoDialog mMyDialog = new MyQiandaoDialog(context, 0, 0, view1, R.style.DialogTheme);
                mMyDialog.setCancelable(true);
                mMyDialog.show();

                ImageView iv_close = view1.findViewById(R.id.iv_close);
                // These lookups must come before showPersonInfo, because its callback writes into
                // these fields.
                tv_jianliSum = view1.findViewById(R.id.tv_jianliSum);
                tv_jianliName1 = view1.findViewById(R.id.tv_jianliName1);
                tv_jianliName2 = view1.findViewById(R.id.tv_jianliName2);
                tv_jianliName3 = view1.findViewById(R.id.tv_jianliName3);
                rl_jinali1 = view1.findViewById(R.id.rl_jinali1);
                rl_jinali2 = view1.findViewById(R.id.rl_jinali2);
                rl_jinali3 = view1.findViewById(R.id.rl_jinali3);


                // Runs asynchronously: the rows keep their layout state until the résumé list
                // arrives and sets visibility, titles and ids.
                showPersonInfo(mMyDialog);


                // Each row sends the id stored for its slot, which showPersonInfo must already
                // have set; the row is then marked red and the dialog is closed.
                rl_jinali1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        tv_jianliName1.setTextColor(Color.rgb(231, 10, 51));

                        post_toudi(ZhiweiDetailFragment.zhiweiid, jianliId1);
                        mMyDialog.dismiss();

                    }
                });
                rl_jinali2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tv_jianliName2.setTextColor(Color.rgb(231, 10, 51));
                        post_toudi(ZhiweiDetailFragment.zhiweiid, jianliId2);
                        mMyDialog.dismiss();
                    }
                });
                rl_jinali3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tv_jianliName3.setTextColor(Color.rgb(231, 10, 51));
                        post_toudi(ZhiweiDetailFragment.zhiweiid, jianliId3);
                        mMyDialog.dismiss();

                    }
                });

                // Closes the dialog without sending anything.
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyDialog.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * 显示个人简历列表
     */

    private HashMap<String, Object> setpBody2() {
        // Requests every résumé ("get_all") of the logged-in uid.
        HashMap<String, Object> body = new HashMap<>();
        body.put("uid", SharedPreferencesUtils.getUid(context));
        body.put("actiontype", "get_all");
        Log.e("body", body.toString());
        return body;
    }

    /**
     * Fills the apply dialog with up to three résumés. A failed call or an unsuccessful HTTP
     * status leaves the dialog unchanged.
     */
    public void showPersonInfo(final MyQiandaoDialog dioag) {

        RetrofitFactory.getInstance().post_show_personalJianli(setpBody2()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()) {
                    PersonalJIanliBeen data = gson.fromJson(gson.toJson(response.body()), new TypeToken<PersonalJIanliBeen>() {
                    }.getType());
                    Log.e("shouyi1", "" + response);

                    // Code "1" or "1.0" means the list came back. The count string chooses how
                    // many of the three rows to show, and each visible row gets its title and id
                    // from the same index in msg.
                    if (data.getCode().equals("1") || data.getCode().equals("1.0")) {
                        // Kept as the raw count string, which may be "2" or "2.0" for the same
                        // reason as the codes.
                        jianliSum = data.getNum();

                        tv_jianliSum.setText("我共创建了简历：" + data.getNum() + "个");
                        // Any count other than 1, 2 or 3 in either form changes no row and no
                        // stored id.
                        if (data.getNum().equals("1") || data.getNum().equals("1.0")) {
                            rl_jinali1.setVisibility(View.VISIBLE);
                            rl_jinali2.setVisibility(View.GONE);
                            rl_jinali3.setVisibility(View.GONE);
                            tv_jianliName1.setText(data.getMsg().get(0).getTitle());
                            jianliId1 = data.getMsg().get(0).getId();
                        } else if (data.getNum().equals("2") || data.getNum().equals("2.0")) {
                            rl_jinali1.setVisibility(View.VISIBLE);
                            rl_jinali2.setVisibility(View.VISIBLE);
                            rl_jinali3.setVisibility(View.GONE);
                            tv_jianliName1.setText(data.getMsg().get(0).getTitle());
                            tv_jianliName2.setText(data.getMsg().get(1).getTitle());
                            jianliId1 = data.getMsg().get(0).getId();
                            jianliId2 = data.getMsg().get(1).getId();

                        } else if (data.getNum().equals("3") || data.getNum().equals("3.0")) {
                            rl_jinali1.setVisibility(View.VISIBLE);
                            rl_jinali2.setVisibility(View.VISIBLE);
                            rl_jinali3.setVisibility(View.VISIBLE);
                            tv_jianliName1.setText(data.getMsg().get(0).getTitle());
                            tv_jianliName2.setText(data.getMsg().get(1).getTitle());
                            tv_jianliName3.setText(data.getMsg().get(2).getTitle());

                            jianliId1 = data.getMsg().get(0).getId();
                            jianliId2 = data.getMsg().get(1).getId();
                            jianliId3 = data.getMsg().get(2).getId();
                        }

                    } else {
                        // On any other code the dialog closes first, so the user is never left in
                        // front of an empty résumé picker.
                        dioag.dismiss();
                        // When the count is "0" or the code is "0.0", the user is sent to
                        // AddJianliActivity in add mode with the placeholder id "无"; otherwise the
                        // server message is shown.
                        if (data.getNum().equals("0") || data.getCode().equals("0.0")) {
                            ToastUtil.makeText(context, "您还没有简历额");
                            //跳转到创建简历界面
                            Intent intent = new Intent(context, AddJianliActivity.class);
                            intent.putExtra("jianliId", "无");
                            intent.putExtra("update_staus", "add");
                            context.startActivity(intent);
                        } else {
                            ToastUtil.makeText(context, data.getMsg() + "！");
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {

            }
        });

    }

    /**
     * The body carries the job id, the chosen résumé id and the uid; like setcBody, building it
     * shows the loading dialog that the callbacks of post_toudi dismiss.
     */
    private HashMap<String, Object> setBody(String zhiweiId, String jianliId) {

        DialogUtils.showDialog(context);

        HashMap<String, Object> body = new HashMap<>();
        body.put("invit_id", zhiweiId);
        body.put("resume_id", jianliId);
        body.put("uid", SharedPreferencesUtils.getUid(context));
        Log.e("body", body.toString());
        return body;
    }

    /**
     * Submits the application for one résumé. Success and failure codes both end in a toast with
     * the server message.
     */
    public void post_toudi(String zhiweiId, String jianliid) {


        RetrofitFactory.getInstance().post_toudi(setBody(zhiweiId, jianliid)).enqueue(new Callback<Object>() {

            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                DialogUtils.dismiss();
                if (response.isSuccessful()) {
                    SuccessBeen data = gson.fromJson(gson.toJson(response.body()), new TypeToken<SuccessBeen>() {
                    }.getType());

                    if (data.getCode().equals("1") || data.getCode().equals("1.0")) {
                        ToastUtil.makeText(context, data.getMsg() + "");
                    } else {
                        ToastUtil.makeText(context, data.getMsg() + "");
                    }

                }


            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                DialogUtils.dismiss();
            }
        });


    }

    /**
     * banner 接口
     */
    private HashMap<String, String> setBannerBean() {

        // The fixed type value selects which banner set the index_banner endpoint returns.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "43");
        return params;
    }

    /**
     * Loads the banner images through APIUtil. The error, failure and jsonFail callbacks are
     * empty, so any problem leaves the banner without images.
     */
    private void getBannerResult() {
        APIUtil.getResult("index_banner", setBannerBean(), new RetrofitInterface() {

            @Override
            public void succeed(Response<Object> response) {
                Log.e("banner", gson.toJson(response.body()));
                JSONObject ob = null;
                try {
                    // The body is turned back into JSON so that org.json can extract the msg field
                    // as text before Gson parses it.
                    ob = new JSONObject(gson.toJson(response.body()));
                    String msg = ob.getString("msg");
                    // msg must hold a JSON array of banner objects; if the field is missing or is
                    // not text, getString throws a JSONException that is only printed.
                    bannersBeanList = gson.fromJson(msg, new TypeToken<List<BannersBean>>() {
                    }.getType());
                    // start is called after setImages so the banner builds its pages from the new
                    // list.
                    banner.setImages(bannersBeanList);
                    banner.start();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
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

    /**
     * 相关职位布局的 适配器
     */
    class TuiZhiweiAdapter extends RecyclerView.Adapter<TuiZhiweiAdapter.ViewHolder> {

        /**
         * The empty list is replaced in the constructor, so the adapter ends up reading the
         * fragment's tlist directly.
         */
        private List<TuizhiweiEntity> gList = new ArrayList<>();
        Context context;

        public TuiZhiweiAdapter(List<TuizhiweiEntity> goodslist, Context context) {
            this.context = context;
            // Keeps the caller's list reference without copying it, which is why appending to
            // tlist and calling notifyDataSetChanged is enough to refresh the rows.
            gList = goodslist;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_tuijian_zhiwei_item, parent, false);
            ViewHolder viewholder = new ViewHolder(view);
            return viewholder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {

            // The final copy is captured by the click listener, so each row opens the posting it
            // was bound to.
            final TuizhiweiEntity goods = gList.get(position);
            holder.tv_tuiTile.setText(goods.getZhiweiTitle());

            // The same negotiable marker as on the detail view. Every other salary is labelled per
            // month here, whatever the posting's classification.
            if (goods.getZhiweiSclary().equals("面议-")) {
                holder.tv_tuiMoney.setText("面议");
            } else {
                holder.tv_tuiMoney.setText(goods.getZhiweiSclary() + "元/月");

            }

            // Opens a new detail screen with the current company id from the outer fragment and
            // this row's job id as extras.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ZhiweiDetailFragment.class);
                    intent.putExtra("gongsiid", gongsiId + "");
                    intent.putExtra("zhiweiid", goods.getZhiweiId() + "");
                    context.startActivity(intent);

                }
            });
        }

        @Override
        public int getItemCount() {
            return gList.size();
        }

        /**
         * Looks up the title and salary views once per inflated row, so binding only sets their
         * text.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            View goodsview;
            TextView tv_tuiTile;//相关职位名称
            TextView tv_tuiMoney;//薪资待遇

            public ViewHolder(View view) {
                super(view);
                goodsview = view;
                tv_tuiTile = view.findViewById(R.id.tv_tuiTile);
                tv_tuiMoney = view.findViewById(R.id.tv_tuiMoney);
            }

            OnItemClickListener mOnItemClickListener;
        }


    }


    /**
     * Auto-play follows the visible lifecycle and starts again every time the fragment returns to
     * the foreground.
     */
    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        banner.startAutoPlay();

    }

    /**
     * Stops the carousel while the fragment is not visible, pairing with onStart.
     */
    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

}
