/*
 * Builds the personal centre screen: a vertical list of eight menu entries under a header showing
 * the user's avatar, name, balance, points and order counts per status. Each resume rebuilds the
 * adapter and header from scratch. It then posts the uid to the personal_center endpoint and fills
 * the header from the first record returned. It also asks is_pass_shop whether the user has a shop
 * while the stored flag is unset. Clicks on header views open other screens, passing the uid,
 * profile data, the balance or an order-tab index in a Bundle.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.RVMyAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseFrament;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.MyInfo;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.UserBean;
import com.beltevo.alzf.shoujilinquan.other.CircleTransform;
import com.beltevo.alzf.shoujilinquan.ui.activity.BalanceActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.HeadlineActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.IntegralWaterActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.IssueActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.OrderAllActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.PersonalInformationActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.ShouCangActivity;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.BaseSharePrefrence;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.beltevo.alzf.shoujilinquan.utils.recyclerview.HeaderAndFooterWrapper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * 我的
 */

public class MyFragment extends BaseFrament implements View.OnClickListener {
    @BindView(R.id.rv_my)
    RecyclerView rv_my;
    RVMyAdapter adapter;
    HeaderAndFooterWrapper headerAndFooterWrapper;
    /**
     * Parallel to pictures: menu entry i pairs texts[i] with pictures[i], so both arrays must keep
     * the same length (eight now); a shorter pictures array would throw in setMyInfoList.
     */
    private String[] texts = {"村卖匠", "优惠券", "地址管理", "我的求职", "浏览历史", "申请店铺", "我的外卖", "我的评价"};

    private int[] pictures = {R.drawable.my_member, R.mipmap.my_list_2, R.mipmap.my_list_3, R.mipmap.my_list_5,
            R.mipmap.my_list_6, R.mipmap.my_list_8, R.mipmap.my_list_9, R.drawable.my_evaluate};


    /**
     * Read from shared preferences in initView, sent as the uid of personal_center requests and
     * passed to the settings screen.
     */
    int uid;
    TextView tv_usertuijianma, tv_user, tv_yu_e, tv_order_1, tv_order_2, tv_order_3, tv_order_4, tv_order_5, tv_integral;
    public String phone;
    public String cost;
    int integral;
    ImageView iv_user, iv_enterpreneur;
    /**
     * Filled from the personal_center reply; 0 gives the ordinary-member name suffix, and any
     * other value shows iv_enterpreneur.
     */
    public static int level;

    Context context;
    /**
     * Static, so the values from the last personal_center reply outlive this fragment instance;
     * tv_set passes imageUrl and userName on to the settings screen.
     */
    public static String imageUrl;
    public static int is_superior;
    public static String userName;

    String shop_exit;
    public String is_wholesalers;
    /**
     * Reused across requests; setUserInfoBody overwrites its uid key each time instead of building
     * a new map.
     */
    HashMap<String, String> userInfoBody = new HashMap<>();
    Gson gson = new Gson();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        // Binds only rv_my; the header's views are looked up by hand in setHeadView because they
        // live in a separately inflated layout.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must be set here, before onResume, because initView and both requests read it; APIUtil
        // is initialised with it before any getResult call.
        context = getActivity();
        APIUtil.init(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the list, header and counts are rebuilt and
        // fetched again each time.
        initView();
        getUserInfoResult();
    }

    private void initView() {
        uid = SharedPreferencesUtils.getUid(context);

        ManageUtils.setVerticalManage(rv_my, 4);
        adapter = new RVMyAdapter(setMyInfoList(), 1);
        headerAndFooterWrapper = new HeaderAndFooterWrapper(adapter);
        // setHeadView must run before the setText below, since it is what assigns tv_usertuijianma
        // and the other header fields; a fresh header also resets the badges and the entrepreneur
        // icon to their layout defaults.
        headerAndFooterWrapper.addHeaderView(setHeadView());
        rv_my.setAdapter(headerAndFooterWrapper);
        tv_usertuijianma.setText("店主工号：" + uid);
        getUserInfoResult();
        // Once is_pass_shop has succeeded, the flag stays true and this check is skipped; after an
        // error response it is false and runs again on the next resume.
        if (!SharedPreferencesUtils.isPassShop(context)) {
            getPassResult();
        }
    }

    private List<MyInfo> setMyInfoList() {
        // Builds one MyInfo per label, taking the icon at the same index; for example, index 2
        // pairs R.mipmap.my_list_3 with the third label.
        List myInfoList = new ArrayList();
        for (int i = 0; i < texts.length; i++) {
            MyInfo myInfo = new MyInfo(pictures[i], texts[i]);
            myInfoList.add(myInfo);
        }
        return myInfoList;
    }

