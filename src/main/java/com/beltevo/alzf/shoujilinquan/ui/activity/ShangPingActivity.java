/*
 * Shows one product's detail page: a single RecyclerView wraps the gallery images with two info
 * headers, two section titles and a recommended-goods footer, and several server requests fill it
 * in. The main detail reply supplies price, stock and shop data, then starts the review request. A
 * separate variant reply builds the spec groups and their pairing tables. The scroll offset kept
 * in scrollHeight fades the toolbars and picks the tab, and tab taps scroll back using header
 * heights measured after layout. A bottom popup collects spec and quantity, and checked() copies
 * the chosen variant's price, stock and image into the fields the cart record and order screen
 * read.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.ImageAdapter;
import com.beltevo.alzf.shoujilinquan.adapter.ParameterAdapter;
import com.beltevo.alzf.shoujilinquan.adapter.RVHomeAdapter;
import com.beltevo.alzf.shoujilinquan.adapter.ReceiveAdapter;
import com.beltevo.alzf.shoujilinquan.adapter.SPXZXAdapter;
import com.beltevo.alzf.shoujilinquan.adapter.ServeAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.entity.SPXZXZInfo;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.HomeInfo;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.ParameterInfo;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.ReceiveInfo;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.SPXZInfo;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.ShoppingListInfo;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.ShoppingTrolleyInfo;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.DPYHQBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.GoodsXBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.HomeLikeBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.ParameterBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.SPXQWBean;
import com.beltevo.alzf.shoujilinquan.entity.sqlbean.SPSaveBean;
import com.beltevo.alzf.shoujilinquan.entity.sqlbean.ShoppingTrolleyDataBean;
import com.beltevo.alzf.shoujilinquan.ui.activity.chat.ChatActivity;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.ActivityManager;
import com.beltevo.alzf.shoujilinquan.utils.DBHelper;
import com.beltevo.alzf.shoujilinquan.utils.DensityUtil;
import com.beltevo.alzf.shoujilinquan.utils.GlideCircleTransform;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.LogUtil;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;
import com.beltevo.alzf.shoujilinquan.utils.WindowManagerUtils;
import com.beltevo.alzf.shoujilinquan.utils.recyclerview.HeaderAndFooterWrapper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class ShangPingActivity extends BaseActvity implements View.OnClickListener {
    @BindView(R.id.iv_actionbar_image)
    ImageView iv_actionbar_image;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_shopping_cart)
    ImageView iv_shopping_cart;
    @BindView(R.id.iv_black_back)
    ImageView iv_black_back;
    @BindView(R.id.iv_black_shopping_cart)
    ImageView iv_black_shopping_cart;
    @BindView(R.id.rl_head)
    RelativeLayout rl_head;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    /**
     * Running pixel offset of rv_image from its top, summed from every dy in onScrolled; the tab
     * handler also overwrites it with its target offset after each programmatic scroll, so both
     * paths must keep it in the same coordinates.
     */
    int scrollHeight = 0;
    /**
     * height is the screen width in pixels, set in setHeadView and used as the square banner side;
     * height1 is the 80dp top bar; headHeight1 and headHeight2 are the measured header heights;
     * detailsHeight is the estimated gallery height from getDetails.
     */
    int height, height1, headHeight1, headHeight2, detailsHeight;
    private Banner banner;
    private ImageView iv_image, iv_evaluate_image;
    ImageView iv_head_image;
    LinearLayout ll_share;
    private LinearLayout ll_discounts, ll_serve, ll_specification, ll_parameter;
    private TextView tv_peisong, tv_name, tv_yuexiao, tv_address, tv_evaluate_number, tv_all_evaluate,
            tv_evaluate_name, tv_evaluate_content, tv_discounts, tv_serve, tv_specification, tv_parameter, tv_evaluate_none,
            tv_price, tv_popup_price, tv_kucun, tv_guige1, tv_guige2, tv_xz;
    private RecyclerView rv_guige1, rv_guige2;
    RecyclerView rv_foot_goods;
    @BindView(R.id.rv_image)
    RecyclerView rv_image;
    @BindView(R.id.btn_add)
    TextView btn_add;
    @BindView(R.id.btn_buy)
    TextView btn_buy;
    @BindView(R.id.tv_kefu)
    TextView tv_kefu;
    @BindView(R.id.tv_shop)
    TextView tv_shop;
    @BindView(R.id.tv_shoucang)
    TextView tv_shoucang;

    List<String> urlList = new ArrayList<>();//图片地址集合
    List<String> guigeNames = new ArrayList();//规格名称集合
    /**
     * Variant rows from the detaile_good reply; checked() scans it to find the row matching the
     * chosen spec ids, so it stays null until that reply arrives.
     */
    GoodsXBean goodsXBean;
    /**
     * Filled from the first mall_good row; cost, kc, url and original_price are later overwritten
     * by checked() with the selected variant's values, and those current values go into cart
     * records and orders.
     */
    String goodid, shopid, shopImg, shopName, url, name, cost, sales, address, kc, original_price, mention, collection, dpPhone, shareUrl;
    String title;//分享用的标题
    String xz;
    /**
     * Quantity read from the popup's counter text when an order is started.
     */
    int number;
    List<SPXZInfo> spxzInfoList = new ArrayList<>();
    List<ReceiveInfo> receiveInfoList = new ArrayList<>();
    List<ParameterInfo> serveList = new ArrayList<>();
    List<ParameterInfo> parameterInfoList = new ArrayList<>();
    /**
     * Delivery fee, points score and the satisfy threshold fields are copied unchanged into both
     * the cart record and the order bean.
     */
    private double deliveryMoney;
    private int score, satisfyNum, satisfyType;
    private double satisfyMoney;
    /**
     * True when mall_good marks the product with is_distribution == 1; it hides the add-to-cart
     * buttons and is passed to the order screen.
     */
    boolean isDistribution;
    /**
     * Base price and image kept apart from cost and url, so the spec popup always opens showing
     * the product defaults even after an earlier selection overwrote cost and url.
     */
    private String nomalPrice;
    private String nomalUrl;
    View headView, footView;
    TextView tv_number, tv_foot_none;
    /**
     * Each popup is rebuilt on every show and stored here, so the shared onClick can dismiss the
     * current one from its close button.
     */
    PopupWindow popupWindow, receiCouponPopupWindow, servePopupWindow;
    SPXZXAdapter adapter1, adapter2;
    ImageAdapter adapter;
    ReceiveAdapter receiveAdapter;
    ParameterAdapter parameterAdapter;
    ServeAdapter serveAdapter;
    Gson gson = new Gson();
    /**
     * Chooses what the single confirm button of popup type 1 does: true stores a cart record,
     * false goes straight to ordering.
     */
    boolean isAdd;
    /**
     * Set to "add" or "del" right before getSCResult, which sends it as the collection action.
     */
    String actiontype;
    List<ShoppingTrolleyInfo> shoppingTrolleyInfos = new ArrayList<>();
    List<HomeInfo> homeInfoList = new ArrayList<>();
    RVHomeAdapter homeAdapter;
    HeaderAndFooterWrapper headerAndFooterWrapper;
    List<String> specificationOneNameList = new ArrayList<>();//规格一名称集合
    List<String> specificationTwoNameList = new ArrayList<>();//规格二名称集合
    /**
     * Spec-one ids in order of first appearance; specificationOneNameList holds the matching names
     * at the same index, and both are mirrored into spxzxzInfoList1.
     */
    public List<String> specificationOneIdList = new ArrayList<>();//规格一ID集合
    public List<String> specificationTwoIdList = new ArrayList<>();//规格二ID集合
    /**
     * Two pairing tables built only for two-group products: ids.get(0).get(p) lists the spec-one
     * ids sold with spec-two position p, and ids.get(1).get(p) lists the spec-two ids sold with
     * spec-one position p.
     */
    public List<List<List<String>>> ids = new ArrayList<>();//其他规格ID集合
    List<SPXZXZInfo> spxzxzInfoList1 = new ArrayList<>();
    List<SPXZXZInfo> spxzxzInfoList2 = new ArrayList<>();
    /**
     * Positions in the other grid that stay selectable for the current choice; handed to the
     * adapters via setCheckList.
     */
    private List<Integer> checkList1 = new ArrayList<>();
    private List<Integer> checkList2 = new ArrayList<>();
    /**
     * Selected grid positions, with -1 meaning nothing chosen; isCheck() and checked() only index
     * with them when the matching isCheck flag is true.
     */
    int index1 = -1, index2 = -1;
    /**
     * Chosen spec names and ids copied out by isCheck(); they stay empty strings for groups the
     * product does not have and are stored that way in cart and order beans.
     */
    String guigeName1 = "", guigeName2 = "", guigeId1 = "", guigeId2 = "";
    /**
     * Order total, cost times quantity, recomputed in setTiaoZhuan before being put in the bundle.
     */
    Double allMoney;//总金额
    boolean isCheck1, isCheck2;//规格选中
    /**
     * Content height of the recommended-goods list, captured on each tab tap but only logged.
     */
    int footHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shang_ping);
        // Views must be bound before initView, which touches the bound RecyclerView, tabs and
        // buttons right away.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The goods id keys every request below; the passed name becomes the share title.
        goodid = IntentUtils.getString(this, "goodid");
        title = IntentUtils.getString(this, "name");
        ManageUtils.setVerticalManage(rv_image, 1);
        adapter = new ImageAdapter(urlList, 1);
        headerAndFooterWrapper = new HeaderAndFooterWrapper(adapter);
        // Header and footer order defines the scroll layout the tab offsets assume: main info,
        // reviews, the details title, the gallery images, then the recommended title and grid.
        headerAndFooterWrapper.addHeaderView(setHeadView());
        headerAndFooterWrapper.addHeaderView(setHeadView2());
        headerAndFooterWrapper.addHeaderView(setHeadView3("详情"));
        headerAndFooterWrapper.addFootView(setHeadView3("推荐"));
        headerAndFooterWrapper.addFootView(setFootView());
        rv_image.setAdapter(headerAndFooterWrapper);
        tv_shop.setOnClickListener(this);
        tv_kefu.setOnClickListener(this);
        tv_shoucang.setOnClickListener(this);
        btn_add.setOnClickListener(this);
        btn_buy.setOnClickListener(this);
        // The requests run independently and can answer in any order; getResult and getXQResult
        // both adjust the spec row and headHeight1, which is why each checks the state the other
        // may have left.
        getResult();
        getXQResult();
        getRecommendGoods();
        // Sets height1 and the scroll listener before the user can scroll; setOnClickTab expects
        // the tabs from the layout to already exist.
        showActionBar();
        setOnClickTab();
        iv_black_back.setOnClickListener(this);
        iv_black_shopping_cart.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_shopping_cart.setOnClickListener(this);
        // Two separate good_data calls, one per type, fill serveList and parameterInfoList
        // respectively.
        getParameter("service");
        getParameter("para");
    }

    /**
     * Puts click listeners directly on the tab views inside the TabLayout's first child, so
     * tapping a tab scrolls the list; tab selection itself then follows from the scroll listener.
     * Tapping an already selected tab does nothing.
     */
    private void setOnClickTab() {
        for (int i = 0; i < tab_layout.getTabCount(); i++) {
            LinearLayout tabStrip = (LinearLayout) tab_layout.getChildAt(0);
            if (tabStrip != null) {
                final int finalI = i;
                View tabView = tabStrip.getChildAt(i);
                tabView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!tab_layout.getTabAt(finalI).isSelected()) {
                            footHeight = rv_foot_goods.computeVerticalScrollRange();
                            LogUtil.e("footHeight" + footHeight);
                            switch (finalI) {
                                case 0:
                                    // Scrolling by minus the current offset returns to the very
                                    // top, where the banner is fully shown.
                                    rv_image.scrollBy(0, -scrollHeight);
                                    scrollHeight = 0;
                                    break;
                                case 1:
                                    // Target offset is headHeight1 - height1, placing the review
                                    // header just under the top bar. Example: headHeight1 1200,
                                    // height1 240, scrollHeight 100 gives scrollBy(0, 860) and a
                                    // new offset of 960.
                                    rv_image.scrollBy(0, -(scrollHeight + height1 - headHeight1));
                                    scrollHeight = headHeight1 - height1;
                                    break;
                                case 2:
                                    // Target offset is headHeight1 + headHeight2 - height1, which
                                    // brings the details title under the top bar.
                                    rv_image.scrollBy(0, -(scrollHeight + height1 - headHeight1 - headHeight2));
                                    scrollHeight = headHeight1 + headHeight2 - height1;
                                    break;
                                case 3:
                                    // Adds the estimated gallery height to reach the
                                    // recommended-goods title; the result is only as exact as
                                    // getDetails' estimate.
                                    rv_image.scrollBy(0, -(scrollHeight + height1 - headHeight1 - headHeight2 - detailsHeight));
                                    scrollHeight = headHeight1 + headHeight2 + detailsHeight - height1;
                                    break;
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Drives the top bar from scroll position using thresholds at one third and one half of the
     * banner side. Example with height 1080 and height1 240: the bar appears at 360 with alpha
     * 360/840 ≈ 0.43 and is fully opaque at 840, while the translucent dark buttons fade out
     * between 360 and 540.
     */
    private void showActionBar() {
        height1 = DensityUtil.dip2px(this, 80);
        rv_image.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollHeight += dy;
                // Below one third of the banner the bar and its thumbnail are hidden entirely
                // rather than faded.
                if (scrollHeight >= height / 3) {
                    rl_head.setVisibility(View.VISIBLE);
                    iv_actionbar_image.setVisibility(View.VISIBLE);
                    float scale = (float) scrollHeight / (height - height1);
                    setAlpha(rl_head, scale);
                    setAlpha(iv_actionbar_image, scale);
                } else {
                    rl_head.setVisibility(View.GONE);
                    iv_actionbar_image.setVisibility(View.GONE);
                }
                if (scrollHeight < height / 3) {
                    iv_black_back.setVisibility(View.VISIBLE);
                    iv_black_shopping_cart.setVisibility(View.VISIBLE);
                    setAlpha(iv_black_back, 0.5f);
                    setAlpha(iv_black_shopping_cart, 0.5f);
                } else if (scrollHeight >= height / 3 && scrollHeight < height / 2) {
                    // Linear fade from 0.5 down to 0 across the band. Example with height 1080: at
                    // offset 450, scale = 0.5 * (90 / 180) = 0.25, leaving the dark buttons at
                    // alpha 0.25.
                    float scale = 0.5f * ((float) (scrollHeight - height / 3) / (height / 2 - height / 3));
                    setAlpha(iv_black_back, 0.5f - scale);
                    setAlpha(iv_black_shopping_cart, 0.5f - scale);
                    iv_black_back.setVisibility(View.VISIBLE);
                    iv_black_shopping_cart.setVisibility(View.VISIBLE);
                } else if (scrollHeight >= height / 2) {
                    iv_black_back.setVisibility(View.GONE);
                    iv_black_shopping_cart.setVisibility(View.GONE);
                }
                // The plain back and cart icons take over from the dark ones: hidden below half
                // the banner, fading in until height - height1, then fully opaque. Example with
                // height 1080 and height1 240: offset 690 gives (690-540)/300 = 0.5.
                if (scrollHeight < height / 2) {
                    iv_back.setVisibility(View.GONE);
                    iv_shopping_cart.setVisibility(View.GONE);
                } else if (scrollHeight >= height / 2 && scrollHeight <= height - height1) {
                    iv_back.setVisibility(View.VISIBLE);
                    iv_shopping_cart.setVisibility(View.VISIBLE);
                    float scale = (float) (scrollHeight - height / 2) / (height - height1 - height / 2);
                    setAlpha(iv_back, scale);
                    setAlpha(iv_shopping_cart, scale);
                } else {
                    iv_back.setVisibility(View.VISIBLE);
                    iv_shopping_cart.setVisibility(View.VISIBLE);
                    setAlpha(iv_back, 1f);
                    setAlpha(iv_shopping_cart, 1f);
                }
                // Picks the tab whose section top has passed under the top bar, using the same
                // boundaries the tab click handler scrolls to; tab_layout must have at least four
                // tabs.
                if (scrollHeight < headHeight1 - height1) {
                    tab_layout.getTabAt(0).select();
                } else if (scrollHeight >= headHeight1 - height1 && scrollHeight < headHeight1 + headHeight2 - height1) {
                    tab_layout.getTabAt(1).select();
                } else if (scrollHeight >= headHeight1 + headHeight2 - height1 &&
                        scrollHeight < headHeight1 + headHeight2 + detailsHeight - height1) {
                    tab_layout.getTabAt(2).select();
                } else if (scrollHeight >= headHeight1 + headHeight2 + detailsHeight - height1) {
                    tab_layout.getTabAt(3).select();
                }
            }

        });
    }

    /**
     * Single point where every fade value is applied to a view.
     */
    private void setAlpha(View v, float scale) {
        v.setAlpha(scale);
    }

    /**
     * Browsing-history record; it reads name, price, sales and image fields, so it is only valid
     * once mall_good has filled them.
     */
    private SPSaveBean setSP() {
        //保存商品到本地，图片用url
        SPSaveBean spSaveBean = new SPSaveBean();
        spSaveBean.setId(goodid);
        spSaveBean.setFk(sales);
        spSaveBean.setPrice(cost);
        spSaveBean.setName(name);
        spSaveBean.setUrl(url);
        return spSaveBean;
    }

    private View setHeadView() {
        headView = LayoutInflater.from(this).inflate(R.layout.head_shang_ping, rv_image, false);
        // The height is read after layout, so headHeight1 stays 0 until this runs; the spec row
        // adjustments in the reply handlers add or subtract 40dp on top of it.
        headView.post(new Runnable() {
            @Override
            public void run() {
                headHeight1 = headView.getHeight();
            }
        });
        banner = (Banner) headView.findViewById(R.id.banner);
        iv_image = (ImageView) headView.findViewById(R.id.iv_image);
        ll_share = (LinearLayout) headView.findViewById(R.id.ll_share);
        tv_peisong = (TextView) headView.findViewById(R.id.tv_peisong);
        tv_price = (TextView) headView.findViewById(R.id.tv_price);
        tv_name = (TextView) headView.findViewById(R.id.tv_name);
        tv_yuexiao = (TextView) headView.findViewById(R.id.tv_yuexiao);
        tv_address = (TextView) headView.findViewById(R.id.tv_address);
        ll_discounts = (LinearLayout) headView.findViewById(R.id.ll_discounts);
        ll_serve = (LinearLayout) headView.findViewById(R.id.ll_serve);
        ll_specification = (LinearLayout) headView.findViewById(R.id.ll_specification);
        ll_parameter = (LinearLayout) headView.findViewById(R.id.ll_parameter);
        tv_discounts = (TextView) headView.findViewById(R.id.tv_discounts);
        tv_serve = (TextView) headView.findViewById(R.id.tv_serve);
        tv_specification = (TextView) headView.findViewById(R.id.tv_specification);
        tv_parameter = (TextView) headView.findViewById(R.id.tv_parameter);
        ll_discounts.setOnClickListener(this);
        ll_serve.setOnClickListener(this);
        ll_specification.setOnClickListener(this);
        ll_parameter.setOnClickListener(this);
        ll_share.setOnClickListener(this);
        // Screen width is used for both dimensions, making the banner and the fallback image
        // square; this same value sets the toolbar thresholds and the per-image gallery height.
        height = WindowManagerUtils.getWidth(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        iv_image.setLayoutParams(params);
        banner.setLayoutParams(params);
        // Auto-play is off; the banner only ever receives the single main image.
        banner.isAutoPlay(false);
        banner.setBannerStyle(2);
        banner.setIndicatorGravity(7);
        // Images are loaded through Glide into a SimpleTarget and set as a drawable directly,
        // rather than letting Glide bind the view.
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, final ImageView imageView) {
                Glide.with(context).load(path).into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        imageView.setImageDrawable(resource);
                    }
                });
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
        return headView;
    }

    private View setHeadView2() {
        final View view = LayoutInflater.from(this).inflate(R.layout.head_shang_ping2, rv_image, false);
        // Review header height, read after layout, feeds the boundaries between the second and
        // third tabs.
        view.post(new Runnable() {
            @Override
            public void run() {
                headHeight2 = view.getHeight();
            }
        });
        tv_evaluate_number = (TextView) view.findViewById(R.id.tv_evaluate_number);
        tv_all_evaluate = (TextView) view.findViewById(R.id.tv_all_evaluate);
        tv_evaluate_name = (TextView) view.findViewById(R.id.tv_evaluate_name);
        tv_evaluate_content = (TextView) view.findViewById(R.id.tv_evaluate_content);
        tv_evaluate_none = (TextView) view.findViewById(R.id.tv_evaluate_none);
        iv_evaluate_image = (ImageView) view.findViewById(R.id.iv_evaluate_image);
        tv_all_evaluate.setOnClickListener(this);
        return view;
    }

    /**
     * Plain section title row, used both for the details and the recommended headings.
     */
    private View setHeadView3(String name) {
        View view = LayoutInflater.from(this).inflate(R.layout.head_shang_ping3, rv_image, false);
        TextView tv_text_name = (TextView) view.findViewById(R.id.tv_text_name);
        tv_text_name.setText(name);
        return view;
    }

    /**
     * The recommended grid is nested inside the footer and shares homeInfoList with homeAdapter,
     * so filling that list plus a notify refreshes it.
     */
    private View setFootView() {
        footView = LayoutInflater.from(this).inflate(R.layout.foot_shang_ping, rv_image, false);
        rv_foot_goods = (RecyclerView) footView.findViewById(R.id.rv_foot_goods);
        tv_foot_none = (TextView) footView.findViewById(R.id.tv_foot_none);
        ManageUtils.setVerticalManage(rv_foot_goods, 2);
        homeAdapter = new RVHomeAdapter(homeInfoList);
        rv_foot_goods.setAdapter(homeAdapter);
        return footView;
    }

    /**
     * Shared handler for the page's own views and for buttons inside the popups; popup cases rely
     * on the popup field set by the matching show method.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // servePopupWindow is the last service or parameter popup shown.
                servePopupWindow.dismiss();
                break;
            case R.id.tv_all_evaluate:
                Bundle bundle = new Bundle();
                bundle.putString("shopid", shopid);
                IntentUtils.startActivity(GoodsEvaluateActivity.class, bundle);
                break;
            case R.id.ll_serve:
                showServePopupWindow("service", serveList);
                break;
            case R.id.ll_parameter:
                showServePopupWindow("para", parameterInfoList);
                break;
            // Coupons, sharing, cart, buying, chat and favourites require login; otherwise the
            // login screen opens instead.
            case R.id.ll_discounts:
                if (SharedPreferencesUtils.isLogin(this))
                    getShopEnvelopeResult();
                else
                    IntentUtils.startActivity(LoginActivity.class);
                break;
            case R.id.btn_cancel:
                receiCouponPopupWindow.dismiss();
                break;
            // Type 2 shows the add and buy button pair; type 1, used by the bottom buttons, shows
            // a single confirm button whose action follows isAdd.
            case R.id.ll_specification:
                showPopupWindow(2);
                break;
            case R.id.ll_share:
                if (SharedPreferencesUtils.isLogin(this))
                    share();
                else
                    IntentUtils.startActivity(LoginActivity.class);
                break;
            case R.id.iv_black_back:
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_black_shopping_cart:
            case R.id.iv_shopping_cart:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("index", 3);
                startActivity(MainActivity.class, bundle1);
                break;
            case R.id.btn_add:
                if (SharedPreferencesUtils.isLogin(this)) {
                    isAdd = true;
                    showPopupWindow(1);
                } else
                    IntentUtils.startActivity(LoginActivity.class);
                break;
            case R.id.btn_buy:
                if (SharedPreferencesUtils.isLogin(this)) {
                    isAdd = false;
                    showPopupWindow(1);
                } else
                    IntentUtils.startActivity(LoginActivity.class);
                break;
            case R.id.tv_shop:
                Bundle bundle2 = new Bundle();
                bundle2.putString("shopid", shopid);
                IntentUtils.startActivity(ShangDianActivity.class, bundle2);
                break;
            case R.id.tv_kefu:
                if (SharedPreferencesUtils.isLogin(this)) {
                    // The chat target and title are both the shop phone with "1" appended; the
                    // product's image, name, price and id travel along so the chat can show the
                    // item.
                    String targetId = dpPhone + "1";
                    Intent intent = new Intent();
                    intent.putExtra("conv_title", dpPhone + "1");
                    intent.putExtra("targetId", targetId);
                    intent.putExtra("targetAppKey", TARGET_APP_KEY);
                    intent.putExtra("url", url);
                    intent.putExtra("name", name);
                    intent.putExtra("price", cost);
                    intent.putExtra("id", goodid);
                    intent.putExtra("isSP", true);
                    intent.setClass(ShangPingActivity.this, ChatActivity.class);
                    startActivity(intent);
                } else
                    IntentUtils.startActivity(LoginActivity.class);
                break;
            case R.id.tv_shoucang:
                if (SharedPreferencesUtils.isLogin(this)) {
                    // The favourite state flips locally before the request, and the reply is only
                    // logged, so the label reflects the tap whatever the server returns.
                    if (tv_shoucang.isSelected()) {
                        tv_shoucang.setSelected(false);
                        tv_shoucang.setText("收藏");
                        actiontype = "del";
                    } else {
                        tv_shoucang.setSelected(true);
                        tv_shoucang.setText("已收藏");
                        actiontype = "add";
                    }
                    getSCResult();
                } else
                    IntentUtils.startActivity(LoginActivity.class);
                break;
            case R.id.iv_cuo:
                popupWindow.dismiss();
                break;
            case R.id.btn_popup_add:
                if (SharedPreferencesUtils.isLogin(this)) {
                    // isCheck() must run first: besides validating, it copies the chosen spec
                    // names and ids that setShoppingTrolleyDataBean then reads.
                    if (isCheck()) {
                        DBHelper.addShoppingTrolleyDataBean("" + SharedPreferencesUtils.getUid(this), setShoppingTrolleyDataBean());
                        popupWindow.dismiss();
                    }
                } else
                    IntentUtils.startActivity(LoginActivity.class);
                break;
            case R.id.btn_popup_buy:
                if (SharedPreferencesUtils.isLogin(this)) {
                    if (isCheck()) {
                        setTiaoZhuan();
                    }
                } else
                    IntentUtils.startActivity(LoginActivity.class);
                break;
            // No login check here because type 1 popups are opened only from btn_add and btn_buy,
            // which check login first.
            case R.id.btn_queding:
                if (isCheck()) {
                    if (isAdd) {
                        // The bean is built once for the log and again for storage; both calls
                        // read the same fields, so the logged and stored records match.
                        Log.e("setShopping", gson.toJson(setShoppingTrolleyDataBean()));
                        DBHelper.addShoppingTrolleyDataBean("" + SharedPreferencesUtils.getUid(this), setShoppingTrolleyDataBean());
                        popupWindow.dismiss();
                    } else {
                        setTiaoZhuan();
                    }
                }
                break;
        }
    }

    /**
     * With no spec groups it returns true immediately; otherwise every present group must be
     * selected, or a toast is shown and false returned. On success the chosen names and ids are
     * copied by index from the grid lists.
     */
    private boolean isCheck() {
        if (guigeNames.size() == 2) {
            if (isCheck1 && isCheck2) {
                guigeName1 = spxzxzInfoList1.get(index1).getName();
                guigeId1 = spxzxzInfoList1.get(index1).getId();
                guigeName2 = spxzxzInfoList2.get(index2).getName();
                guigeId2 = spxzxzInfoList2.get(index2).getId();
            } else {
                ToastUtil.showText(this, "请选择规格");
                return false;
            }
        } else if (guigeNames.size() == 1) {
            if (isCheck1) {
                guigeName1 = spxzxzInfoList1.get(index1).getName();
                guigeId1 = spxzxzInfoList1.get(index1).getId();
            } else {
                ToastUtil.showText(this, "请选择规格");
                return false;
            }
        }
        return true;
    }

    /**
     * Shares a web link built from the product's share URL, using the base image as thumbnail, the
     * passed-in name as title and the shop name as description, offered to WeChat and Moments.
     */
    private void share() {
        UMImage image = new UMImage(this, nomalUrl);
        image.compressStyle = UMImage.CompressStyle.SCALE;
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        image.compressFormat = Bitmap.CompressFormat.PNG;//设置图片格式
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(shopName);//描述
        new ShareAction(ShangPingActivity.this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(web)
                .open();
    }

    /**
     * Starts a single-item order for the current selection. The total is recomputed from cost and
     * the counter, so both must hold numbers. Example: cost "12.5" and count 3 give 37.5, sent as
     * "37.5".
     */
    private void setTiaoZhuan() {
        shoppingTrolleyInfos.clear();
        shoppingTrolleyInfos.add(setShoppingTrolleyInfo());
        number = Integer.parseInt(tv_number.getText().toString());
        allMoney = Double.parseDouble(cost) * number;
        // setShoppingTrolleyInfo captured allMoney before it was recomputed above, so the fresh
        // total is written in again here.
        shoppingTrolleyInfos.get(0).setDdPrice("" + allMoney);
        Bundle bundle = new Bundle();
        bundle.putSerializable("shoppingTrolleyInfos", (Serializable) shoppingTrolleyInfos);
        bundle.putDouble("allMoney", allMoney);
        bundle.putBoolean("is_distribution", isDistribution);
        bundle.putString("youhui", "rightbuy");
        IntentUtils.startActivity(XDDActivity.class, bundle);
    }

    /**
     * Cart record stored per user id; quantity and stock stay as strings, and the spec fields are
     * whatever isCheck() last copied.
     */
    private ShoppingTrolleyDataBean setShoppingTrolleyDataBean() {
        ShoppingTrolleyDataBean shoppingTrolleyDataBean = new ShoppingTrolleyDataBean();
        shoppingTrolleyDataBean.setShopId(shopid);
        shoppingTrolleyDataBean.setShopUrl(shopImg);
        shoppingTrolleyDataBean.setShopName(shopName);
        shoppingTrolleyDataBean.setSpId(goodid);
        shoppingTrolleyDataBean.setSpUrl(url);
        shoppingTrolleyDataBean.setSpName(name);
        shoppingTrolleyDataBean.setNumber(tv_number.getText().toString());
        shoppingTrolleyDataBean.setJtGuigeName1(guigeName1);
        shoppingTrolleyDataBean.setJtGuigeName2(guigeName2);
        shoppingTrolleyDataBean.setJtGuigeId1(guigeId1);
        shoppingTrolleyDataBean.setJtGuigeId2(guigeId2);
        shoppingTrolleyDataBean.setPrice(cost);
        shoppingTrolleyDataBean.setDelPrice(original_price);
        shoppingTrolleyDataBean.setAllNumber(kc);
        shoppingTrolleyDataBean.setScore(score);
        shoppingTrolleyDataBean.setSatisfyType(satisfyType);
        shoppingTrolleyDataBean.setSatisfyMoney(satisfyMoney);
        shoppingTrolleyDataBean.setSatisfyNum(satisfyNum);
        shoppingTrolleyDataBean.setDeliveryMoney(deliveryMoney);
        return shoppingTrolleyDataBean;
    }

    /**
     * Order-screen bean for one shop holding one goods line, flagged as an immediate purchase;
     * cost, original_price, kc and the counter text are parsed, so each must hold a valid number.
     */
    private ShoppingTrolleyInfo setShoppingTrolleyInfo() {
        ShoppingTrolleyInfo shoppingTrolleyInfo = new ShoppingTrolleyInfo();
        shoppingTrolleyInfo.setShopUrl(shopImg);
        shoppingTrolleyInfo.setShopName(shopName);
        shoppingTrolleyInfo.setShopID(shopid);
        //从商品详情界面点击的立即购买
        shoppingTrolleyInfo.setLjgm(true);
        shoppingTrolleyInfo.setDdPrice("" + allMoney);
        shoppingTrolleyInfo.setSatisfyMoney(satisfyMoney);
        shoppingTrolleyInfo.setSatisfyNum(satisfyNum);
        shoppingTrolleyInfo.setSatisfyType(satisfyType);
        shoppingTrolleyInfo.setDeliveryMoney(deliveryMoney);
        List<ShoppingListInfo> shoppingListInfoList = new ArrayList<>();
        Log.e("original_price",original_price);
        ShoppingListInfo shoppingListInfo = new ShoppingListInfo.Builder()
                .setId(goodid)
                .setName(name)
                .setPrice(Double.parseDouble(cost))
                .setDelPrice(Double.parseDouble(original_price))
                .setAllNumber(Integer.parseInt(kc))
                .setNumber(Integer.parseInt(tv_number.getText().toString()))
                .setUrl(url)
                .setJtGuigeId1(guigeId1)
                .setJtGuigeId2(guigeId2)
                .setJtGuigeName1(guigeName1)
                .setJtGuigeName2(guigeName2)
                .setScore(score)
                .build();
        shoppingListInfoList.add(shoppingListInfo);
        shoppingTrolleyInfo.setShoppingListInfoList(shoppingListInfoList);
        return shoppingTrolleyInfo;
    }

    /**
     * Skips null entries and values equal to YuMin, so only real gallery URLs are added.
     */
    private void setImage(String url) {
        if (url != null && !url.equals(YuMin))
            urlList.add(url);
    }

    /**
     * Collection request for this goods id; collecttype is fixed at "1".
     */
    private HashMap<String, String> setSCBody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("actiontype", actiontype);
        body.put("collectid", goodid);
        body.put("collecttype", "1");
        body.put("uid", "" + SharedPreferencesUtils.getUid(this));
        return body;
    }

    /**
     * Response is only logged and the other callbacks are empty, so nothing in the UI reacts to
     * the outcome.
     */
    private void getSCResult() {
        APIUtil.getResult("mall_collection", setSCBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("mall_collection", gson.toJson(response.body()));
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
     * Shared body for the detaile_good and mall_good requests: current user id and goods id.
     */
    private HashMap<String, String> setBody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("uid", "" + SharedPreferencesUtils.getUid(this));
        body.put("goodid", goodid);
        return body;
    }

    /**
     * Group names come from the first variant row only; null or blank names are dropped. Example:
     * mp_name "Color" and mp2_name "  " give ["Color"]. The result is also stored in the
     * guigeNames field, which the popup, isCheck() and checked() read.
     */
    private List<String> setGuigeNames(GoodsXBean goodsXBean) {
        List<String> stringList = new ArrayList<>();
        if (goodsXBean.getMsg().get(0).getMp_name() != null && !goodsXBean.getMsg().get(0).getMp_name().trim().equals(""))
            stringList.add(goodsXBean.getMsg().get(0).getMp_name());
        if (goodsXBean.getMsg().get(0).getMp2_name() != null && !goodsXBean.getMsg().get(0).getMp2_name().trim().equals(""))
            stringList.add(goodsXBean.getMsg().get(0).getMp2_name());
        guigeNames = stringList;
        return stringList;
    }

    //将规格的子类别，即子类型放入集合中
    private void setJTGuige(GoodsXBean goodsXBean, List<String> guigeNames) {
        // Collects distinct property ids, with their names, in order of first appearance among
        // rows whose group name matches. The inner loop adds a row's id only when it reaches the
        // last stored id without a match. Example: property_id1 values a, b, a give ids [a, b].
        // The lists are only appended to here.
        if (guigeNames.size() == 2) {
            for (int i = 0; i < goodsXBean.getMsg().size(); i++) {
                if (guigeNames.get(0).equals(goodsXBean.getMsg().get(i).getMp_name())) {
                    if (specificationOneIdList.size() != 0) {
                        for (int j = 0; j < specificationOneIdList.size(); j++) {
                            if (goodsXBean.getMsg().get(i).getProperty_id1().equals(specificationOneIdList.get(j)))
                                break;
                            else {
                                if (j == specificationOneIdList.size() - 1) {
                                    specificationOneIdList.add(goodsXBean.getMsg().get(i).getProperty_id1());
                                    specificationOneNameList.add(goodsXBean.getMsg().get(i).getType_name1());
                                }
                            }
                        }
                    } else {
                        specificationOneIdList.add(goodsXBean.getMsg().get(i).getProperty_id1());
                        specificationOneNameList.add(goodsXBean.getMsg().get(i).getType_name1());
                    }
                }
            }
            // Same de-duplication for the second group, keyed on property_id2 and type_name2.
            for (int i = 0; i < goodsXBean.getMsg().size(); i++) {
                if (guigeNames.get(1).equals(goodsXBean.getMsg().get(i).getMp2_name())) {
                    if (specificationTwoIdList.size() != 0) {
                        for (int j = 0; j < specificationTwoIdList.size(); j++) {
                            if (goodsXBean.getMsg().get(i).getProperty_id2().equals(specificationTwoIdList.get(j)))
                                break;
                            else {
                                if (j == specificationTwoIdList.size() - 1) {
                                    specificationTwoIdList.add(goodsXBean.getMsg().get(i).getProperty_id2());
                                    specificationTwoNameList.add(goodsXBean.getMsg().get(i).getType_name2());
                                }
                            }
                        }
                    } else {
                        specificationTwoIdList.add(goodsXBean.getMsg().get(i).getProperty_id2());
                        specificationTwoNameList.add(goodsXBean.getMsg().get(i).getType_name2());
                    }
                }
            }
        } else if (guigeNames.size() == 1) {
            for (int i = 0; i < goodsXBean.getMsg().size(); i++) {
                if (guigeNames.get(0).equals(goodsXBean.getMsg().get(i).getMp_name())) {
                    if (specificationOneIdList.size() != 0) {
                        for (int j = 0; j < specificationOneIdList.size(); j++) {
                            if (goodsXBean.getMsg().get(i).getProperty_id1().equals(specificationOneIdList.get(j)))
                                break;
                            else {
                                if (j == specificationOneIdList.size() - 1) {
                                    specificationOneIdList.add(goodsXBean.getMsg().get(i).getProperty_id1());
                                    specificationOneNameList.add(goodsXBean.getMsg().get(i).getType_name1());
                                }
                            }
                        }
                    } else {
                        specificationOneIdList.add(goodsXBean.getMsg().get(i).getProperty_id1());
                        specificationOneNameList.add(goodsXBean.getMsg().get(i).getType_name1());
                    }
                }
            }
        }

    }

    //将规格的子类别ID和名称放入集合中
    private void setSpxzInfoList(List<String> guigeNames) {
        // Mirrors the id and name lists into grid items at the same index, so a grid position can
        // be used directly as an index into specificationOneIdList or specificationTwoIdList.
        for (int i = 0; i < guigeNames.size(); i++) {
            if (i == 0) {
                spxzxzInfoList1.clear();
                for (int j = 0; j < specificationOneNameList.size(); j++) {
                    SPXZXZInfo spxzxzInfo = new SPXZXZInfo();
                    spxzxzInfo.setName(specificationOneNameList.get(j));
                    spxzxzInfo.setId(specificationOneIdList.get(j));
                    spxzxzInfoList1.add(spxzxzInfo);
                }
            } else if (i == 1) {
                spxzxzInfoList2.clear();
                for (int j = 0; j < specificationTwoNameList.size(); j++) {
                    SPXZXZInfo spxzxzInfo = new SPXZXZInfo();
                    spxzxzInfo.setName(specificationTwoNameList.get(j));
                    spxzxzInfo.setId(specificationTwoIdList.get(j));
                    spxzxzInfoList2.add(spxzxzInfo);
                }
            }
        }
    }

    //将其它规格ID集合存起来
    private void setOtherSpecificationIds(GoodsXBean goodsXBean, List<String> guigeNames) {
        // Builds the pairing tables only for two groups. Example: variants (a,x), (a,y), (b,x)
        // with spec-one ids [a,b] and spec-two ids [x,y] give ids.get(0) = [[a,b],[a]] and
        // ids.get(1) = [[x,y],[x]]. Each call appends to ids.
        if (guigeNames.size() == 2) {
            List<List<String>> idListList2 = new ArrayList<>();
            for (int i = 0; i < specificationTwoIdList.size(); i++) {
                List<String> idList = new ArrayList<>();
                for (int j = 0; j < goodsXBean.getMsg().size(); j++) {
                    if (goodsXBean.getMsg().get(j).getProperty_id2().equals(specificationTwoIdList.get(i))) {
                        idList.add(goodsXBean.getMsg().get(j).getProperty_id1());
                    }
                }
                idListList2.add(idList);
            }
            ids.add(idListList2);
            List<List<String>> idListList1 = new ArrayList<>();
            for (int i = 0; i < specificationOneIdList.size(); i++) {
                List<String> idList = new ArrayList<>();
                for (int j = 0; j < goodsXBean.getMsg().size(); j++) {
                    if (goodsXBean.getMsg().get(j).getProperty_id1().equals(specificationOneIdList.get(i))) {
                        idList.add(goodsXBean.getMsg().get(j).getProperty_id2());
                    }
                }
                idListList1.add(idList);
            }
            ids.add(idListList1);
        }
        Log.e("ids",gson.toJson(ids));
    }

    //根据第二个规格选中的位置，求第一个规格中可选的位置
    private void setCheckList1(int position) {
        // Lists spec-one grid positions whose id appears in ids.get(0) at the chosen spec-two
        // position. The outer loop only confirms the chosen id is known; the work runs for the
        // matching index. Example with the tables above: choosing y (position 1) yields [0],
        // leaving only a selectable.
        checkList1.clear();
        for (int i = 0; i < specificationTwoIdList.size(); i++) {
            if (spxzxzInfoList2.get(position).getId().equals(specificationTwoIdList.get(i))) {
                for (int j = 0; j < spxzxzInfoList1.size(); j++) {
                    for (int k = 0; k < ids.get(0).get(position).size(); k++) {
                        if (spxzxzInfoList1.get(j).getId().equals(ids.get(0).get(position).get(k))) {
                            checkList1.add(j);
                        }
                    }
                }
            }
        }
        Log.e("checkList1",new Gson().toJson(checkList1));
    }

    //根据第一个规格选中的位置，求第二个规格中可选的位置
    private void setCheckList2(int index1) {
        // Mirror of setCheckList1 for a spec-one choice, using ids.get(1). Example with the same
        // tables: choosing b (position 1) yields [0], leaving only x selectable in the second
        // grid.
        checkList2.clear();
        for (int i = 0; i < specificationOneIdList.size(); i++) {
            if (spxzxzInfoList1.get(index1).getId().equals(specificationOneIdList.get(i))) {
                for (int j = 0; j < spxzxzInfoList2.size(); j++) {
                    for (int k = 0; k < ids.get(1).get(index1).size(); k++) {
                        if (spxzxzInfoList2.get(j).getId().equals(ids.get(1).get(index1).get(k))) {
                            checkList2.add(j);
                        }
                    }
                }
            }
        }
    }

    /**
     * Refreshes the popup and the spec row after each grid tap. With every group chosen it finds
     * the variant row with the chosen ids and copies its image, price, original price and stock
     * into the shared fields; if several rows match, the last one wins, and if none matches the
     * fields stay as they were. Partial choices only update the prompt text.
     */
    private void checked() {
        if (guigeNames.size() == 2) {
            if (isCheck1 && isCheck2) {
                for (int i = 0; i < goodsXBean.getMsg().size(); i++) {
                    if (specificationOneIdList.get(index1).equals(goodsXBean.getMsg().get(i).getProperty_id1())) {
                        if (specificationTwoIdList.get(index2).equals(goodsXBean.getMsg().get(i).getProperty_id2())) {
                            url = goodsXBean.getMsg().get(i).getDetails_img1();
                            cost = goodsXBean.getMsg().get(i).getDetails_price();
                            original_price = goodsXBean.getMsg().get(i).getDetails_original_price();
                            kc = goodsXBean.getMsg().get(i).getDetails_stock();
                            xz = "已选\t\"" + goodsXBean.getMsg().get(i).getType_name1() + "\"\t\"" + goodsXBean.getMsg().get(i).getType_name2() + "\"";
                            Glide.with(this).load(url)
                                    .error(R.mipmap.one)
                                    .placeholder(R.mipmap.one)
                                    .into(new SimpleTarget<GlideDrawable>() {
                                        @Override
                                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            iv_head_image.setImageDrawable(resource);
                                        }
                                    });
                            tv_popup_price.setText("￥" + cost);
                            tv_kucun.setText("库存" + kc + "件");
                            tv_xz.setText(xz);
                            tv_specification.setText(xz);
                            Log.e("original_price",original_price);
                        }
                    }
                }
            } else if (isCheck1 && !isCheck2) {
                // The popup prompt names only the missing group, while the page's spec row keeps
                // asking for both.
                tv_xz.setText("请选择" + guigeNames.get(1));
                tv_specification.setText("请选择" + guigeNames.get(0) + guigeNames.get(1));
            } else if (!isCheck1 && isCheck2) {
                tv_xz.setText("请选择" + guigeNames.get(0));
                tv_specification.setText("请选择" + guigeNames.get(0) + guigeNames.get(1));
            } else {
                tv_xz.setText("请选择" + guigeNames.get(0) + guigeNames.get(1));
                tv_specification.setText("请选择" + guigeNames.get(0) + guigeNames.get(1));
            }
        } else if (guigeNames.size() == 1) {
            if (isCheck1) {
                for (int i = 0; i < goodsXBean.getMsg().size(); i++) {
                    if (specificationOneIdList.get(index1).equals(goodsXBean.getMsg().get(i).getProperty_id1())) {
                        url = goodsXBean.getMsg().get(i).getDetails_img1();
                        cost = goodsXBean.getMsg().get(i).getDetails_price();
                        kc = goodsXBean.getMsg().get(i).getDetails_stock();
                        xz = "已选\t\"" + goodsXBean.getMsg().get(i).getType_name1() + "\"";
                        Glide.with(this).load(url)
                                .error(R.mipmap.one)
                                .placeholder(R.mipmap.one)
                                .into(new SimpleTarget<GlideDrawable>() {
                                    @Override
                                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                        iv_head_image.setImageDrawable(resource);
                                    }
                                });
                        tv_popup_price.setText("￥" + cost);
                        tv_kucun.setText("库存" + kc + "件");
                        tv_xz.setText(xz);
                        tv_specification.setText(xz);
                        // For one group, original_price is taken from the matching row after the
                        // other fields, unlike the two-group branch.
                        original_price = goodsXBean.getMsg().get(i).getDetails_original_price();
                        Log.e("original_price",original_price+"aaa");
                    }
                }
            } else {
                tv_xz.setText("请选择" + guigeNames.get(0));
                tv_specification.setText("请选择" + guigeNames.get(0));
            }
        }

    }

    private void getResult() {
        // Variant request. The body arrives as a generic Object, so it is re-serialised to JSON
        // and parsed into the typed bean. If msg is empty nothing is built, guigeNames stays
        // empty, the popup hides both grids and isCheck() passes.
        APIUtil.getResult("detaile_good", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                spxzInfoList.clear();
                goodsXBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<GoodsXBean>() {
                }.getType());
                if (goodsXBean.getMsg().size() != 0) {
                    // These steps must run in this order: names, then distinct ids, then grid
                    // items, then pairing tables, because each step reads the lists the previous
                    // one filled.
                    List<String> guigeNames = setGuigeNames(goodsXBean);
                    setJTGuige(goodsXBean, guigeNames);
                    setSpxzInfoList(guigeNames);
                    setOtherSpecificationIds(goodsXBean, guigeNames);
                    // The main detail response may have hidden the spec row before these names
                    // arrived, so the row and its 40dp are restored here.
                    if (guigeNames.size() != 0 && ll_specification.getVisibility() == View.GONE) {
                        ll_specification.setVisibility(View.VISIBLE);
                        headHeight1 += DensityUtil.dip2px(ShangPingActivity.this, 40);
                        if (guigeNames.size() == 2)
                            tv_specification.setText("请选择" + guigeNames.get(0) + guigeNames.get(1));
                        else
                            tv_specification.setText("请选择" + guigeNames.get(0));
                    }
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

    private void getXQResult() {
        // Main product request; it fills the shared fields, the header texts, the gallery and the
        // banner, then records the view in history and fetches reviews. An empty msg leaves the
        // page unfilled.
        APIUtil.getResult("mall_good", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("mall_good", gson.toJson(response.body()));
                SPXQWBean spxqwBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<SPXQWBean>() {
                }.getType());
                if (spxqwBean.getMsg().size() != 0) {
                    shopid = spxqwBean.getMsg().get(0).getShopid();
                    shopImg = spxqwBean.getMsg().get(0).getShopimg();
                    shopName = spxqwBean.getMsg().get(0).getShopname();
                    name = spxqwBean.getMsg().get(0).getName();
                    cost = spxqwBean.getMsg().get(0).getCost();
                    sales = spxqwBean.getMsg().get(0).getSales();
                    address = spxqwBean.getMsg().get(0).getAddress();
                    kc = spxqwBean.getMsg().get(0).getStock();
                    original_price = spxqwBean.getMsg().get(0).getOriginal_price();
                    mention = spxqwBean.getMsg().get(0).getMention();
                    collection = spxqwBean.getMsg().get(0).getCollection();
                    url = spxqwBean.getMsg().get(0).getImg1();
                    dpPhone = spxqwBean.getMsg().get(0).getPhone();
                    // Base price and image are kept separately because cost and url may later be
                    // overwritten by a spec choice.
                    nomalPrice = spxqwBean.getMsg().get(0).getCost();
                    nomalUrl = spxqwBean.getMsg().get(0).getImg1();
                    score = spxqwBean.getMsg().get(0).getScore();
                    shareUrl = spxqwBean.getMsg().get(0).getWww();
                    satisfyMoney = spxqwBean.getMsg().get(0).getSatisfy_money();
                    satisfyType = spxqwBean.getMsg().get(0).getSatisfy_type();
                    satisfyNum = spxqwBean.getMsg().get(0).getSatisfy_num();
                    deliveryMoney = spxqwBean.getMsg().get(0).getDelivery_money();
                    // Hiding btn_add here, and the isDistribution check in the type 2 popup, are
                    // what keep such goods out of the cart.
                    if (spxqwBean.getMsg().get(0).getIs_distribution() == 1) {
                        //分销商品只能直接购买，不能添加到购物车
                        btn_add.setVisibility(View.GONE);
                        isDistribution = true;
                    } else
                        isDistribution = false;
                    // Extra gallery images are img2 to img6; if none are usable the main image is
                    // shown instead so the details section is never empty.
                    setImage(spxqwBean.getMsg().get(0).getImg2());
                    setImage(spxqwBean.getMsg().get(0).getImg3());
                    setImage(spxqwBean.getMsg().get(0).getImg4());
                    setImage(spxqwBean.getMsg().get(0).getImg5());
                    setImage(spxqwBean.getMsg().get(0).getImg6());
                    if (urlList.size() == 0)
                        urlList.add(url);
                    // Estimates the gallery height from the image count. Example: 3 images, width
                    // 1080 and density 3 give 3 × 1080 + 96 = 3336.
                    getDetails(urlList.size());
                    // Only "0", "1" and "2" map to pickup, delivery or both; any other value
                    // leaves the label as laid out.
                    switch (mention) {
                        case "0":
                            tv_peisong.setText("自提");
                            break;
                        case "1":
                            tv_peisong.setText("配送");
                            break;
                        case "2":
                            tv_peisong.setText("自提或者配送");
                            break;
                    }
                    // Both "0" and "0.0" forms are matched because the generic body passes through
                    // Gson, which reads untyped numbers as doubles, so a numeric field can come
                    // back as "1.0".
                    switch (collection) {
                        case "0":
                        case "0.0":
                            tv_shoucang.setSelected(false);
                            break;
                        case "1":
                        case "1.0":
                            tv_shoucang.setSelected(true);
                            break;
                    }
                    tv_name.setText(name);
                    tv_price.setText("￥" + cost);
                    tv_yuexiao.setText("销量" + sales + "笔");
                    tv_address.setText(address);
                    // The same main image is loaded twice, once for the collapsing bar thumbnail
                    // and once for the square image under the banner.
                    Glide.with(ShangPingActivity.this).load(url)
                            .placeholder(R.mipmap.one)
                            .error(R.mipmap.one)
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    iv_actionbar_image.setImageDrawable(resource);
                                }
                            });
                    Glide.with(ShangPingActivity.this).load(url)
                            .placeholder(R.mipmap.one)
                            .error(R.mipmap.one)
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    iv_image.setImageDrawable(resource);
                                }
                            });
                    List<String> bannerList = new ArrayList<>();
                    bannerList.add(url);
                    banner.setImages(bannerList);
                    banner.start();
                    // Reads the guigeNames field, so the result depends on whether the variant
                    // reply has already arrived; the hidden-row case is the one getResult reverses
                    // later.
                    if (guigeNames.size() == 2)
                        tv_specification.setText("请选择" + guigeNames.get(0) + guigeNames.get(1));
                    else if (guigeNames.size() == 1)
                        tv_specification.setText("请选择" + guigeNames.get(0));
                    else {
                        ll_specification.setVisibility(View.GONE);
                        headHeight1 -= DensityUtil.dip2px(ShangPingActivity.this, 40);
                    }
                    // urlList is the list of the wrapped image adapter, so this refresh shows the
                    // gallery added above.
                    headerAndFooterWrapper.notifyDataSetChanged();
                    //添加浏览过的商品
                    DBHelper.addSP("" + SharedPreferencesUtils.getUid(ShangPingActivity.this), setSP());
                    // Reviews are requested only here, because their request body needs the shopid
                    // just read.
                    getEvaluate();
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

    private HashMap<String, String> setEvaluateBody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("shopid", shopid);
        return body;
    }

    /**
     * Review request for the shop. msg is itself a JSON object string holding one review's avatar,
     * user name and text, and num is the review count. A malformed reply is logged and leaves the
     * header text unchanged; the error callback shows a count of 0 and the "none" label.
     */
    private void getEvaluate() {
        APIUtil.getResult("good_comment", setEvaluateBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                LogUtil.e("good_comment" + gson.toJson(response.body()));
                try {
                    JSONObject jsonObject = new JSONObject(gson.toJson(response.body()));
                    String msg = jsonObject.getString("msg");
                    int number = jsonObject.getInt("num");
                    JSONObject jsonObject1 = new JSONObject(msg);
                    String logo = jsonObject1.getString("logo");
                    String name = jsonObject1.getString("username");
                    String details = jsonObject1.getString("details");
                    tv_evaluate_number.setText("宝贝评价(" + number + ")");
                    tv_evaluate_name.setText(name);
                    tv_evaluate_content.setText(details);
                    Glide.with(ShangPingActivity.this).load(logo)
                            .placeholder(R.drawable.login_head)
                            .error(R.drawable.login_head)
                            .transform(new GlideCircleTransform(ShangPingActivity.this))
                            .into(iv_evaluate_image);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void error(Response<Object> response) {
                tv_evaluate_number.setText("宝贝评价(0)");
                tv_evaluate_none.setVisibility(View.VISIBLE);
                LogUtil.e("good_comment" + gson.toJson(response.body()));
            }

            @Override
            public void failure(Throwable t) {
                LogUtil.e("good_comment" + t.getMessage());
            }

            @Override
            public void jsonFail(Exception e) {

            }
        });
    }

    private HashMap<String, String> setShopEnvelope() {
        HashMap<String, String> body = new HashMap<>();
        body.put("actiontype", "get");
        body.put("shopid", shopid);
        body.put("uid", "" + SharedPreferencesUtils.getUid(this));
        return body;
    }

    /**
     * Rebuilds the coupon list on each tap; the popup opens only when at least one coupon comes
     * back, and an empty list or an error reply shows a toast instead.
     */
    private void getShopEnvelopeResult() {
        APIUtil.getResult("get_shop_envelope", setShopEnvelope(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("get_shop_envelope", gson.toJson(response.body()));
                receiveInfoList.clear();
                DPYHQBean dpyhqBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<DPYHQBean>() {
                }.getType());
                if (dpyhqBean.getMsg().size() != 0) {
                    for (int i = 0; i < dpyhqBean.getMsg().size(); i++) {
                        ReceiveInfo receiveInfo = new ReceiveInfo();
                        receiveInfo.setId(dpyhqBean.getMsg().get(i).getId());
                        receiveInfo.setManjian(dpyhqBean.getMsg().get(i).getFull());
                        receiveInfo.setYouhui(dpyhqBean.getMsg().get(i).getLess_money());
                        // Validity is shown as start and end times joined with a hyphen.
                        receiveInfo.setTime(dpyhqBean.getMsg().get(i).getStart_time() + "-" + dpyhqBean.getMsg().get(i).getEnd_time());
                        receiveInfo.setShopid(shopid);
                        receiveInfo.setStatus(dpyhqBean.getMsg().get(i).getStatus());
                        receiveInfoList.add(receiveInfo);
                    }
                    showReceiCouponPopupWindow();
                } else
                    ToastUtil.showText(ShangPingActivity.this, "此店铺没有可领取优惠券");
            }

            @Override
            public void error(Response<Object> response) {
                ToastUtil.showText(ShangPingActivity.this, "此店铺没有可领取优惠券");
            }

            @Override
            public void failure(Throwable t) {

            }

            @Override
            public void jsonFail(Exception e) {

            }
        });
    }

    private HashMap<String, String> setRecommendGoodsBean() {
        HashMap<String, String> body = new HashMap<>();
        body.put("goodid", goodid);
        return body;
    }

    private void getRecommendGoods() {
        // Fills the recommended grid. When the count is odd the last item is skipped, so an even
        // number is shown. Example: 5 items give 4 entries. Sales must parse as an integer.
        APIUtil.getResult("recommend_goods", setRecommendGoodsBean(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                HomeLikeBean homeLikeBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<HomeLikeBean>() {
                }.getType());
                if (homeLikeBean.getMsg().size() != 0) {
                    for (int i = 0; i < homeLikeBean.getMsg().size(); i++) {
                        HomeInfo homeInfo = new HomeInfo.Builder()
                                .setId(homeLikeBean.getMsg().get(i).getId())
                                .setName(homeLikeBean.getMsg().get(i).getName())
                                .setMoney(homeLikeBean.getMsg().get(i).getCost())
                                .setPeople(Integer.parseInt(homeLikeBean.getMsg().get(i).getSales()))
                                .setUrl(homeLikeBean.getMsg().get(i).getImg1())
                                .build();
                        // The parity check is on the total count, so for an even count every item
                        // is added.
                        if (homeLikeBean.getMsg().size() % 2 == 0)
                            homeInfoList.add(homeInfo);
                        else {
                            if (i != homeLikeBean.getMsg().size() - 1)
                                homeInfoList.add(homeInfo);
                        }
                    }
                } else {
                    // The empty label is shown only when the reply has no items; error and failure
                    // leave the grid as it was.
                    tv_foot_none.setVisibility(View.VISIBLE);
                }
                headerAndFooterWrapper.notifyDataSetChanged();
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
     * Body for good_data; the type selects service or parameter rows and the goods id is sent
     * under good_id.
     */
    private HashMap<String, String> setParameterBody(String type) {
        HashMap<String, String> body = new HashMap<>();
        body.put("actiontype", type);
        body.put("good_id", goodid);
        return body;
    }

    /**
     * msg holds a JSON array string of key/value pairs, parsed into ParameterInfo rows appended to
     * serveList or parameterInfoList by type. The first row's name becomes the summary text, or
     * "无" when the array is empty. A JSON error is only logged.
     */
    private void getParameter(final String type) {
        APIUtil.getResult("good_data", setParameterBody(type), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                JSONObject jsonObject;
                String msg;
                try {
                    jsonObject = new JSONObject(gson.toJson(response.body()));
                    msg = jsonObject.getString("msg");
                    LogUtil.e("msg" + msg);
                    List<ParameterBean> parameterBeanList = gson.fromJson(msg, new TypeToken<List<ParameterBean>>() {
                    }.getType());
                    if (parameterBeanList.size() != 0) {
                        for (ParameterBean parameterBean : parameterBeanList) {
                            ParameterInfo parameterInfo = new ParameterInfo();
                            parameterInfo.setName(parameterBean.getKey());
                            parameterInfo.setContent(parameterBean.getValue());
                            if (type.equals("para")) {
                                parameterInfoList.add(parameterInfo);
                            } else {
                                serveList.add(parameterInfo);
                            }
                        }
                        if (type.equals("para")) {
                            tv_parameter.setText(parameterInfoList.get(0).getName());
                        } else {
                            tv_serve.setText(serveList.get(0).getName());
                        }
                    } else {
                        if (type.equals("para")) {
                            tv_parameter.setText("无");
                        } else {
                            tv_serve.setText("无");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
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
     * Coupon popup anchored at the bottom, four fifths of the screen tall, with the current
     * activity window dimmed to alpha 0.4 until dismissed. Example: screen height 2160 gives 2160
     * / 5 × 4 = 1728, dividing first in integers.
     */
    private void showReceiCouponPopupWindow() {
        View popup = LayoutInflater.from(this).inflate(R.layout.popup_receive_coupon, null);
        Button btn_cancel = (Button) popup.findViewById(R.id.btn_cancel);
        RecyclerView rv_receive_coupon = (RecyclerView) popup.findViewById(R.id.rv_receive_coupon);
        ManageUtils.setVerticalManage(rv_receive_coupon, 1);
        receiveAdapter = new ReceiveAdapter(receiveInfoList);
        rv_receive_coupon.setAdapter(receiveAdapter);
        btn_cancel.setOnClickListener(this);
        int height = WindowManagerUtils.getHeight(this) / 5 * 4;
        receiCouponPopupWindow = new PopupWindow(popup, LinearLayout.LayoutParams.MATCH_PARENT, height);
        WindowManager.LayoutParams lp = ActivityManager.getInstance().currentActivity().getWindow().getAttributes();
        lp.alpha = 0.4f;
        ActivityManager.getInstance().currentActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ActivityManager.getInstance().currentActivity().getWindow().setAttributes(lp);
        // Being focusable with a background drawable and outside-touchable lets a tap outside or
        // Back dismiss it, which then runs the listener that restores full window alpha.
        receiCouponPopupWindow.setTouchable(true);
        receiCouponPopupWindow.setFocusable(true);
        receiCouponPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        receiCouponPopupWindow.setOutsideTouchable(true);

        receiCouponPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        receiCouponPopupWindow.update();
        receiCouponPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = ActivityManager.getInstance().currentActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                ActivityManager.getInstance().currentActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                ActivityManager.getInstance().currentActivity().getWindow().setAttributes(lp);
            }
        });
        receiCouponPopupWindow.showAtLocation(popup, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Shared popup for service and parameter lists; the type picks the adapter and heading, and
     * lists is shown as given, so an empty list gives an empty popup.
     */
    private void showServePopupWindow(String type, List<ParameterInfo> lists) {
        View popup = LayoutInflater.from(this).inflate(R.layout.popup_serve, null);
        Button btn_confirm = (Button) popup.findViewById(R.id.btn_confirm);
        TextView text = (TextView) popup.findViewById(R.id.text);
        RecyclerView rv_serve = (RecyclerView) popup.findViewById(R.id.rv_serve);
        ManageUtils.setVerticalManage(rv_serve, 1);
        if (type.equals("service")) {
            serveAdapter = new ServeAdapter(lists);
            rv_serve.setAdapter(serveAdapter);
            text.setText("基础服务");
        } else if (type.equals("para")) {
            parameterAdapter = new ParameterAdapter(lists);
            rv_serve.setAdapter(parameterAdapter);
            text.setText("产品参数");
        }
        btn_confirm.setOnClickListener(this);
        int height = WindowManagerUtils.getHeight(this) / 5 * 4;
        servePopupWindow = new PopupWindow(popup, LinearLayout.LayoutParams.MATCH_PARENT, height);
        WindowManager.LayoutParams lp = ActivityManager.getInstance().currentActivity().getWindow().getAttributes();
        lp.alpha = 0.4f;
        ActivityManager.getInstance().currentActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ActivityManager.getInstance().currentActivity().getWindow().setAttributes(lp);
        servePopupWindow.setTouchable(true);
        servePopupWindow.setFocusable(true);
        servePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        servePopupWindow.setOutsideTouchable(true);

        servePopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        servePopupWindow.update();
        servePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = ActivityManager.getInstance().currentActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                ActivityManager.getInstance().currentActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                ActivityManager.getInstance().currentActivity().getWindow().setAttributes(lp);
            }
        });
        servePopupWindow.showAtLocation(popup, Gravity.BOTTOM, 0, 0);
    }

    //获取详情界面的高度
    private int getDetails(int pos) {
        int height3 = DensityUtil.dip2px(this, 32);
        detailsHeight = height * pos + height3;
        return detailsHeight;
    }

    /**
     * Spec and quantity popup, rebuilt on every call. It rebinds the popup views held in fields,
     * so checked(), isCheck() and the buy paths always read the newest popup. Type 1 shows one
     * confirm button, type 2 the add and buy pair.
     */
    private void showPopupWindow(int type) {
        View popup = LayoutInflater.from(this).inflate(R.layout.popup_shang_ping, null);
        ImageView iv_cuo = (ImageView) popup.findViewById(R.id.iv_cuo);
        iv_head_image = (ImageView) popup.findViewById(R.id.iv_head_image);
        tv_popup_price = (TextView) popup.findViewById(R.id.tv_price);
        tv_kucun = (TextView) popup.findViewById(R.id.tv_kucun);
        tv_xz = (TextView) popup.findViewById(R.id.tv_xz);
        TextView tv_jian = (TextView) popup.findViewById(R.id.tv_jian);
        TextView tv_jia = (TextView) popup.findViewById(R.id.tv_jia);
        tv_number = (TextView) popup.findViewById(R.id.tv_number);
        tv_guige1 = (TextView) popup.findViewById(R.id.tv_guige1);
        tv_guige2 = (TextView) popup.findViewById(R.id.tv_guige2);
        rv_guige1 = (RecyclerView) popup.findViewById(R.id.rv_guige1);
        rv_guige2 = (RecyclerView) popup.findViewById(R.id.rv_guige2);
        ManageUtils.setVerticalManage(rv_guige1, 3);
        ManageUtils.setVerticalManage(rv_guige2, 3);
        adapter1 = new SPXZXAdapter(spxzxzInfoList1);
        adapter2 = new SPXZXAdapter(spxzxzInfoList2);
        // Fresh adapters start with nothing selected, matching the reset of index1, index2 and the
        // isCheck flags done when the previous popup closed.
        adapter1.setNormalCheck();
        adapter2.setNormalCheck();
        rv_guige1.setNestedScrollingEnabled(false);
        rv_guige1.setFocusableInTouchMode(false);
        rv_guige2.setNestedScrollingEnabled(false);
        rv_guige2.setFocusableInTouchMode(false);
        adapter1.setOnItemListener(new SPXZXAdapter.OnItemListener() {
            @Override
            public void onClick(View v, int pos, SPXZXZInfo projectc, boolean isCheck) {
                // Choosing a spec-one item narrows the second grid to positions paired with it;
                // deselecting restores the full grid. With one group only index1 is tracked.
                // checked() runs after the flag is updated so it sees the new state.
                adapter1.setDefSelect(pos);
                if (guigeNames.size() == 2) {
                    if (isCheck) {
                        LogUtil.e("" + index1);
                        index1 = pos;
                        setCheckList2(pos);
                        adapter2.setCheckList(checkList2);
                    } else {
                        index1 = -1;
                        adapter2.setNormalCheck();
                    }
                } else if (guigeNames.size() == 1) {
                    if (isCheck)
                        index1 = pos;
                    else
                        index1 = -1;
                }
                isCheck1 = isCheck;
                checked();
            }
        });
        adapter2.setOnItemListener(new SPXZXAdapter.OnItemListener() {
            @Override
            public void onClick(View v, int pos, SPXZXZInfo projectc, boolean isCheck) {
                // The second grid is visible only for two-group products, so this handler does not
                // check the group count before narrowing the first grid.
                adapter2.setDefSelect(pos);
                if (isCheck) {
                    index2 = pos;
                    setCheckList1(pos);
                    adapter1.setCheckList(checkList1);
                } else {
                    index2 = -1;
                    adapter1.setNormalCheck();
                }

                isCheck2 = isCheck;
                checked();
            }
        });
        rv_guige1.setAdapter(adapter1);
        rv_guige2.setAdapter(adapter2);
        // Grid headings and visibility follow the group count; with no groups both grids are
        // hidden and no prompt is set.
        if (guigeNames.size() == 2) {
            tv_guige1.setText(guigeNames.get(0));
            tv_guige2.setText(guigeNames.get(1));
            tv_xz.setText("请选择" + guigeNames.get(0) + guigeNames.get(1));
        } else if (guigeNames.size() == 1) {
            tv_guige1.setText(guigeNames.get(0));
            tv_guige2.setVisibility(View.GONE);
            rv_guige2.setVisibility(View.GONE);
            tv_xz.setText("请选择" + guigeNames.get(0));
        } else {
            tv_guige1.setVisibility(View.GONE);
            tv_guige2.setVisibility(View.GONE);
            rv_guige1.setVisibility(View.GONE);
            rv_guige2.setVisibility(View.GONE);
        }
        Glide.with(this).load(nomalUrl)
                .placeholder(R.mipmap.one)
                .error(R.mipmap.one)
                .into(iv_head_image);
        // The popup opens with the product's base price and image; the stock shown is the current
        // kc, which a previous selection may have changed.
        tv_popup_price.setText("￥" + nomalPrice);
        tv_kucun.setText("库存" + kc + "件");
        Button btn_queding = (Button) popup.findViewById(R.id.btn_queding);
        LinearLayout ll_popup = (LinearLayout) popup.findViewById(R.id.ll_popup);
        Button btn_popup_add = (Button) popup.findViewById(R.id.btn_popup_add);
        Button btn_popup_buy = (Button) popup.findViewById(R.id.btn_popup_buy);
        if (type == 1) {
            btn_queding.setVisibility(View.VISIBLE);
            ll_popup.setVisibility(View.GONE);
        } else if (type == 2) {
            btn_queding.setVisibility(View.GONE);
            ll_popup.setVisibility(View.VISIBLE);
            //分销商品只能直接购买，不能添加到购物车
            if (isDistribution)
                btn_popup_add.setVisibility(View.GONE);
        }
        btn_popup_add.setOnClickListener(this);
        btn_popup_buy.setOnClickListener(this);
        btn_queding.setOnClickListener(this);
        iv_cuo.setOnClickListener(this);
        tv_jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The counter never goes above the stock in kc or below 1, with a toast at each
                // limit; both parse the counter text and kc as integers.
                int number = Integer.parseInt(tv_number.getText().toString());
                if (number < Integer.parseInt(kc))
                    tv_number.setText("" + (number + 1));
                else
                    ToastUtil.showText(ShangPingActivity.this, "不能购买更多");
            }
        });
        tv_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Integer.parseInt(tv_number.getText().toString()) == 1)
                    ToastUtil.showText(ShangPingActivity.this, "不能购买更少");
                else
                    tv_number.setText("" + (Integer.parseInt(tv_number.getText().toString()) - 1));
            }
        });
        // Same bottom-anchored, four-fifths-height, dimmed-window setup as the other popups.
        int height = WindowManagerUtils.getHeight(this) / 5 * 4;
        popupWindow = new PopupWindow(popup, LinearLayout.LayoutParams.MATCH_PARENT, height);
        WindowManager.LayoutParams lp = ActivityManager.getInstance().currentActivity().getWindow().getAttributes();
        lp.alpha = 0.4f;
        ActivityManager.getInstance().currentActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ActivityManager.getInstance().currentActivity().getWindow().setAttributes(lp);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        // Restores the window alpha and clears the selection state, so the next popup starts with
        // no spec chosen; tv_specification keeps the last text set.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = ActivityManager.getInstance().currentActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                ActivityManager.getInstance().currentActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                ActivityManager.getInstance().currentActivity().getWindow().setAttributes(lp);
                isCheck1 = false;
                isCheck2 = false;
                index1 = -1;
                index2 = -1;
            }
        });
        popupWindow.showAtLocation(popup, Gravity.BOTTOM, 0, 0);
    }
}
