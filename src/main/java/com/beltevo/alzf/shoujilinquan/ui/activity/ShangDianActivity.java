/*
 * Shows one shop's storefront: it reads the shop id from the launching intent, then requests the
 * shop details and the shop's goods categories from the server in parallel. When the details
 * arrive, the header, follow button and a three-tab pager are filled in, and the shop is recorded
 * in the local database. Those fields are reused later by the share, chat and shop-intro actions.
 * All header clicks, and the coupon popup's cancel button, go through one onClick switch. The
 * category popup reports the picked category through OnGoodsClassifyListener, which must be
 * registered before an item is tapped because it is called without a null check.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.MyPagerAdapter;
import com.beltevo.alzf.shoujilinquan.adapter.ReceiveAdapter;
import com.beltevo.alzf.shoujilinquan.adapter.SPXZAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.ReceiveInfo;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.SPXZInfo;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.DPYHQBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.GoodsTypeBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.ShopBean;
import com.beltevo.alzf.shoujilinquan.entity.sqlbean.ShopSaveBean;
import com.beltevo.alzf.shoujilinquan.ui.fragment.CowryFragment;
import com.beltevo.alzf.shoujilinquan.ui.fragment.PJFragment;
import com.beltevo.alzf.shoujilinquan.ui.fragment.SJFragment;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.ActivityManager;
import com.beltevo.alzf.shoujilinquan.utils.DBHelper;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;
import com.beltevo.alzf.shoujilinquan.utils.WindowManagerUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Acts as its own click listener, so every registered view, including the cancel button inside the
 * coupon popup, is routed through onClick by view id.
 */