    private View setHeadView() {
        // Inflated with a null parent, so it is not attached here; it is handed to
        // headerAndFooterWrapper as a header.
        View headview = getActivity().getLayoutInflater().inflate(R.layout.my_headview, null);
        tv_usertuijianma = (TextView) headview.findViewById(R.id.tv_usertuijianma);
        iv_user = (ImageView) headview.findViewById(R.id.iv_user);
        tv_user = (TextView) headview.findViewById(R.id.tv_user);
        tv_yu_e = (TextView) headview.findViewById(R.id.tv_yu_e);
        tv_integral = (TextView) headview.findViewById(R.id.tv_integral);
        TextView tv_set = (TextView) headview.findViewById(R.id.tv_set);
        tv_order_1 = (TextView) headview.findViewById(R.id.tv_order_1);
        tv_order_2 = (TextView) headview.findViewById(R.id.tv_order_2);
        tv_order_3 = (TextView) headview.findViewById(R.id.tv_order_3);
        tv_order_4 = (TextView) headview.findViewById(R.id.tv_order_4);
        tv_order_5 = (TextView) headview.findViewById(R.id.tv_order_5);

        TextView tv_information = (TextView) headview.findViewById(R.id.tv_information);
        LinearLayout ll_yu_e = (LinearLayout) headview.findViewById(R.id.ll_yu_e);
        LinearLayout ll_order = (LinearLayout) headview.findViewById(R.id.ll_order);
        LinearLayout ll_shoucang = (LinearLayout) headview.findViewById(R.id.ll_shoucang);
        LinearLayout ll_fabu = (LinearLayout) headview.findViewById(R.id.ll_fabu);
        LinearLayout ll_integral = (LinearLayout) headview.findViewById(R.id.ll_integral);
        RelativeLayout ll_order_1 = (RelativeLayout) headview.findViewById(R.id.ll_order_1);
        RelativeLayout ll_order_2 = (RelativeLayout) headview.findViewById(R.id.ll_order_2);
        RelativeLayout ll_order_3 = (RelativeLayout) headview.findViewById(R.id.ll_order_3);
        RelativeLayout ll_order_4 = (RelativeLayout) headview.findViewById(R.id.ll_order_4);
        RelativeLayout ll_order_5 = (RelativeLayout) headview.findViewById(R.id.ll_order_5);


        iv_enterpreneur = (ImageView) headview.findViewById(R.id.iv_enterpreneur);

        // Every clickable header view routes to this fragment's onClick, which dispatches on the
        // view id.
        tv_set.setOnClickListener(this);
        tv_information.setOnClickListener(this);
        ll_integral.setOnClickListener(this);
        ll_yu_e.setOnClickListener(this);
        ll_order.setOnClickListener(this);
        ll_shoucang.setOnClickListener(this);
        ll_fabu.setOnClickListener(this);
        ll_order_1.setOnClickListener(this);
        ll_order_2.setOnClickListener(this);
        ll_order_3.setOnClickListener(this);
        ll_order_4.setOnClickListener(this);
        ll_order_5.setOnClickListener(this);


        return headview;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_information://系统消息
                IntentUtils.startActivity(HeadlineActivity.class);
                break;
            case R.id.tv_set://设置
                Bundle bundle2 = new Bundle();
                bundle2.putString("imageUrl", imageUrl);
                bundle2.putString("userName", userName);
                bundle2.putString("phone", phone);
                bundle2.putInt("uid", uid);
                IntentUtils.startActivity(PersonalInformationActivity.class, bundle2);
                break;
            case R.id.ll_integral://积分
                IntentUtils.startActivity(IntegralWaterActivity.class);
                break;
            case R.id.ll_yu_e://我的钱包
                Bundle bundle3 = new Bundle();
                // cost is null until a personal_center reply has arrived, so a tap before then
                // passes a null balance.
                bundle3.putString("balance", cost);
                IntentUtils.startActivity(BalanceActivity.class, bundle3);

                break;
            case R.id.ll_order://全部订单
                Bundle bundle = new Bundle();
                // 9 is the index sent for the all-orders entry, while the five status rows below
                // send 0 to 4 through setBundle.
                bundle.putInt("index", 9);
                startActivity(OrderAllActivity.class, bundle, context);

                break;
            case R.id.ll_shoucang://我的收藏
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", 1);
                IntentUtils.startActivity(ShouCangActivity.class, bundle1);
                break;
            case R.id.ll_fabu://发布
                IntentUtils.startActivity(IssueActivity.class);

                break;
            case R.id.ll_order_1://待付款
                IntentUtils.startActivity(OrderAllActivity.class, setBundle(0));
                break;
            case R.id.ll_order_2://待发货
                IntentUtils.startActivity(OrderAllActivity.class, setBundle(1));
                break;
            case R.id.ll_order_3://待收货
                IntentUtils.startActivity(OrderAllActivity.class, setBundle(2));
                break;
            case R.id.ll_order_4://待评价
                IntentUtils.startActivity(OrderAllActivity.class, setBundle(3));
                break;
            case R.id.ll_order_5://售后
                IntentUtils.startActivity(OrderAllActivity.class, setBundle(4));
                break;
            default:
                break;
        }

    }

    private Bundle setBundle(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        return bundle;
    }

    private HashMap<String, String> setUserInfoBody() {
        // uid + "" gives the decimal string, e.g. 1024 becomes "1024"; the same shared map is
        // returned on every call.
        userInfoBody.put("uid", uid + "");
        return userInfoBody;
    }

    private void setTextTop(TextView textView, int number) {
        // A zero count leaves the badge as the layout set it; 1 to 99 show the number, and 100 or
        // more show 99+, so 250 displays 99+.
        if (number != 0) {
            textView.setVisibility(View.VISIBLE);
            if (number < 100) {
                textView.setText("" + number);
            } else {
                textView.setText("99+");
            }
        }
    }

    private void getUserInfoResult() {
        APIUtil.getResult("personal_center", setUserInfoBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("personal_center", gson.toJson(response.body()));
                // The body arrives as a generic Object, so it is serialised back to JSON and
                // parsed again as UserBean to get typed getters.
                UserBean userBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<UserBean>() {
                }.getType());
                // Only the first msg record is used; an empty list leaves every header view and
                // static field unchanged.
                if (userBean.getMsg().size() != 0) {
                    Log.e("name", userBean.getMsg().get(0).getUsername());
                    is_superior = userBean.getMsg().get(0).getIs_superior();
                    imageUrl = userBean.getMsg().get(0).getLogo();
                    phone = userBean.getMsg().get(0).getPhone();
                    shop_exit = userBean.getMsg().get(0).getShop_exit();
                    is_wholesalers = userBean.getMsg().get(0).getIs_wholesalers();
                    integral = userBean.getMsg().get(0).getScore();
                    // Persists shop_exit and is_wholesalers from this reply into preferences.
                    SharedPreferencesUtils.setshopExit(context, shop_exit, is_wholesalers);
                    level = userBean.getMsg().get(0).getLevel();
                    setTextTop(tv_order_1, userBean.getMsg().get(0).getDfk());
                    setTextTop(tv_order_2, userBean.getMsg().get(0).getDfh());
                    setTextTop(tv_order_3, userBean.getMsg().get(0).getDsh());
                    setTextTop(tv_order_4, userBean.getMsg().get(0).getDpj());
                    setTextTop(tv_order_5, userBean.getMsg().get(0).getShz());

                    // An empty URL is mapped to null because Picasso rejects an empty path but
                    // treats null as no request and shows the placeholder; a failed load falls
                    // back to the same default head image.
                    Picasso.with(context).load(imageUrl == null || imageUrl.isEmpty() ? null : imageUrl).transform(new CircleTransform()).
                            error(R.drawable.login_head).placeholder(R.drawable.login_head).into(iv_user);
                    cost = userBean.getMsg().get(0).getCost();
                    // Stored under my_balance; the same value in the cost field is what the wallet
                    // entry passes on as balance.
                    BaseSharePrefrence.set("my_balance", cost);
                    tv_yu_e.setText("余额:" + cost + "元");
                    tv_integral.setText("积分"+integral);
                    // The suffix chosen from level becomes part of userName, which tv_set also
                    // sends to the settings screen.
                    if (level == 0) {
                        userName = userBean.getMsg().get(0).getUsername() + "(普通会员)";
                    } else {
                        iv_enterpreneur.setVisibility(View.VISIBLE);
                        userName = userBean.getMsg().get(0).getUsername()+"(村卖匠店主)";
                    }
                    tv_user.setText(userName);

                }
            }

            // Server errors, network failures and unparsable JSON are all ignored, leaving the
            // header as it is.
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
     * 判断是否已经入住店铺
     */
    private HashMap<String, String> setPassBody() {
        HashMap<String, String> body = new HashMap<>();
        // Reads the uid from preferences directly rather than from the uid field.
        body.put("uid", SharedPreferencesUtils.getUid(context) + "");
        return body;
    }

    /**
     * 是否已经入住店铺
     */
    private void getPassResult() {
        APIUtil.getResult("is_pass_shop", setPassBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                // Only a successful reply marks the shop as passed; an error response clears the
                // flag, and failures leave it untouched, so the check repeats on a later resume.
                SharedPreferencesUtils.setPassShop(context, true);
            }

            @Override
            public void error(Response<Object> response) {
                SharedPreferencesUtils.setPassShop(context, false);
            }

            @Override
            public void failure(Throwable t) {
            }

            @Override
            public void jsonFail(Exception e) {
            }
        });
    }
}
