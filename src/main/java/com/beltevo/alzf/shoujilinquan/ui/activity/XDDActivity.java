/*
 * Drives the order confirmation screen for a cart handed over in the intent. It lists each shop's
 * goods below a delivery address header and, for "rightbuy" orders that are not distribution
 * orders, a general coupon header. The payable total is always recomputed from the goods subtotal,
 * minus a clamped general coupon, shop coupons and points, plus delivery fees. Shop coupons and
 * points arrive through XDDChangeNumber callbacks from the adapter and are held in maps keyed by
 * shop position. At startup it requests the default address and the user's points. Submitting
 * posts the order, removes the bought rows from the local cart and opens the payment screen.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.CouponAdapter;
import com.beltevo.alzf.shoujilinquan.adapter.XDDAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.ShoppingListInfo;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.ShoppingTrolleyInfo;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.YHQInfo;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.DefaultAddressBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.OrderJson;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.OrderXBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.YHQBean;
import com.beltevo.alzf.shoujilinquan.interfaces.XDDChangeNumber;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.ActivityManager;
import com.beltevo.alzf.shoujilinquan.utils.DBHelper;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.LogUtil;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;
import com.beltevo.alzf.shoujilinquan.utils.WindowManagerUtils;
import com.beltevo.alzf.shoujilinquan.utils.recyclerview.HeaderAndFooterWrapper;
import com.beltevo.alzf.shoujilinquan.utils.recyclerview.MyItemDecoration;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Acts as the click listener for the submit button and the popup's cancel button. As
 * XDDChangeNumber it receives quantity, coupon, points and fee changes from XDDAdapter.
 */
public class XDDActivity extends BaseActvity implements View.OnClickListener,XDDChangeNumber {