public class ShangDianActivity extends BaseActvity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rl_seach)
    RelativeLayout rl_seach;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_kefu)
    TextView tv_kefu;
    @BindView(R.id.tv_attention)
    TextView tv_attention;
    @BindView(R.id.tv_dpjj)
    TextView tv_dpjj;
    @BindView(R.id.tv_bbfl)
    TextView tv_bbfl;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rl_toolbar;
    @BindView(R.id.ib_coupon)
    ImageButton ib_coupon;
    @BindView(R.id.ib_share)
    ImageButton ib_share;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    /**
     * A fresh PopupWindow is built on each tap of the category label; the item click handler
     * dismisses whichever one is current.
     */
    PopupWindow popupWindow;
    PopupWindow receiCouponPopupWindow;
    private HashMap<Integer, Integer> map = new HashMap<>();
    Gson gson = new Gson();
    ArrayAdapter<String> adapter;
    /**
     * Set to "add" or "del" by the follow toggle just before getSCResult, which reads it when
     * building the request body.
     */
    String actiontype;
    /**
     * These public fields are copied from the first shop record in the details response and stay
     * null until that response arrives.
     */
    public String score;
    public String service;
    public String distribution;
    public String address;
    public String tel;
    public String delivery_time;
    String avatar;
    public String delivery_service;
    String open_shop;
    String shop_card;
    String dispensers;
    String praise;
    public String shopid;//商铺Id
    private String shopName;
    String dpid;
    public String img2;
    public String img3;
    public String img4;
    /**
     * The server's follow flag; "1" or "1.0" means already followed. Gson keeps numbers in an
     * untyped body as doubles, so a numeric 1 can come back as "1.0" after re-serialising.
     */
    String collect;
    /**
     * The shop's web address from the details response, used as the link target when sharing.
     */
    String shareUrl;
    String dpUid;
    /**
     * The shop phone, passed to startChat and to the shop intro screen.
     */
    String dpPhone;
    ReceiveAdapter receiveAdapter;
    SPXZAdapter spxzAdapter;
    /**
     * Replaced wholesale by the category response; its order matches the first entries of
     * goodsClassfys, so popup positions below size-3 index into it directly.
     */
    List<GoodsTypeBean> goodsTypeBeanList = new ArrayList<>();
    /**
     * Display list for the category popup: server category names followed by three fixed entries,
     * which are always the last three positions.
     */
    List<String> goodsClassfys = new ArrayList<>();
    /**
     * Cleared and refilled on every coupon response; the same list instance is handed to
     * ReceiveAdapter.
     */
    List<ReceiveInfo> receiveInfoList = new ArrayList<>();
    List<SPXZInfo> spxzInfoList = new ArrayList<>();
    /**
     * Receives a category id string: "0" for all goods, "-1" for points goods, "-2" for non-points
     * goods, or otherwise the server's category id.
     */
    public interface OnGoodsClassifyListener {
        void onItemListener(String classifyId);
    }
    OnGoodsClassifyListener onGoodsClassifyListener;
    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnGoodsClassifyListener(OnGoodsClassifyListener onGoodsClassifyListener) {
        this.onGoodsClassifyListener = onGoodsClassifyListener;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shang_dian);
        // Binding must happen before initView, because initView attaches listeners to the bound
        // views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The shop id is read first because every request body built afterwards includes it.
        shopid = IntentUtils.getString(this, "shopid");
        scollTopListener();
        iv_back.setOnClickListener(this);
        rl_seach.setOnClickListener(this);
        tv_bbfl.setOnClickListener(this);
        tv_dpjj.setOnClickListener(this);
        tv_kefu.setOnClickListener(this);
        tv_attention.setOnClickListener(this);
        ib_coupon.setOnClickListener(this);
        ib_share.setOnClickListener(this);
        // Both requests start at once and their replies may arrive in either order; the category
        // result only becomes visible once the popup is opened.
        getResult();
        getClassfyResult();
    }
    /**
     * Snapshot of avatar, id and name for the local shop record; if the details response had no
     * records, the avatar and name are still null here.
     */
    private ShopSaveBean setShop() {
        ShopSaveBean shopSaveBean = new ShopSaveBean();
        shopSaveBean.setUrl(avatar);
        shopSaveBean.setShopId(shopid);
        shopSaveBean.setName(shopName);
        return shopSaveBean;
    }

    /**
     * Called only from the details success callback, so the tabs do not exist until the shop
     * details have loaded.
     */
    private void setupViewPager() {
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        myPagerAdapter.setFragments(setFragments());
        viewpager.setAdapter(myPagerAdapter);
        tab_layout.setupWithViewPager(viewpager);
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The bottom bar is shown only while the first (goods) tab is selected and hidden
                // on the review and merchant tabs.
                if (tab_layout.getTabAt(0).isSelected()) {
                    ll_bottom.setVisibility(View.VISIBLE);
                } else {
                    ll_bottom.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Runs after setupWithViewPager because that call creates one tab per pager page, three
        // here, and getTabAt would return null before it.
        setTabLayout();
    }

    private HashMap<String, String> setBody() {
        HashMap<String, String> body = new HashMap<>();
        // The uid from preferences is turned into a string by concatenating it with an empty
        // string, since the body map holds strings only.
        body.put("uid", SharedPreferencesUtils.getUid(this) + "");
        body.put("shopid", shopid);
        return body;
    }

    private void getResult() {
        APIUtil.getResult("mall_shop", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("mall_shop", gson.toJson(response.body()));
                // APIUtil delivers an untyped body, so it is serialised back to JSON and parsed
                // again into ShopBean.
                ShopBean shopBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<ShopBean>() {
                }.getType());
                // With an empty record list nothing is copied, but the pager is still built and a
                // shop record is still saved with null name and avatar.
                if (shopBean.getMsg().size() != 0) {
                    Glide.with(ShangDianActivity.this).load(shopBean.getMsg().get(0).getImg1()).error(R.mipmap.one).
                            placeholder(R.mipmap.one).into(iv_image);
                    Glide.with(ShangDianActivity.this).load(shopBean.getMsg().get(0).getAvatar()).error(R.mipmap.one).
                            placeholder(R.mipmap.one).into(iv_head);
                    tv_name.setText(shopBean.getMsg().get(0).getShopname());
                    shopName = shopBean.getMsg().get(0).getShopname();
                    score = shopBean.getMsg().get(0).getScore();
                    service = shopBean.getMsg().get(0).getService();
                    distribution = shopBean.getMsg().get(0).getDistribution();
                    address = shopBean.getMsg().get(0).getAddress();
                    tel = shopBean.getMsg().get(0).getPhone();
                    delivery_time = shopBean.getMsg().get(0).getDelivery_time();
                    delivery_service = shopBean.getMsg().get(0).getDelivery_service();
                    avatar = shopBean.getMsg().get(0).getAvatar();
                    open_shop = shopBean.getMsg().get(0).getAdd_time();
                    praise = shopBean.getMsg().get(0).getPraise();
                    dpid = shopBean.getMsg().get(0).getId();
                    shop_card = shopBean.getMsg().get(0).getShop_card();
                    dispensers = shopBean.getMsg().get(0).getDispensers();
                    collect = shopBean.getMsg().get(0).getCollect();
                    dpPhone = shopBean.getMsg().get(0).getPhone();
                    dpUid = shopBean.getMsg().get(0).getUid();
                    img2 = shopBean.getMsg().get(0).getGoood_img0();
                    img3 = shopBean.getMsg().get(0).getGoood_img1();
                    img4 = shopBean.getMsg().get(0).getGoood_img2();
                    shareUrl = shopBean.getMsg().get(0).getWww();
                    // When the shop is already followed, the button gets the followed label and
                    // style; onClick later compares this label to decide which way to toggle.
                    if (collect.equals("1") || collect.equals("1.0")) {
                        tv_attention.setText(getString(R.string.shop_collect));
                        tv_attention.setBackground(getResources().getDrawable(R.drawable.background_text_shop_write));
                        tv_attention.setTextColor(getResources().getColor(R.color.text_orange_shop));
                    }
                }
                // The pager is built here, after the request, on the success path only; on the
                // paths below it is never set up.
                setupViewPager();
                DBHelper.addShop(SharedPreferencesUtils.getUid(ShangDianActivity.this) + "", setShop());
            }

            // Errors, network failures and parse failures are ignored, leaving the header at its
            // layout defaults and no tabs.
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

    //收藏
    private HashMap<String, String> setSCBody() {
        // The body carries the add/del action, the shop id as the followed item, the user id and a
        // fixed collecttype of "0".
        HashMap<String, String> body = new HashMap<>();
        body.put("actiontype", actiontype);
        body.put("collectid", shopid);
        body.put("uid", SharedPreferencesUtils.getUid(this) + "");
        body.put("collecttype", "0");
        return body;
    }

    /**
     * The button's label and style are switched before this request is sent; the result is only
     * logged, so a failed request does not change the button back.
     */
    private void getSCResult() {
        // setSCBody is called twice, once for the log and once for the request; each call builds a
        // new map with the same content.
        Log.e("gson", gson.toJson(setSCBody()));
        APIUtil.getResult("mall_collection", setSCBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("mall_collection", gson.toJson(response.body()));
            }

            @Override
            public void error(Response<Object> response) {
                Log.e("mall_collection", gson.toJson(response.body()));
            }

            @Override
            public void failure(Throwable t) {
                Log.e("mall_collection", String.valueOf(t.getMessage()));
            }

            @Override
            public void jsonFail(Exception e) {
                Log.e("mall_collection", String.valueOf(e.getMessage()));
            }
        });
    }

    //商品分类
    private HashMap<String, String> setClassfyBody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("shopid", shopid);
        body.put("actiontype", "get");
        return body;
    }

    private void getClassfyResult() {
        // Fetches the shop's goods categories with actiontype "get".
        APIUtil.getResult("shop_mall_type", setClassfyBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("response", gson.toJson(response.body()));
                try {
                    // The untyped body is re-serialised so the "msg" array can be pulled out as a
                    // string and parsed into GoodsTypeBean objects.
                    JSONObject jsonObject = new JSONObject(gson.toJson(response.body()));
                    String msg = jsonObject.getString("msg");
                    goodsTypeBeanList = gson.fromJson(msg, new TypeToken<List<GoodsTypeBean>>() {
                    }.getType());
                    if (goodsTypeBeanList.size() != 0) {
                        for (int i = 0; i < goodsTypeBeanList.size(); i++) {
                            // Names are appended without clearing goodsClassfys first, so each
                            // successful response adds to what is already there.
                            goodsClassfys.add(goodsTypeBeanList.get(i).getType_name());
                        }
                    }
                    // The three fixed entries must come after the server names. With two server
                    // categories A and B the list is [A, B, points, non-points, all], size 5, and
                    // showPopupWindow maps position 4 to "0", 3 to "-2", 2 to "-1", and 0 and 1 to
                    // the server ids.
                    goodsClassfys.add("积分商品");
                    goodsClassfys.add("非积分商品");
                    goodsClassfys.add("全部");
                    // The adapter exists only after the popup has been opened once; if the reply
                    // comes later, the open list is refreshed.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }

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
     * Builds a new ArrayAdapter over the shared goodsClassfys list on each call, then shows the
     * list in a bottom-anchored popup.
     */
    private void showPopupWindow(){
        View popup = LayoutInflater.from(this).inflate(R.layout.popup_goods_classify, null);
        ListView lv_goods_classify= (ListView) popup.findViewById(R.id.lv_goods_classify);
        adapter=new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,goodsClassfys);
        lv_goods_classify.setAdapter(adapter);
        lv_goods_classify.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The fixed entries are matched from the end of the list, so they work whatever
                // number of server categories comes first.
                if (position==goodsClassfys.size()-1){
                    tv_bbfl.setText("宝贝分类");
                    onGoodsClassifyListener.onItemListener("0");

                }else if (position==goodsClassfys.size()-2){
                    tv_bbfl.setText("非积分商品");
                    onGoodsClassifyListener.onItemListener("-2");

                }else if (position==goodsClassfys.size()-3){
                    tv_bbfl.setText("积分商品");
                    onGoodsClassifyListener.onItemListener("-1");

                }else {
                    // Any other position falls within the server names, which sit at the same
                    // indexes in goodsTypeBeanList.
                    tv_bbfl.setText(goodsTypeBeanList.get(position).getType_name());
                    onGoodsClassifyListener.onItemListener(goodsTypeBeanList.get(position).getId());

                }
                popupWindow.dismiss();
            }
        });

        // The popup height is 4/5 of the window height, using integer division first: for a height
        // of 1920, 1920/5 = 384 and 384*4 = 1536.
        int height=WindowManagerUtils.getHeight(this);
        popupWindow=new PopupWindow(popup, ViewGroup.LayoutParams.MATCH_PARENT,height/5*4);
        // The current activity's whole window is dimmed to 0.4 alpha while the popup is open; the
        // dismiss listener below sets it back to 1.
        WindowManager.LayoutParams lp = ActivityManager.getInstance().currentActivity().getWindow().getAttributes();
        lp.alpha = 0.4f;
        ActivityManager.getInstance().currentActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ActivityManager.getInstance().currentActivity().getWindow().setAttributes(lp);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // On older Android releases a PopupWindow needs a background drawable set before outside
        // touches dismiss it, which is why an empty BitmapDrawable is set alongside
        // setOutsideTouchable.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Whatever way the popup is closed (item tap, outside touch or back), the window's
                // alpha returns to 1.
                WindowManager.LayoutParams lp = ActivityManager.getInstance().currentActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                ActivityManager.getInstance().currentActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                ActivityManager.getInstance().currentActivity().getWindow().setAttributes(lp);
            }
        });
        popupWindow.showAtLocation(popup, Gravity.BOTTOM,0,0);
    }


    @Override
    public void onClick(View v) {
        // Coupon, share, chat and follow need a logged-in user and otherwise open the login
        // screen; back, search, category and shop intro do not.
        switch (v.getId()) {
            case R.id.ib_coupon:
                if (SharedPreferencesUtils.isLogin(this)){
                    getShopEnvelopeResult();
                }else {
                    IntentUtils.startActivity(LoginActivity.class);
                }

                break;
            // This id belongs to the cancel button inside the coupon popup, which is wired to this
            // listener in showReceiCouponPopupWindow.
            case R.id.btn_cancel:
                receiCouponPopupWindow.dismiss();
                break;
            case R.id.ib_share:
                if (SharedPreferencesUtils.isLogin(this)){
                    share();
                }else {
                    IntentUtils.startActivity(LoginActivity.class);
                }

                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_seach:
                // Search is opened in shop mode, limited to this shop's id.
                Bundle b = new Bundle();
                b.putString("hint", getString(R.string.hint_shop));
                b.putBoolean("isShop", true);
                b.putString("shopid", shopid);
                IntentUtils.startActivity(SearchXActivity.class, b);
                break;
            case R.id.tv_kefu:
                if (SharedPreferencesUtils.isLogin(this)){
                    startChat(dpPhone);
                }else {
                    IntentUtils.startActivity(LoginActivity.class);
                }

                break;
            //收藏
            case R.id.tv_attention:
                if (SharedPreferencesUtils.isLogin(this)){
                    // The visible label is the only follow state kept: the unfollowed label leads
                    // to "add", and any other label leads to "del".
                    if (tv_attention.getText().equals(getString(R.string.shop_no_collect))) {
                        tv_attention.setText(getString(R.string.shop_collect));
                        tv_attention.setBackground(getResources().getDrawable(R.drawable.background_text_shop_write));
                        tv_attention.setTextColor(getResources().getColor(R.color.text_orange_shop));
                        actiontype = "add";
                    } else {
                        tv_attention.setText(getString(R.string.shop_no_collect));
                        tv_attention.setBackground(getResources().getDrawable(R.drawable.background_text_shop_orange));
                        tv_attention.setTextColor(getResources().getColor(R.color.white));
                        actiontype = "del";
                    }
                    getSCResult();
                }else {
                    IntentUtils.startActivity(LoginActivity.class);
                }

                break;
            case R.id.tv_bbfl:
                showPopupWindow();
                break;
            case R.id.tv_dpjj:
                // Passes the stored shop details to the intro screen; they are null if the details
                // request has not succeeded.
                Bundle bundle=new Bundle();
                bundle.putString("dpid",dpid);
                bundle.putString("score",score);
                bundle.putString("service",service);
                bundle.putString("distribution",distribution);
                bundle.putString("open_shop",open_shop);
                bundle.putString("shop_card",shop_card);
                bundle.putString("praise",praise);
                bundle.putString("dispensers",dispensers);
                bundle.putString("avatar",avatar);
                bundle.putString("address",address);
                bundle.putString("shopname",shopName);
                bundle.putString("shophone",dpPhone);
                IntentUtils.startActivity(DianPuJianJieActivity.class,bundle);
                break;
        }
    }


    private void share(){
        // The thumbnail is built from the avatar URL, and the shared link is the shop's web
        // address titled with the shop name.
        UMImage image = new UMImage(this, avatar);//网络图片
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
        image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩
        image.compressFormat = Bitmap.CompressFormat.PNG;//PNG格式
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(shopName);//标题
        web.setThumb(image);  //缩略图
        web.setDescription("");//描述
        // The share panel offers only WeChat chat and WeChat Moments as targets.
        new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(web)
                .open();
    }

    /**
     * Same shape as the other bodies: actiontype "get", shop id and user id.
     */
    private HashMap<String, String> setShopEnvelope() {
        HashMap<String, String> body = new HashMap<>();
        body.put("actiontype", "get");
        body.put("shopid", shopid);
        body.put("uid", SharedPreferencesUtils.getUid(this) + "");
        return body;
    }


    //获取优惠券
    private void getShopEnvelopeResult() {
        APIUtil.getResult("get_shop_envelope", setShopEnvelope(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("get_shop_envelope", gson.toJson(response.body()));
                // Clearing first keeps repeated taps on the coupon button from piling up duplicate
                // coupons in the shared list.
                receiveInfoList.clear();
                DPYHQBean dpyhqBean =gson.fromJson(gson.toJson(response.body()),new TypeToken<DPYHQBean>(){}.getType());
                if (dpyhqBean.getMsg().size() != 0) {
                    for (int i = 0; i < dpyhqBean.getMsg().size(); i++) {
                        ReceiveInfo receiveInfo = new ReceiveInfo();
                        receiveInfo.setId(dpyhqBean.getMsg().get(i).getId());
                        receiveInfo.setManjian(dpyhqBean.getMsg().get(i).getFull());
                        receiveInfo.setYouhui(dpyhqBean.getMsg().get(i).getLess_money());
                        // Validity is shown as the start and end times joined with a hyphen.
                        receiveInfo.setTime(dpyhqBean.getMsg().get(i).getStart_time() + "-" + dpyhqBean.getMsg().get(i).getEnd_time());
                        receiveInfo.setShopid(shopid);
                        receiveInfo.setStatus(dpyhqBean.getMsg().get(i).getStatus());
                        receiveInfoList.add(receiveInfo);
                    }
                    // The popup opens only when at least one coupon came back; an empty list shows
                    // a toast saying the shop has no coupons to claim.
                    showReceiCouponPopupWindow();
                } else {
                    ToastUtil.showText(ShangDianActivity.this, "此店铺没有可领取优惠券");
                }
            }

            @Override
            public void error(Response<Object> response) {
                // An error response is treated the same as an empty coupon list.
                ToastUtil.showText(ShangDianActivity.this, "此店铺没有可领取优惠券");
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
     * Mirrors showPopupWindow: it builds a new adapter over receiveInfoList, sets the height to
     * 4/5 of the window and dims the window until dismissed. The cancel button is the only view
     * inside it routed through onClick.
     */
    private void showReceiCouponPopupWindow(){
        View popup = LayoutInflater.from(this).inflate(R.layout.popup_receive_coupon, null);
        Button btn_cancel= (Button) popup.findViewById(R.id.btn_cancel);
        RecyclerView rv_receive_coupon= (RecyclerView) popup.findViewById(R.id.rv_receive_coupon);
        // The RecyclerView is given a vertical layout manager before its adapter is attached.
        ManageUtils.setVerticalManage(rv_receive_coupon, LinearLayoutManager.VERTICAL);
        receiveAdapter=new ReceiveAdapter(receiveInfoList);
        rv_receive_coupon.setAdapter(receiveAdapter);
        btn_cancel.setOnClickListener(this);
        int height=WindowManagerUtils.getHeight(this);
        receiCouponPopupWindow=new PopupWindow(popup, ViewGroup.LayoutParams.MATCH_PARENT,height/5*4);
        WindowManager.LayoutParams lp = ActivityManager.getInstance().currentActivity().getWindow().getAttributes();
        lp.alpha = 0.4f;
        ActivityManager.getInstance().currentActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ActivityManager.getInstance().currentActivity().getWindow().setAttributes(lp);
        receiCouponPopupWindow.setTouchable(true);
        receiCouponPopupWindow.setFocusable(true);
        receiCouponPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        receiCouponPopupWindow.setOutsideTouchable(true);

        // Lets the popup resize when a soft keyboard appears.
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
        receiCouponPopupWindow.showAtLocation(popup, Gravity.BOTTOM,0,0);
    }
    /**
     * The fragment order must match the titles set in setTabLayout: goods, reviews, merchant.
     */
    private ArrayList<Fragment> setFragments() {
        ArrayList<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new CowryFragment());
        mFragments.add(new PJFragment());
        mFragments.add(new SJFragment());
        return mFragments;
    }


    private void setTabLayout() {
        tab_layout.getTabAt(0).setText("宝贝");
        tab_layout.getTabAt(1).setText("评价");
        tab_layout.getTabAt(2).setText("商家");

    }

    /**
     * Fades the toolbar background in as the app bar collapses: fully transparent when expanded,
     * full primary colour when fully collapsed.
     */
    private void scollTopListener() {
        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The fraction is |offset| divided by the total scroll range; for example, a range
                // of 300 and an offset of -150 gives 0.5.
                rl_toolbar.setBackgroundColor(changeAlpha(getResources().
                        getColor(R.color.colorPrimary), Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()));
            }
        });
    }

    /**
     * Scales the colour's existing alpha by fraction and keeps its RGB values; an opaque colour
     * with a fraction of 0.5 gets alpha (int)(255*0.5) = 127.
     */
    public int changeAlpha(int color, float fraction) {
        int alpha = (int) (Color.alpha(color) * fraction);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }
}
