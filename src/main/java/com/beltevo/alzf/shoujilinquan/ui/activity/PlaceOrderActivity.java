/*
 * Builds and submits a shopping-cart order for one shop. It reads the cart items, the shop details
 * and the promotion settings from the launching intent's "bundle" extra, and reads stored amounts
 * through IntentUtils. It fills a list whose header holds the address and remark views and whose
 * footer holds the charges and total. Tab 0 is delivery to a saved address and tab 1 is pickup at
 * the shop with a contact phone. Each tab change recomputes the total from the stored base sum.
 * The place-order button posts the cart to "shopcartorders", opens the payment screen and clears
 * the cart for this shop.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.PlaceOrderAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.PlaceOrderInfo;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.ShopProduct;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.DefaultAddressBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.ShoppingJsonBean;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.DBHelper;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.PhoneUtils;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class PlaceOrderActivity extends BaseActvity implements View.OnClickListener {

    private String shopid;
    String shopName;
    String shopUrl;
    private TextView tv_sum;
    private LinearLayout ll_packing_charges;
    private LinearLayout ll_delivery_cost;
    private LinearLayout ll_money_off;
    private TextView tv_packing_charges;
    private TextView tv_delivery_cost;
    private TextView tv_money_off;
    private double bagCost;
    private List<ShopProduct> shopProductList = new ArrayList<>();
    private TextView tv_name;
    private TextView tv_phone;
    private TextView tv_address;
    private TextView tv_select;
    private String userName;
    private String phone;
    private String address;
    private TextView tv_shop_name;
    private ImageView iv_shop;
    private PlaceOrderAdapter adapter;
    private List<PlaceOrderInfo> placeOrderInfoList = new ArrayList<>();
    String imageUrl;
    String name;
    String remark;
    double money;
    int number;
    Gson gson = new Gson();
    @BindView(R.id.lv_place_order)
    ListView lv_place_order;
    @BindView(R.id.btn_place_order)
    Button btn_place_order;
    private RelativeLayout rv_address;
    private RelativeLayout rl_shop_address;
    private String addressId;
    @BindView(R.id.toolbar)
    MyToolbar toolbar;

    private TextView tv_jian_zhe1;
    private TextView tv_jian_zhe2;
    /**
     * Delivery fee added to the total; the pickup tab sets it to 0 and the delivery tab reloads it
     * from storage.
     */
    private double distributionMoney;
    private String controlcontents;
    private double controlcontent;
    private double mjlimitcost;
    private String names;
    private String mjlimitcosts;
    private String limitzhekoucosts;
    /**
     * Only 1 turns on the promotion logic in setSum.
     */
    private int status;
    private String controltypes;
    private CheckBox cb_pay;
    private CheckBox cb_invoice;
    /**
     * Only 1 shows the delivery/pickup tabs and loads the shop's pickup address.
     */
    private int extract;
    private TextView tv_shop_address;
    private EditText et_consignee_phone;
    String shopPhone;
    private EditText et_remark;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    /**
     * Fulfilment mode sent as "type": 0 delivery to addressId, 1 pickup with shopPhone.
     */
    int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_order);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        toolbar.setMainTitle("购物车下单").setLeftImage(R.drawable.back).setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        // Every read below assumes the intent carries a "bundle" extra; a missing one throws a
        // NullPointerException here.
        shopProductList = (List<ShopProduct>) intent.getBundleExtra("bundle").getSerializable("product");
        shopid = intent.getBundleExtra("bundle").getString("shopid");
        shopName = intent.getBundleExtra("bundle").getString("shopName");
        shopUrl = intent.getBundleExtra("bundle").getString("shopUrl");
        bagCost = IntentUtils.getDouble(PlaceOrderActivity.this, "bagCost");
        extract =  IntentUtils.getInt(PlaceOrderActivity.this, "extract");
        status =  IntentUtils.getInt(PlaceOrderActivity.this, "status");
        names = intent.getBundleExtra("bundle").getString("names");

        mjlimitcosts = intent.getBundleExtra("bundle").getString("mjlimitcosts");//金额

        limitzhekoucosts = intent.getBundleExtra("bundle").getString("limitzhekoucosts");
        controltypes = intent.getBundleExtra("bundle").getString("controltypes");
        controlcontents = intent.getBundleExtra("bundle").getString("controlcontents");
        // Header and footer must be inflated before initData, which writes shop, fee and total
        // values into their views.
        lv_place_order.addHeaderView(setHeadView());
        lv_place_order.addFooterView(setFootView());
        initData();
        // The adapter gets the list that initData has just filled.
        adapter = new PlaceOrderAdapter(placeOrderInfoList, this);
        lv_place_order.setAdapter(adapter);
        btn_place_order.setOnClickListener(this);

        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 (delivery) reloads the stored fee and hides the shop address; tab 1
                // (pickup) zeroes the fee and shows it. The total is then recomputed in either
                // case.
                if (tab.getPosition()==0){

                    distributionMoney = IntentUtils.getDouble(PlaceOrderActivity.this, "distributionMoney");
                    rl_shop_address.setVisibility(View.GONE);
                    type = 0;
                } else if (tab.getPosition()==1) {
                    distributionMoney = 0;
                    rl_shop_address.setVisibility(View.VISIBLE);
                    type = 1;
                }
                setAllMoney();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The default address is requested on every start; the shop address is requested only when
        // pickup is offered.
        getAddressResult();
        if (extract==1){
            getShopAddress();
        }
    }

    /**
     * Inflates the list header and keeps its views in fields for later updates. Tapping the
     * address block or the "select" text opens HarvestAddressActivity for request code 0, whose
     * result lands in onActivityResult.
     */
    private View setHeadView() {
        View headView = LayoutInflater.from(this).inflate(R.layout.head_place_order, null);
        tv_name = (TextView) headView.findViewById(R.id.tv_name);
        tv_phone = (TextView) headView.findViewById(R.id.tv_phone);
        tv_address = (TextView) headView.findViewById(R.id.tv_address);
        tv_select = (TextView) headView.findViewById(R.id.tv_select);
        rv_address = (RelativeLayout) headView.findViewById(R.id.rv_address);
        tv_shop_name = (TextView) headView.findViewById(R.id.tv_shop_name);
        et_remark = (EditText) headView.findViewById(R.id.et_remark);
        iv_shop = (ImageView) headView.findViewById(R.id.iv_shop);
        rl_shop_address = (RelativeLayout) headView.findViewById(R.id.rl_shop_address);
        tv_shop_address = (TextView) headView.findViewById(R.id.tv_shop_address);
        et_consignee_phone = (EditText) headView.findViewById(R.id.et_consignee_phone);
        rv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PlaceOrderActivity.this, HarvestAddressActivity.class);
                intent.putExtra("isXD", true);
                intent.putExtra("isWM", true);
                intent.putExtra("shop_id",shopid);
                startActivityForResult(intent, 0);
            }
        });
        tv_select.setOnClickListener(this);

        return headView;
    }

    /**
     * Inflates the footer holding the packing, delivery and discount rows, the total and the two
     * checkboxes.
     */
    private View setFootView() {
        View footView = LayoutInflater.from(this).inflate(R.layout.foot_place_order, null);
        tv_packing_charges = (TextView) footView.findViewById(R.id.tv_packing_charges);
        tv_delivery_cost = (TextView) footView.findViewById(R.id.tv_delivery_cost);
        tv_money_off = (TextView) footView.findViewById(R.id.tv_money_off);
        tv_jian_zhe1 = (TextView) footView.findViewById(R.id.tv_jian_zhe1);
        tv_jian_zhe2 = (TextView) footView.findViewById(R.id.tv_jian_zhe2);
        ll_packing_charges = (LinearLayout) footView.findViewById(R.id.ll_packing_charges);
        ll_delivery_cost = (LinearLayout) footView.findViewById(R.id.ll_delivery_cost);
        ll_money_off = (LinearLayout) footView.findViewById(R.id.ll_money_off);
        tv_sum = (TextView) footView.findViewById(R.id.tv_sum);
        cb_pay = (CheckBox) footView.findViewById(R.id.cb_pay);
        cb_invoice = (CheckBox) footView.findViewById(R.id.cb_invoice);
        return footView;
    }

    /**
     * Turns each ShopProduct into a PlaceOrderInfo row for the adapter, shows or hides the packing
     * row, loads the delivery fee and renders the first total.
     */
    private void initData() {
        tv_shop_name.setText(shopName);
        Picasso.with(this).load(shopUrl).placeholder(R.drawable.login_head).error(R.drawable.login_head).into(iv_shop);
        for (int i = 0; i < shopProductList.size(); i++) {
            imageUrl = shopProductList.get(i).getPicture();
            name = shopProductList.get(i).getGoods();
            Log.e("getMoney", gson.toJson(shopProductList));
            // Prices arrive as strings; a value that is not numeric throws NumberFormatException
            // and stops the screen from loading.
            money = Double.parseDouble(shopProductList.get(i).getPrice());
            number = shopProductList.get(i).getNumber();
            PlaceOrderInfo placeOrderInfo = new PlaceOrderInfo.Builder()
                    .setImageUrl(imageUrl)
                    .setName(name)
                    .setMoney(money)
                    .setNumber(number)
                    .build();
            placeOrderInfoList.add(placeOrderInfo);
        }

        // A packing cost of 0 hides its row; any other value is shown as stored.
        if (bagCost == 0) {
            ll_packing_charges.setVisibility(View.GONE);
        } else {
            tv_packing_charges.setText("￥" + bagCost);
        }

        if (extract==1){
            tab_layout.setVisibility(View.VISIBLE);

        }

        distributionMoney = IntentUtils.getDouble(PlaceOrderActivity.this, "distributionMoney");
        setAllMoney();
    }

    /**
     * Shows or hides the delivery row, then returns the discounted goods sum plus the delivery
     * fee. For example, 40 after discount plus 5 delivery gives 45, shown as "¥45.00". Because
     * setSum restarts from the stored sum each time, repeated calls from tab changes or submission
     * do not stack discounts.
     */
    private double setAllMoney() {
        if (distributionMoney == 0) {
            ll_delivery_cost.setVisibility(View.GONE);

        } else {
            ll_delivery_cost.setVisibility(View.VISIBLE);
            tv_delivery_cost.setText("￥" + distributionMoney);
        }
        double sum = setSum();
        sum += distributionMoney;
        DecimalFormat df = new DecimalFormat("######0.00");
        tv_sum.setText("¥" + df.format(sum));
        return sum;
    }

    /**
     * Starts from the stored goods sum and applies at most one promotion when status is 1. Type
     * "3" is a percentage discount above limitzhekoucosts and type "2" is a fixed reduction above
     * mjlimitcosts. Any other case hides the discount row.
     */
    private double setSum() {
        double sum = IntentUtils.getDouble(PlaceOrderActivity.this, "sum");

        Log.e("qian", sum + "========"+controlcontents);
        // Locale.US keeps "." as the decimal separator, so the formatted string below parses back
        // with Double.parseDouble.
        DecimalFormat df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));
        if (status == 1) {
            if ("3".equals(controltypes)) {
                // The threshold is compared with the goods sum before delivery; limitzhekoucosts
                // must parse as a number or this throws.
                if (sum >= Double.parseDouble(limitzhekoucosts)) {
                    tv_jian_zhe1.setText("折");
                    tv_jian_zhe2.setText(names + ":折扣优惠");

                    // controlcontents is the discount in percent; result is the share taken off
                    BigDecimal bigDecimal1 = new BigDecimal("1");
                    BigDecimal bigDecimal2 = new BigDecimal(""+Double.parseDouble(controlcontents) * 0.01);
                    String result = (bigDecimal1.subtract(bigDecimal2)).toString();

                    // Worked case: sum 40 and controlcontents "50" give result 0.5, a shown
                    // discount of 20.0 and a subtraction of df.format(20.0) = "20.00". The sum
                    // becomes 20.
                    double zheMoney = Double.parseDouble(result) * sum;
                    tv_money_off.setText("-￥" + zheMoney);
                    // The amount taken off is rounded to two decimals before it is subtracted.
                    sum -= Double.parseDouble(df.format((1 - (Double.parseDouble(controlcontents) * 0.01)) * sum));

                    Log.e("dddd",""+df.format(Double.parseDouble(controlcontents) * 0.01 * sum));
                    Log.e("dddd2",""+df.format((1 - (Double.parseDouble(controlcontents) * 0.01))* sum));
                    Log.e("dddd3",""+Double.parseDouble(controlcontents) * 0.01);
                    Log.e("dddd3",""+(1 - (Double.parseDouble(controlcontents) * 0.01))* sum);
                    Log.e("dddd4",""+result);
                } else {
                    ll_money_off.setVisibility(View.GONE);
                }
            } else if ("2".equals(controltypes)) {
                // mjlimitcosts must parse as a number when the type is "2".
                if (sum >= Double.parseDouble(mjlimitcosts)) {
                    tv_jian_zhe1.setText("减");
                    tv_jian_zhe2.setText(names + ":满减优惠");
                    // The stored controlcontent is what the row shows and what setJsonData sends;
                    // the subtraction below uses the bundle's controlcontents string.
                    controlcontent = IntentUtils.getDouble(PlaceOrderActivity.this, "controlcontent");
                    sum -= Double.parseDouble(controlcontents);


                    tv_money_off.setText("-￥" + controlcontent);
                } else {
                    ll_money_off.setVisibility(View.GONE);
                }
            }
        } else {
            ll_money_off.setVisibility(View.GONE);
        }

        return sum;
    }

    /**
     * Serialises the order as JSON: user id, shop, remark, bag cost, delivery fee, reduction and
     * total, plus one id/count entry per cart product. The remark comes from onClick, which reads
     * it before submission.
     */
    private String setJsonData() {
        int uid = SharedPreferencesUtils.getUid(this);
        ShoppingJsonBean shoppingJsonBean = new ShoppingJsonBean();
        List<ShoppingJsonBean.MsgBean> msgBeanList = new ArrayList<>();
        shoppingJsonBean.setUid("" + uid);
        shoppingJsonBean.setShopid(shopid);
        shoppingJsonBean.setRemark(remark);
        shoppingJsonBean.setBag_cost("" + bagCost);
        shoppingJsonBean.setDistributionMoney("" + distributionMoney);
        // controlcontent is set only by the full-reduction branch of setSum, so otherwise it sends
        // "0.0".
        shoppingJsonBean.setControlcontent(""+controlcontent);
        // setAllMoney also refreshes the total views as a side effect of building the body.
        shoppingJsonBean.setAllMoney(""+setAllMoney());
        for (int i = 0; i < shopProductList.size(); i++) {
            ShoppingJsonBean.MsgBean msgBean = new ShoppingJsonBean.MsgBean();
            msgBean.setGoodid(shopProductList.get(i).getId());
            msgBean.setGoodcount("" + shopProductList.get(i).getNumber());
            msgBeanList.add(msgBean);
        }
        shoppingJsonBean.setMsgBeanList(msgBeanList);
        return gson.toJson(shoppingJsonBean);
    }

    /**
     * Form body for "shopcartorders": the JSON goods list, the type, and either the pickup phone
     * (type 1) or the delivery address id (type 0).
     */
    private HashMap<String, String> setGoodBody() {
        HashMap<String, String> goodBody = new HashMap<>();
        goodBody.put("goodslist", setJsonData());
        goodBody.put("type",""+type);
        if (type == 1){
            goodBody.put("phone",shopPhone);
        }else if(type == 0){
            goodBody.put("addressid",addressId);
        }
        return goodBody;
    }

    /**
     * Posts the order. On success it opens PaymentXActivity with the recomputed total, the
     * server's "msg" as the order and its "cost", then deletes this user's cart rows for the shop
     * from the local database.
     */
    private void getGoodListResult() {
        setJsonData();
        Log.e("goodslist", gson.toJson(setGoodBody()));
        APIUtil.getResult("shopcartorders", setGoodBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("msg", gson.toJson(response.body()));
                // succeed, error and failure re-enable the button that onClick disabled before the
                // request.
                btn_place_order.setEnabled(true);
                try {
                    // The body is re-serialised with Gson so that org.json can read the "msg" and
                    // "cost" fields; if either is missing, the JSONException is only printed and
                    // no payment screen opens.
                    JSONObject jsonObject = new JSONObject(gson.toJson(response.body()));
                    Bundle bundle = new Bundle();
                    bundle.putDouble("allMoney", setAllMoney());
                    bundle.putString("order", jsonObject.getString("msg"));
                    bundle.putBoolean("isWM", true);
                    bundle.putString("cost",jsonObject.getString("cost"));
                    startActivity(PaymentXActivity.class, bundle);
                    DBHelper.delShoppingTrolleyBean("" + SharedPreferencesUtils.getUid(PlaceOrderActivity.this), shopid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(Response<Object> response) {
                btn_place_order.setEnabled(true);
                Log.e("msg", gson.toJson(response.body()));

            }

            @Override
            public void jsonFail(Exception e) {

            }

            @Override
            public void failure(Throwable t) {
                btn_place_order.setEnabled(true);
                Log.e("msg", String.valueOf(t.getMessage()));
            }

        });
    }
    /**
     * Valid only when the pickup phone field is non-empty and passes PhoneUtils.isMobileNO;
     * otherwise a toast explains the problem and false is returned.
     */
    private boolean isCheck() {
        boolean flag = false;
        if (et_consignee_phone.getText().length() == 0) {
            ToastUtil.showText(PlaceOrderActivity.this, "请输入电话号码");
        } else if (!PhoneUtils.isMobileNO(et_consignee_phone.getText().toString().trim())) {
            ToastUtil.showText(PlaceOrderActivity.this, "电话号码有误");
        }else {
            flag = true;
        }
        return flag;
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_place_order:
                remark = et_remark.getText().toString();
                // Delivery requires an address id from the default-address lookup or the address
                // picker. Pickup requires a valid phone, which is stored in shopPhone before the
                // request.
                if (type== 0){
                    if (addressId!=null) {
                        // Disabling first blocks repeated submissions while a request is pending.
                        btn_place_order.setEnabled(false);
                        getGoodListResult();
                    }else ToastUtil.showText(PlaceOrderActivity.this,"请选择地址");
                }else if (type==1){
                    if (isCheck()){
                        btn_place_order.setEnabled(false);
                        shopPhone = et_consignee_phone.getText().toString().trim();
                        getGoodListResult();
                    }
                }
                break;
            case R.id.tv_select:
                Intent intent = new Intent(PlaceOrderActivity.this, HarvestAddressActivity.class);
                intent.putExtra("isXD", true);
                intent.putExtra("isWM", true);
                intent.putExtra("shop_id",shopid);
                startActivityForResult(intent, 0);
                break;
        }
    }

    /**
     * Copies userName, phone and address into the header; both the default-address response and
     * the picker result call it.
     */
    private void setHeadData() {
        tv_name.setText("收货人：" + userName);
        tv_phone.setText(phone);
        tv_address.setText("收获地址：" + address);
    }

    private HashMap<String, String> setBody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("uid", "" + SharedPreferencesUtils.getUid(this));
        body.put("shop_id", shopid);
        return body;
    }
    /**
     * Loads the user's default address for this shop. Only a distance of 0 fills the header and
     * sets addressId. Any other distance shows the "select" prompt, so the user has to pick an
     * address before a delivery order can be placed.
     */
    private void getAddressResult() {
        APIUtil.getResult("default_address", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("default_address", gson.toJson(response.body()));
                DefaultAddressBean defaultAddressBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<DefaultAddressBean>() {
                }.getType());
                // A null msg leaves the views and addressId unchanged.
                if (defaultAddressBean.getMsg() != null) {
                    if (defaultAddressBean.getMsg().getDistance()==0) {
                        tv_select.setVisibility(View.GONE);
                        rv_address.setVisibility(View.VISIBLE);
                        userName = defaultAddressBean.getMsg().getContactname();
                        addressId = defaultAddressBean.getMsg().getId();
                        address = defaultAddressBean.getMsg().getCity() + defaultAddressBean.getMsg().getAddress();
                        phone = defaultAddressBean.getMsg().getPhone();
                        setHeadData();
                    }else {
                        tv_select.setVisibility(View.VISIBLE);
                        rv_address.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void error(Response<Object> response) {

            }

            @Override
            public void jsonFail(Exception e) {

            }

            @Override
            public void failure(Throwable t) {

            }
        });
    }
    private HashMap<String,String> setShopAddress() {
        HashMap<String, String> body = new HashMap<>();
        body.put("shopid",shopid);
        return body;
    }
    /**
     * Fetches the shop's pickup address text from "get_shop_address" and pre-fills the pickup
     * phone with the user's stored phone.
     */
    private void getShopAddress() {
        APIUtil.getResult("get_shop_address", setShopAddress(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                try {
                    JSONObject jsonObject = new JSONObject(gson.toJson(response.body()));
                    String msg = jsonObject.getString("msg");
                    tv_shop_address.setText(msg);
                    et_consignee_phone.setText(SharedPreferencesUtils.getPhone(PlaceOrderActivity.this));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(Response<Object> response) {

            }

            @Override
            public void jsonFail(Exception e) {

            }

            @Override
            public void failure(Throwable t) {

            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (resultCode == -1) {
                    userName = data.getStringExtra("name");
                    phone = data.getStringExtra("phone");
                    address = data.getStringExtra("address");
                    addressId = data.getStringExtra("addressId");
                    rv_address.setVisibility(View.VISIBLE);
                    tv_select.setVisibility(View.GONE);
                    setHeadData();
                }
                break;
        }
    }
}