    @BindView(R.id.rv_xdd)
    RecyclerView rv_xdd;
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.tv_all_money)
    TextView tv_all_money;
    @BindView(R.id.tv_btn)
    TextView tv_btn;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.tv_df)
    TextView tv_df;
    XDDAdapter adapter;
    HeaderAndFooterWrapper headerAndFooterWrapper;
    PopupWindow couponPopupWindow;
    /**
     * allMoney is the goods subtotal, read from the intent and replaced by setNumber.
     * tydpCouponMoney is the face value of the chosen general coupon, which is only applied after
     * clamping in setTydpCouponMoney.
     */
    private Double allMoney = 0.00, tydpCouponMoney = 0.00;
    Gson gson = new Gson();
    /**
     * Sent as tyyhqid in the order. It stays "0" until a general coupon is picked in the popup.
     */
    String couponID = "0";
    String order;
    String cost;
    /**
     * Both maps are keyed by shop position, so a repeated callback for the same shop replaces its
     * value instead of adding to it.
     */
    HashMap<Integer, Double> couponMap = new HashMap<>();
    HashMap<Integer, Integer> integralMap = new HashMap<>();
    HashMap<Integer, Double> dfMap = new HashMap<>();
    List<YHQInfo> couponList = new ArrayList<>();
    private RecyclerView rv_coupon;
    CouponAdapter couponAdapter;
    private TextView tv_name;
    private TextView tv_phone;
    private TextView tv_address;
    private TextView tv_select_address;
    private TextView tv_yhq_price;
    /**
     * youhuitype comes from the "youhui" extra; only the value "rightbuy" adds the general coupon
     * header.
     */
    private String name,  phone, address, addressId, youhuitype;
    List<ShoppingTrolleyInfo> shoppingTrolleyInfos;
    /**
     * allIntegral is the points still free after deductions: originalAllIntegral, as fetched from
     * the server, minus the sum in integralMap.
     */
    public int allIntegral;
    private int originalAllIntegral;
    boolean is_distribution;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xdp);
        ButterKnife.bind(this);
        youhuitype = IntentUtils.getString(XDDActivity.this, "youhui");
        Log.e("youhui", youhuitype);
        initView();


    }

    // The general coupon can never exceed what is left after shop coupons and points
    private double setTydpCouponMoney(double tydpCouponMoney) {
        // Points are subtracted one-for-one like money here. Example: allMoney 100, shop coupons
        // 20 and points 30 leave 50, so a coupon of 60 is cut to 50, while a coupon of 40 stays
        // 40.
        if (allMoney - setCouponMoney() - setAllIntegral() < tydpCouponMoney) {
            return allMoney - setCouponMoney() - setAllIntegral();
        } else {
            return tydpCouponMoney;
        }

    }

    private void initView() {
        // The cart list must be loaded before the adapter is built, and allMoney must be set
        // before any total is computed.
        is_distribution = IntentUtils.getBoolean(XDDActivity.this, "is_distribution");
        setShoppingTrolleyInfos();
        allMoney = IntentUtils.getDouble(XDDActivity.this, "allMoney");
        toolbar.setMainTitle("确认订单").setLeftImage(R.drawable.back)
                .setLeftTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        // Both maps are still empty here, so this shows a zero coupon amount and zero deducted
        // points.
        tv_coupon.setText("0.0\t\t已抵扣积分" + df.format(setAllIntegral()));
        tv_btn.setOnClickListener(this);
        ManageUtils.setVerticalManage(rv_xdd, 1);
        adapter = new XDDAdapter(shoppingTrolleyInfos);
        headerAndFooterWrapper = new HeaderAndFooterWrapper<>(adapter);
        headerAndFooterWrapper.addHeaderView(setHeadView());
        // When this header is not added, tv_yhq_price stays null and the general coupon popup can
        // never be opened.
        if (!is_distribution && youhuitype.equals("rightbuy")) {
            headerAndFooterWrapper.addHeaderView(setHeadCouponView());
        }
        rv_xdd.setAdapter(headerAndFooterWrapper);
        rv_xdd.addItemDecoration(new MyItemDecoration(6, R.color.line_f4));
        // Registers this activity for the adapter's change callbacks.
        adapter.setChangeNumber(this);
        LogUtil.e("zzzzzzzzzzzzzzzzzzzzzzzzz3" + gson.toJson(shoppingTrolleyInfos));
        // With no deductions yet, the total starts as allMoney plus the summed delivery fees.
        tv_all_money.setText(df.format(setAllMoney()));
        // Both requests are asynchronous. The address fills the header when it arrives; the points
        // only update allIntegral and originalAllIntegral.
        getAddressResult();
        getIntegralResult();
    }

    /**
     * Gives every shop a default delivery mode ("1" / "配送") and no shop coupon. It then stores its
     * computed fee. The mode must be set before setDF runs, because setDF reads it.
     */
    private void setShoppingTrolleyInfos() {
        shoppingTrolleyInfos = (List<ShoppingTrolleyInfo>) IntentUtils.getSerializable(XDDActivity.this, "shoppingTrolleyInfos");
        for (int i = 0; i < shoppingTrolleyInfos.size(); i++) {
            shoppingTrolleyInfos.get(i).setPeiSongFangShiId("1");
            shoppingTrolleyInfos.get(i).setPeiSongFangShi("配送");
            shoppingTrolleyInfos.get(i).setYhqText("不使用优惠券");
            shoppingTrolleyInfos.get(i).setRealDfMoney(setDF(i));
        }
    }

    /**
     * The fee is 0 when the shop's base fee is 0 or its mode is "自提". Otherwise satisfyType
     * decides: 1 always charges, 2 waives at a subtotal of at least satisfyMoney, 3 waives at an
     * item count of at least satisfyNum, and 4 waives when either holds. Any other type leaves 0.
     * Example: fee 8, type 2, threshold 50 gives 0 for a subtotal of 60 and 8 for a subtotal of
     * 40.
     */
    private double setDF(int position) {
        double money = 0;
        double dfMoney = shoppingTrolleyInfos.get(position).getDeliveryMoney();
        if (shoppingTrolleyInfos.get(position).getDeliveryMoney() != 0) {
            if (shoppingTrolleyInfos.get(position).getPeiSongFangShi().equals("自提")) {
                money = 0;
            } else {
                switch (shoppingTrolleyInfos.get(position).getSatisfyType()) {
                    case 1:
                        money = dfMoney;
                        break;
                    case 2:
                        if (getDdMoney(position) >= shoppingTrolleyInfos.get(position).getSatisfyMoney()) {
                            money = 0;
                        } else {
                            money = dfMoney;
                        }
                        break;
                    case 3:
                        if (allNumber(position) >= shoppingTrolleyInfos.get(position).getSatisfyNum()) {
                            money = 0;
                        } else {
                            money = dfMoney;
                        }
                        break;
                    case 4:
                        if (getDdMoney(position) >= shoppingTrolleyInfos.get(position).getSatisfyMoney() || allNumber(position) >= shoppingTrolleyInfos.get(position).getSatisfyNum()) {
                            money = 0;
                        } else {
                            money = dfMoney;
                        }
                        break;
                }
            }
        } else {
            money = 0;
        }
        return money;
    }

    /**
     * Sums the quantities of every goods line in the shop at this position.
     */
    private int allNumber(int position) {
        int num = 0;
        for (ShoppingListInfo shoppingListInfo : shoppingTrolleyInfos.get(position).getShoppingListInfoList()) {
            num += shoppingListInfo.getNumber();
        }
        return num;
    }

    /**
     * Subtotal of one shop as the sum of number times price. Example: 2 × 12.5 plus 1 × 5 gives
     * 30.
     */
    private double getDdMoney(int position) {
        double ddprice = 0;
        for (int i = 0; i < shoppingTrolleyInfos.get(position).getShoppingListInfoList().size(); i++) {
            ddprice += shoppingTrolleyInfos.get(position).getShoppingListInfoList().get(i).getNumber() * shoppingTrolleyInfos.get(position).getShoppingListInfoList().get(i).getPrice();
        }
        return ddprice;
    }

    private View setHeadView() {
        // Inflated against rv_xdd for layout params but not attached, so the header wrapper can
        // place it itself.
        View headView = LayoutInflater.from(XDDActivity.this).inflate(R.layout.head_xdd, rv_xdd, false);
        tv_name = (TextView) headView.findViewById(R.id.tv_name);
        tv_phone = (TextView) headView.findViewById(R.id.tv_phone);
        tv_address = (TextView) headView.findViewById(R.id.tv_address);
        tv_select_address = (TextView) headView.findViewById(R.id.tv_select_address);
        // Both the select link and the whole header open the address picker with request code 0,
        // which onActivityResult handles.
        tv_select_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(XDDActivity.this, HarvestAddressActivity.class);
                intent.putExtra("isXD", true);
                startActivityForResult(intent, 0);
            }
        });
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(XDDActivity.this, HarvestAddressActivity.class);
                intent.putExtra("isXD", true);
                startActivityForResult(intent, 0);
            }
        });
        return headView;
    }

    private View setHeadCouponView() {
        View headView = LayoutInflater.from(XDDActivity.this).inflate(R.layout.head_xdd_coupon, rv_xdd, false);
        tv_yhq_price = (TextView) headView.findViewById(R.id.tv_yhq_price);
        // Every tap fetches the coupon list again; the popup opens only if the server returns
        // coupons.
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getTYResult();
            }
        });
        return headView;
    }

    /**
     * Called after the default address loads and after an address is picked. The select link is
     * hidden once an address is shown.
     */
    private void setHeadData() {
        tv_name.setText("收货人：" + name);
        tv_phone.setText(phone);
        tv_address.setText("收获地址：" + address);
        tv_select_address.setVisibility(View.GONE);
    }

    /**
     * Preselects the popup row whose text, rebuilt from yh and manjian, equals the current label,
     * and returns true on a match. When the label reads "不使用优惠券", it selects the last row, which
     * is the blank entry that getTYResult appends.
     */
    private boolean isSame() {
        if (!(tv_yhq_price.getText().toString().equals("不使用优惠券"))) {
            for (int i = 0; i < couponList.size(); i++) {
                String name = "省" + couponList.get(i).getYh() + "元:满" + couponList.get(i).getManjian() + "减" + couponList.get(i).getYh() + "元";
                if (name.equals(tv_yhq_price.getText().toString().trim())) {
                    couponAdapter.setDefSelect(i);
                    return true;
                }
            }
        } else {
            couponAdapter.setDefSelect(couponList.size() - 1);
        }
        return false;
    }

    /**
     * A new popup and adapter are built over couponList each time it opens. isSame must run after
     * the adapter is created so the current choice can be highlighted.
     */
    private void showCouponPopupWindow() {
        View popup = LayoutInflater.from(XDDActivity.this).inflate(R.layout.popup_coupon, null);
        Button btn_cancel = (Button) popup.findViewById(R.id.btn_cancel);
        rv_coupon = (RecyclerView) popup.findViewById(R.id.rv_coupon);
        ManageUtils.setVerticalManage(rv_coupon, LinearLayoutManager.VERTICAL);
        couponAdapter = new CouponAdapter(XDDActivity.this, couponList);
        isSame();
        rv_coupon.setAdapter(couponAdapter);
        couponAdapter.setOnItemListener(new CouponAdapter.OnItemListener() {
            @Override
            public void onClick(View v, int pos, YHQInfo projectc) {
                // The row is highlighted at once. The choice is applied 300 ms later through the
                // handler, because a TimerTask runs off the main thread and the views may only be
                // changed on it.
                couponAdapter.setDefSelect(pos);
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        Message message = handler.obtainMessage();
                        message.what = 1;
                        message.arg1 = pos;
                        handler.sendMessage(message);
                    }
                }, 300);
            }
        });
        btn_cancel.setOnClickListener(this);
        // Integer division: a 1920-pixel screen gives 1920 / 5 * 4 = 1536.
        int height = WindowManagerUtils.getHeight(XDDActivity.this) / 5 * 4;
        couponPopupWindow = new PopupWindow(popup, ViewGroup.LayoutParams.MATCH_PARENT, height);
        // Dims the current activity's window to alpha 0.4 while the popup shows; the dismiss
        // listener sets it back to 1.
        WindowManager.LayoutParams lp = ActivityManager.getInstance().currentActivity().getWindow().getAttributes();
        lp.alpha = 0.4f;
        ActivityManager.getInstance().currentActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ActivityManager.getInstance().currentActivity().getWindow().setAttributes(lp);
        couponPopupWindow.setTouchable(true);
        couponPopupWindow.setFocusable(true);
        couponPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Focusable, outside-touchable and a background drawable together let a touch outside the
        // popup close it.
        couponPopupWindow.setOutsideTouchable(true);
        couponPopupWindow.update();
        couponPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = ActivityManager.getInstance().currentActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                ActivityManager.getInstance().currentActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                ActivityManager.getInstance().currentActivity().getWindow().setAttributes(lp);
            }
        });
        couponPopupWindow.showAtLocation(popup, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Message 1 carries the chosen row index in arg1. It records the coupon id and its amount, and
     * a null or empty yh (the blank "no coupon" row) resets the amount to 0. Both labels are then
     * refreshed. Returning false lets the Handler's own handleMessage run as well.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    couponPopupWindow.dismiss();
                    tv_yhq_price.setText(couponList.get(msg.arg1).getAllText());
                    couponID = couponList.get(msg.arg1).getId();
                    if (couponList.get(msg.arg1).getYh() != null && !couponList.get(msg.arg1).getYh().equals("")) {
                        tydpCouponMoney = Double.parseDouble(couponList.get(msg.arg1).getYh());
                    } else {
                        tydpCouponMoney = 0.00;
                    }
                    tv_coupon.setText(df.format(setAllCouponMoney()) + "\t\t已抵扣积分" + df.format(setAllIntegral()));
                    tv_all_money.setText(df.format(setAllMoney()));
                    break;
            }

            return false;
        }
    });

    /**
     * Builds one Shop per cart entry, with its shop and general coupon ids, remark, delivery mode,
     * fee and points, and one Goods per line with its specs. Numbers are turned into strings by
     * concatenation. The top level carries the uid, addressId and the general coupon id.
     */
    private OrderJson setOrder(List<ShoppingTrolleyInfo> shoppingTrolleyInfoList) {
        List<OrderJson.Shop> shopList = new ArrayList<>();
        for (int i = 0; i < shoppingTrolleyInfoList.size(); i++) {
            OrderJson.Shop shop = new OrderJson.Shop();
            shop.setShopid(shoppingTrolleyInfoList.get(i).getShopID());
            shop.setDpyhqid(shoppingTrolleyInfoList.get(i).getYhq());
            shop.setComhqid(shoppingTrolleyInfoList.get(i).getComyhq());
            shop.setBeizhu(shoppingTrolleyInfoList.get(i).getRemark());
            shop.setPeisong(shoppingTrolleyInfoList.get(i).getPeiSongFangShi());
            shop.setPeisongfei("" + (shoppingTrolleyInfoList.get(i).getRealDfMoney()));
            shop.setShopName(shoppingTrolleyInfoList.get(i).getShopName());
            shop.setDdScore("" + (shoppingTrolleyInfoList.get(i).getDdScore()));
            List<OrderJson.Shop.Goods> goodsList = new ArrayList<>();
            for (int j = 0; j < shoppingTrolleyInfoList.get(i).getShoppingListInfoList().size(); j++) {
                OrderJson.Shop.Goods goods = new OrderJson.Shop.Goods();
                goods.setGoodsid(shoppingTrolleyInfoList.get(i).getShoppingListInfoList().get(j).getId());
                goods.setNumber("" + shoppingTrolleyInfoList.get(i).getShoppingListInfoList().get(j).getNumber());
                goods.setPrice("" + shoppingTrolleyInfoList.get(i).getShoppingListInfoList().get(j).getPrice());
                goods.setGuigeId1(shoppingTrolleyInfoList.get(i).getShoppingListInfoList().get(j).getJtGuigeId1());
                goods.setGuigeId2(shoppingTrolleyInfoList.get(i).getShoppingListInfoList().get(j).getJtGuigeId2());
                goods.setGuigeName1(shoppingTrolleyInfoList.get(i).getShoppingListInfoList().get(j).getJtGuigeName1());
                goods.setGuigeName2(shoppingTrolleyInfoList.get(i).getShoppingListInfoList().get(j).getJtGuigeName2());
                goods.setUrl(shoppingTrolleyInfoList.get(i).getShoppingListInfoList().get(j).getUrl());
                goods.setGoodName(shoppingTrolleyInfoList.get(i).getShoppingListInfoList().get(j).getName());
                goodsList.add(goods);
            }
            shop.setGoodsList(goodsList);
            shopList.add(shop);
        }
        OrderJson orderJson = new OrderJson();
        orderJson.setUid(""+SharedPreferencesUtils.getUid(XDDActivity.this));
        orderJson.setShopList(shopList);
        orderJson.setAddressId(addressId);
        orderJson.setTyyhqid(couponID);
        Log.e("json", gson.toJson(orderJson));
        return orderJson;
    }

    private HashMap<String, String> setOrderBody() {
        HashMap<String, String> body = new HashMap<>();
        // The whole order goes to the server as one JSON string under "json", with actiontype
        // "add".
        body.put("json", gson.toJson(setOrder(shoppingTrolleyInfos)));
        body.put("actiontype", "add");


        Log.e("bodyorder", "" + body.toString());
        return body;
    }

    private HashMap<String, String> setBody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("uid", ""+SharedPreferencesUtils.getUid(XDDActivity.this));
        return body;
    }

    /**
     * Every order number is sent on as a JSON array string. The first one, with quotes stripped,
     * is passed separately for payment.
     */
    private void getResult() {
        APIUtil.getResult("mall_order", setOrderBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("mall_order", gson.toJson(response.body()));
                OrderXBean orderXBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<OrderXBean>() {
                }.getType());
                List<String> orderNumbers = orderXBean.getMsg().getOrder_number();
                order = gson.toJson(orderNumbers);
                cost = orderXBean.getMsg().getCost();
                String aLiOrderString = gson.toJson(orderNumbers.get(0)).replace("\"", "");
                Bundle bundle = new Bundle();
                bundle.putString("order", order);
                bundle.putString("aLiOrderString", aLiOrderString);
                bundle.putString("cost", cost);
                // Formatting and then parsing rounds the total to two decimals, for example 25.456
                // becomes 25.46.
                bundle.putDouble("allMoney", Double.parseDouble(df.format(setAllMoney())));
                bundle.putBoolean("isWM", false);
                bundle.putInt("is_fpd", orderXBean.getMsg().getIs_fpd());
                // Cart rows are deleted before the payment screen opens, so they are gone even if
                // payment is not completed.
                delShoppingTrolleyInfo();
                IntentUtils.startActivity(PaymentXActivity.class, bundle);
                // The button is disabled in onClick and re-enabled here, in error and in failure.
                tv_btn.setEnabled(true);



            }

            @Override
            public void error(Response<Object> response) {
                Log.e("order", gson.toJson(response.body()));
                tv_btn.setEnabled(true);

            }

            @Override
            public void failure(Throwable t) {
                Log.e("order", String.valueOf(t.getMessage()));
                tv_btn.setEnabled(true);

            }

            @Override
            public void jsonFail(Exception e) {
                Log.e("order", String.valueOf(e.getMessage()));
            }
        });
    }

    /**
     * Removes each ordered line from the local cart database, matched by uid, shop id, goods id
     * and both spec ids.
     */
    private void delShoppingTrolleyInfo() {
        for (int i = 0; i < shoppingTrolleyInfos.size(); i++) {
            for (int j = 0; j < shoppingTrolleyInfos.get(i).getShoppingListInfoList().size(); j++) {
                DBHelper.delShoppingTrolley("" + SharedPreferencesUtils.getUid(XDDActivity.this), shoppingTrolleyInfos.get(i).getShopID(), shoppingTrolleyInfos.get(i).getShoppingListInfoList().get(j).getId(), shoppingTrolleyInfos.get(i).getShoppingListInfoList().get(j).getJtGuigeId1(), shoppingTrolleyInfos.get(i).getShoppingListInfoList().get(j).getJtGuigeId2());
            }
        }
    }

    private void getAddressResult() {
        APIUtil.getResult("default_address", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("default_address", gson.toJson(response.body()));
                DefaultAddressBean defaultAddressBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<DefaultAddressBean>() {
                }.getType());
                // A null msg leaves addressId null, so submitting keeps asking for an address.
                if (defaultAddressBean.getMsg() != null) {
                    name = defaultAddressBean.getMsg().getContactname();
                    addressId = defaultAddressBean.getMsg().getId();
                    // The city and street are joined with no separator.
                    address = defaultAddressBean.getMsg().getCity() + defaultAddressBean.getMsg().getAddress();
                    phone = defaultAddressBean.getMsg().getPhone();
                    setHeadData();
                }
            }

            @Override
            public void error(Response<Object> response) {
                // On a server error, shows the select link so an address can be chosen by hand.
                tv_select_address.setVisibility(View.VISIBLE);
            }

            @Override
            public void failure(Throwable t) {

            }

            @Override
            public void jsonFail(Exception e) {

            }
        });
    }

    private HashMap<String, String> tyBody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("uid", ""+SharedPreferencesUtils.getUid(XDDActivity.this));
        // The coupon query uses the raw goods subtotal, not the total after deductions or fees.
        body.put("price", ""+allMoney);
        return body;
    }

    private void getTYResult() {
        APIUtil.getResult("current_get_envelope", tyBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                // The list is cleared first so repeated taps do not pile up entries.
                couponList.clear();
                Log.e("current_get_envelope", gson.toJson(response.body()));
                YHQBean yhqBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<YHQBean>() {
                }.getType());
                if (yhqBean.getMsg().size() != 0) {
                    for (int i = 0; i < yhqBean.getMsg().size(); i++) {
                        YHQInfo yhqInfo = new YHQInfo.Builder()
                                .setId(yhqBean.getMsg().get(i).getId())
                                .setManjian(yhqBean.getMsg().get(i).getFull())
                                .setYh(yhqBean.getMsg().get(i).getAmount()).build();
                        couponList.add(yhqInfo);
                    }
                    // The blank entry appended last stands for "no coupon"; picking it sets the
                    // amount to 0 in the handler.
                    couponList.add(new YHQInfo.Builder().build());
                    showCouponPopupWindow();
                } else {
                    ToastUtil.showText(XDDActivity.this, "您没有通用优惠券");
                }
            }

            @Override
            public void error(Response<Object> response) {
                ToastUtil.showText(XDDActivity.this, "您没有通用优惠券");
            }

            @Override
            public void failure(Throwable t) {

            }

            @Override
            public void jsonFail(Exception e) {

            }
        });
    }

    private HashMap<String, String> setIntegralBody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("uid", ""+SharedPreferencesUtils.getUid(XDDActivity.this));
        return body;
    }

    private void getIntegralResult() {
        APIUtil.getResult("user_score", setIntegralBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                try {
                    JSONObject jsonObject = new JSONObject(gson.toJson(response.body()));
                    // Both fields take the same server value. On a JSONException they keep their
                    // earlier values, which start at 0.
                    allIntegral = jsonObject.getInt("msg");
                    originalAllIntegral = jsonObject.getInt("msg");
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // Only a successful pick from the address screen (request code 0) updates the
                // address; a cancel keeps the old one.
                if (resultCode == RESULT_OK) {
                    name = data.getStringExtra("name");
                    phone = data.getStringExtra("phone");
                    address = data.getStringExtra("address");
                    addressId = data.getStringExtra("addressId");
                    Log.e("addressId",addressId+"222");
                    setHeadData();
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                couponPopupWindow.dismiss();
                break;
            case R.id.tv_btn:
                // The button stays disabled while the order request is in flight, which blocks
                // double submission. Without an address, a dialog offers to open the picker
                // instead.
                if (addressId != null) {
                    tv_btn.setEnabled(false);
                    getResult();
                } else {
                    new AlertDialog.Builder(XDDActivity.this)
                            .setTitle("请先填写收货地址")
                            .setPositiveButton("填写", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    Intent intent = new Intent(XDDActivity.this, HarvestAddressActivity.class);
                                    intent.putExtra("isXD", true);
                                    startActivityForResult(intent, 0);
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    }).show();
                }
                break;
        }
    }

    /**
     * US symbols keep the decimal separator a dot. This matters because allDf and getResult parse
     * the formatted text with Double.parseDouble.
     */
    DecimalFormat df = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));

    @Override
    public void setNumber(int number) {
        // Uses the price of the first line of the first shop only and replaces allMoney with price
        // times quantity. Example: 19.9 × 3 gives 59.7.
        Double price = shoppingTrolleyInfos.get(0).getShoppingListInfoList().get(0).getPrice();
        allMoney = price * number;
        shoppingTrolleyInfos.get(0).setDdPrice(""+allMoney);
        tv_all_money.setText(df.format(setAllMoney()));
    }

    /**
     * Sum of the shop coupon amounts over every shop position seen so far.
     */
    private double setCouponMoney() {
        double couponMoney = 0.00;
        for (Iterator iter = couponMap.keySet().iterator(); iter.hasNext(); ) {
            int key = (int) iter.next();
            couponMoney += couponMap.get(key);
        }
        return couponMoney;
    }

    /**
     * Sum of the points deducted across all shop positions.
     */
    private int setAllIntegral() {
        int allIntegral = 0;
        for (Iterator iter = integralMap.keySet().iterator(); iter.hasNext(); ) {
            int key = (int) iter.next();
            allIntegral += integralMap.get(key);
        }
        return allIntegral;
    }


    private double setAllMoney() {
        // Example: allMoney 100, shop coupons 5 and points 20 leave 75, so a general coupon of 10
        // stays 10. Adding fees of 8 gives 100 − 10 − 5 − 20 + 8 = 73.
        return allMoney - setTydpCouponMoney(tydpCouponMoney) - setCouponMoney() - setAllIntegral()+allDf();
    }

    private double setAllCouponMoney() {
        // The amount shown in tv_coupon: the clamped general coupon plus all shop coupons.
        return setTydpCouponMoney(tydpCouponMoney) + setCouponMoney();
    }

    private double allDf() {
        double money = 0.00;
        for (ShoppingTrolleyInfo shoppingTrolleyInfo : shoppingTrolleyInfos) {
            money+=shoppingTrolleyInfo.getRealDfMoney();
        }
        // Rounds the fee sum to two decimals. It also rewrites tv_df, so every total recompute
        // refreshes the fee label.
        money = Double.parseDouble(df.format(money));
        LogUtil.e("moneyssssss"+money);
        tv_df.setText("配送费"+money);
        return money;
    }

    @Override
    public void setCouponMoney(double money, int position) {
        // Overwrites this shop's coupon amount, then refreshes both labels.
        couponMap.put(position, money);
        tv_coupon.setText(df.format(setAllCouponMoney()) + "\t\t已抵扣积分" + df.format(setAllIntegral()));
        tv_all_money.setText(df.format(setAllMoney()));
    }

    @Override
    public void setIntegral(int integral, int position) {
        integralMap.put(position, integral);
        tv_coupon.setText(df.format(setAllCouponMoney()) + "\t\t已抵扣积分" + df.format(setAllIntegral()));
        tv_all_money.setText(df.format(setAllMoney()));
        // Example: with 500 points from the server and shops deducting 100 and 50, the points
        // still free are 350.
        allIntegral = originalAllIntegral - setAllIntegral();
    }

    @Override
    public void setDfMoney(double money, int position) {
        // Ignores its arguments; the total is rebuilt from the realDfMoney already stored on each
        // shop.
        tv_all_money.setText(df.format(setAllMoney()));
    }


}
