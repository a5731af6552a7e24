/*
 * Shows one shop's ordering page. initView reads the shop id from the launching intent and
 * requests "shopTop" through APIUtil. When the reply has a msg object, the header is filled from
 * the parsed ShopTopBean: title, logo, notice, discount text and collect icon. ProductsFragment is
 * then placed in order_food_frame. Three tab labels swap that frame between products, evaluations
 * and merchant fragments, with currentIndex tracking which tab is highlighted. The collect icon
 * flips the favourite state and posts "shopCollection". ProductsFragment reports scrolling back
 * through OnScrollowListener, which shows or hides the header.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.ShopTopBean;
import com.beltevo.alzf.shoujilinquan.ui.fragment.EvaluateFragment;
import com.beltevo.alzf.shoujilinquan.ui.fragment.MerchantFragment;
import com.beltevo.alzf.shoujilinquan.ui.fragment.ProductsFragment;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class OrderFoodActivity extends BaseActvity implements View.OnClickListener, ProductsFragment.OnScrollowListener {

    @BindView(R.id.tool_bar)
    MyToolbar toolBar;

    @BindView(R.id.iv_image)
    ImageView iv_image;

    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    @BindView(R.id.tv_announcement)
    TextView tv_announcement;
    @BindView(R.id.tv_discounts)
    TextView tv_discounts;
    @BindView(R.id.header)
    RelativeLayout top_view;
    @BindView(R.id.top_flow_view)
    LinearLayout top_flow_view;
    /**
     * Tab labels and underline images are looked up inside top_flow_view in initView rather than
     * bound by annotation.
     */
    TextView tv_top_order, tv_top_evaluate, tv_top_merchant;
    ImageView image_top_order, image_top_evaluate, image_top_merchant;

    ProductsFragment productsFragment;

    /**
     * index is the tab just tapped and currentIndex the tab now shown and highlighted: 0 is
     * products, 1 evaluations, 2 merchant.
     */
    int index = 0;   //判断点击的是哪个textView的下标
    int currentIndex = 0;

    /**
     * Both lists are filled in the order products, evaluations, merchant, so a list position
     * equals the tab index used by showFragmentManager.
     */
    List<TextView> textViewList = new ArrayList<>();     //顶部切换的集合
    List<ImageView> imageViewList = new ArrayList<>();     //底部切换的集合

    /**
     * type holds "1" or "0", the value sent as the collect type; it is kept in step with
     * isCollection.
     */
    String title, type, announcement;
    int uid;

    /**
     * Shop data copied from the shopTop reply by getTopResult; the fields keep their defaults
     * until that reply arrives.
     */
    public String shopID;
    public String imgUrl;
    public double distributionMoney;
    public double limitcost;
    public double mjlimitcost;
    public double controlcontent;
    public int status, extract;
    public boolean rest;

    boolean isCollection;

    public boolean first = true;

    /**
     * The parameter maps are fields that are refilled on each request, so put overwrites the same
     * keys instead of adding new ones.
     */
    HashMap<String, String> body = new HashMap<>();
    HashMap<String, String> topBody = new HashMap<>();
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_food);
        ButterKnife.bind(this);
        APIUtil.init(this);

        initView();

        // Flips the favourite state and swaps the icon at once, before the server answers, then
        // sends the new type: going from collected to not sends "0", the reverse sends "1".
        iv_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isCollection) {
                    type = "0";
                    iv_collect.setImageResource(R.drawable.colect);
                    isCollection = false;
                    getResult();
                } else {
                    type = "1";
                    iv_collect.setImageResource(R.drawable.colect_solide);
                    isCollection = true;
                    getResult();
                }
            }
        });
    }

    private void initView() {

        uid = SharedPreferencesUtils.getUid(this);
        // shopID must be read before getTopResult runs, because setTopBody puts it into the
        // request.
        shopID = getIntent().getBundleExtra("bundle").getString("shopid");

        Log.e("shopid", "" + shopID);

        // title is still unset at this point; getTopResult sets the shop name on the toolbar once
        // the reply arrives.
        toolBar.setMainTitle(title)
                .setLeftImage(R.drawable.back)
                .setLeftTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        getTopResult();

        tv_top_order = (TextView) top_flow_view.findViewById(R.id.tv_shopping_trolley);
        tv_top_evaluate = (TextView) top_flow_view.findViewById(R.id.tv_evaluate);
        tv_top_merchant = (TextView) top_flow_view.findViewById(R.id.tv_merchant);
        image_top_order = (ImageView) top_flow_view.findViewById(R.id.image_order);
        image_top_evaluate = (ImageView) top_flow_view.findViewById(R.id.image_evaluate);
        image_top_merchant = (ImageView) top_flow_view.findViewById(R.id.image_merchant);

        textViewList.add(tv_top_order);
        textViewList.add(tv_top_evaluate);
        textViewList.add(tv_top_merchant);

        imageViewList.add(image_top_order);
        imageViewList.add(image_top_evaluate);
        imageViewList.add(image_top_merchant);

        tv_top_order.setOnClickListener(this);
        tv_top_evaluate.setOnClickListener(this);
        tv_top_merchant.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Each tab builds a new fragment instance. The header is shown only on the products tab
        // and hidden for evaluations and merchant.
        switch (v.getId()) {
            case R.id.tv_shopping_trolley:
                index = 0;
                top_view.setVisibility(View.VISIBLE);
                showFragmentManager(new ProductsFragment(), index, false);
                break;

            case R.id.tv_evaluate:
                index = 1;
                top_view.setVisibility(View.GONE);
                showFragmentManager(new EvaluateFragment(), index, false);
                break;
            case R.id.tv_merchant:
                index = 2;
                top_view.setVisibility(View.GONE);
                showFragmentManager(new MerchantFragment(), index, false);
                break;

        }
    }

    /**
     * With frist true the fragment is placed unconditionally and the tab highlight is left as is.
     * Otherwise the swap happens only when index differs from currentIndex, so tapping the shown
     * tab again does nothing. Example: on products (currentIndex 0), tapping evaluations hides
     * underline 0, resets label 0 to the plain colour, sets currentIndex to 1, then shows
     * underline 1 with orange text.
     */
    private void showFragmentManager(Fragment fragment, int index, boolean frist) {
        if (frist) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.order_food_frame, fragment);

            // commitAllowingStateLoss does not throw if the activity state has already been saved,
            // which can happen because this path runs from a network callback.
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            if (index != currentIndex) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.order_food_frame, fragment);

                fragmentTransaction.commit();

                // 隐藏选中页面底部的线
                imageViewList.get(currentIndex).setVisibility(View.GONE);
                textViewList.get(currentIndex).setTextColor(getResources().getColor(R.color.text));
                currentIndex = index;

                // 显示点击页面底部的线
                imageViewList.get(currentIndex).setVisibility(View.VISIBLE);
                textViewList.get(currentIndex).setTextColor(getResources().getColor(R.color.orangeText));
            }
        }
    }

    /**
     * 设置请求商店信息参数
     */
    private HashMap<String, String> setTopBody() {
        // uid is stored as an int and sent as its decimal string.
        topBody.put("shopid", shopID);
        topBody.put("uid", "" + uid);

        return topBody;
    }

    /**
     * 设置收藏/取消收藏参数
     */
    private HashMap<String, String> setBody(String type) {
        body.put("shopid", shopID);
        body.put("uid", "" + uid);
        body.put("type", type);
        return body;
    }

    private void getResult() {
        // Sends the current type for this shop and uid; the reply is not read.
        APIUtil.getResult("shopCollection", setBody(type), new RetrofitInterface() {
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

    private void getTopResult() {
        Log.e("shopTop", shopID);
        APIUtil.getResult("shopTop", setTopBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("msg", gson.toJson(response.body()));

                // The untyped body is serialised back to JSON and parsed again as ShopTopBean.
                ShopTopBean shopTopBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<ShopTopBean>() { }.getType());
                // Without a msg object nothing is filled and no fragment is placed, so the frame
                // stays empty.
                if (shopTopBean.getMsg() != null) {
                    title = shopTopBean.getMsg().getShopname();
                    rest = shopTopBean.getMsg().isOpentype();
                    isCollection = shopTopBean.getMsg().isIs_collection();
                    imgUrl = shopTopBean.getMsg().getShoplogo();
                    announcement = shopTopBean.getMsg().getNotice_info();
                    distributionMoney = shopTopBean.getMsg().getDistribution_money();
                    limitcost = shopTopBean.getMsg().getLimitcost();
                    mjlimitcost = shopTopBean.getMsg().getMjlimitcost();
                    controlcontent = shopTopBean.getMsg().getControlcontent();
                    status = shopTopBean.getMsg().getStatus();
                    extract = shopTopBean.getMsg().getExtract();

                    Log.e("imgUrl", "" + imgUrl);
                    // Only control types "3" and "2" set discount text; any other value leaves
                    // tv_discounts as the layout defines it.
                    if ("3".equals(shopTopBean.getMsg().getControltype())) {
                        tv_discounts.setVisibility(View.VISIBLE);
                        // controlcontent is scaled by 0.1 before display, so 90 is shown as
                        // roughly 9.
                        tv_discounts.setText("店铺优惠：满" + shopTopBean.getMsg().getLimitzhekoucost() + "元打" + controlcontent * 0.1 + "折");
                    } else if ("2".equals(shopTopBean.getMsg().getControltype())) {
                        // For type "2", the threshold and amount are shown only when status is 1;
                        // otherwise a no-discount message is set without changing visibility.
                        if (status == 1) {
                            tv_discounts.setVisibility(View.VISIBLE);
                            tv_discounts.setText("店铺优惠：满" + mjlimitcost + "元减" + controlcontent + "元");

                        } else {
                            tv_discounts.setText("店铺优惠：该店铺暂没有优惠");
                        }
                    }

                    toolBar.setMainTitle(title);
                    iv_collect.setImageResource(R.drawable.collection);

                    Picasso.with(OrderFoodActivity.this).load(imgUrl).placeholder(R.drawable.waimaihead).error(R.drawable.waimaihead).into(iv_image);
                    if (announcement != null) {
                        tv_announcement.setText("店铺公告:" + announcement);
                    } else {
                        tv_announcement.setText("店铺公告:无");

                    }

                    // type is set to the server's current state, so the next icon tap sends the
                    // opposite value.
                    if (isCollection) {
                        type = "1";
                        iv_collect.setImageResource(R.drawable.colect_solide);
                    } else {
                        type = "0";
                        iv_collect.setImageResource(R.drawable.colect);
                    }

                    // index is still 0 here unless a tab was tapped before the reply arrived;
                    // frist true places the fragment without touching the tab highlight.
                    productsFragment = new ProductsFragment();
                    showFragmentManager(productsFragment, index, true);
                    productsFragment.setOnScrollowListener(OrderFoodActivity.this);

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

    @Override
    public void setVisity() {
        Log.e("setVisity", "1111");
        // Posting to the UI thread lets ProductsFragment call this from any thread.
        runOnUiThread(new Runnable() {      //在主线程更新UI
            @Override
            public void run() {
                top_view.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void setGone() {
        Log.e("setGone", "222");
        runOnUiThread(new Runnable() {      //在主线程更新UI
            @Override
            public void run() {
                top_view.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
