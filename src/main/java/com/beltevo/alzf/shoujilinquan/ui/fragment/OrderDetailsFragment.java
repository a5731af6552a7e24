/*
 * Shows one order's details in a ListView with a header (shop name) and a footer (fees, total,
 * order info, delivery contact and two buttons), then asks the "orderDetails" API for the order
 * using the stored user id and the order id. The success callback turns the goods into
 * OrderDetailsAdapter rows and fills the header and footer views. It also stores the shop id,
 * phones and total that the click handlers read later. The order id is taken from the hosting
 * OrderActivity in onAttach, so it is in place before the request body is built.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.OrderDetailsAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseFrament;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.OrderDetailsInfo;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.OrderDetailsBean;
import com.beltevo.alzf.shoujilinquan.ui.activity.FeedbackActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.OrderActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.OrderFoodActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.RefundActivity;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class OrderDetailsFragment extends BaseFrament implements View.OnClickListener {
    @BindView(R.id.lv_order_details)
    ListView lv_order_details;
    /**
     * Set to the host activity in onActivityCreated; setHeadView, setFootView, setBody and the
     * adapter all use it, so they must run after that point.
     */
    Context context;
    /**
     * Handed to the adapter in initView; getResult only appends to this same list and then calls
     * notifyDataSetChanged.
     */
    private List<OrderDetailsInfo> orderDetailsInfoList = new ArrayList<>();
    /**
     * Assigned in setHeadView and setFootView, so they stay null until initView has run; the
     * response callback writes to them and depends on that order.
     */
    private TextView tv_shop_name, tv_packing_charges, tv_delivery_cost, tv_money_off, tv_allMoney,
            tv_order_number, tv_time, tv_payment, tv_order_name, tv_order_phone, tv_jian_zhe1, tv_jian_zhe2;
    private RelativeLayout rl_packing_charges, rl_delivery_cost, rl_money_off;
    private Button btn_refund, btn_again;
    private OrderDetailsAdapter adapter;
    /**
     * Filled from the response in getResult; shopid, phone, shopphone and allMoney are read later
     * by the click handlers, so they are null until a successful response has been handled.
     */
    private String shopName, orderNumber, time, payment, orangeNumber, ostaus = "", merchandiseName, phone, shopphone;
    String shopid;
    String orderid;
    /**
     * Request parameters kept as a field; setBody writes the same two keys each time, so calling
     * it again overwrites them instead of adding entries.
     */
    HashMap<String, String> body = new HashMap<>();
    private String allMoney;
    private int number;
    /**
     * Fee amounts from the response; a value of exactly 0 hides the matching footer row.
     */
    private double bagcost;
    private double shopcost;
    private double shopps;
    private double cxcost;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_details, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Used twice per response: to write the untyped body back to JSON and to parse that JSON into
     * OrderDetailsBean.
     */
    Gson gson = new Gson();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must be set before initView, because inflating the header and footer and creating the
        // adapter all use context.
        context = getActivity();
        APIUtil.init(context);
        initView();
        // Attached only after initView, since tv_order_phone is created inside setFootView; it
        // dials the courier or merchant phone taken from the response.
        tv_order_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                startActivity(dialIntent);
            }
        });
    }

    private void initView() {
        // Header and footer are added before setAdapter, which older Android versions require;
        // both helpers also assign the view fields that getResult fills.
        lv_order_details.addHeaderView(setHeadView());
        lv_order_details.addFooterView(setFootView());
        adapter = new OrderDetailsAdapter(orderDetailsInfoList, context);
        lv_order_details.setAdapter(adapter);
        // The request goes out last, once every view it writes to exists.
        getResult();
    }


    private View setHeadView() {
        // Inflated with the list as parent but not attached, so list layout params apply and
        // addHeaderView does the attaching.
        View headView = LayoutInflater.from(context).inflate(R.layout.head_order_details, lv_order_details, false);
        tv_shop_name = (TextView) headView.findViewById(R.id.tv_shop_name);
        // Tapping the shop name dials shopphone, which is only known after the response has been
        // handled.
        tv_shop_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + shopphone));
                startActivity(dialIntent);

            }
        });
        return headView;
    }

    private View setFootView() {
        View foodView = LayoutInflater.from(context).inflate(R.layout.foot_order_details, lv_order_details, false);
        tv_packing_charges = (TextView) foodView.findViewById(R.id.tv_packing_charges);//打包费
        tv_delivery_cost = (TextView) foodView.findViewById(R.id.tv_delivery_cost);//配送费
        tv_money_off = (TextView) foodView.findViewById(R.id.tv_money_off);
        tv_jian_zhe1 = (TextView) foodView.findViewById(R.id.tv_jian_zhe1);
        tv_jian_zhe2 = (TextView) foodView.findViewById(R.id.tv_jian_zhe2);
        tv_order_name = (TextView) foodView.findViewById(R.id.tv_order_name);
        tv_order_phone = (TextView) foodView.findViewById(R.id.tv_order_phone);
        rl_packing_charges = (RelativeLayout) foodView.findViewById(R.id.rl_packing_charges);
        rl_delivery_cost = (RelativeLayout) foodView.findViewById(R.id.rl_delivery_cost);
        rl_money_off = (RelativeLayout) foodView.findViewById(R.id.rl_money_off);
        tv_allMoney = (TextView) foodView.findViewById(R.id.tv_allMoney);

        tv_order_number = (TextView) foodView.findViewById(R.id.tv_order_number);
        tv_time = (TextView) foodView.findViewById(R.id.tv_time);
        tv_payment = (TextView) foodView.findViewById(R.id.tv_payment);
        btn_again = (Button) foodView.findViewById(R.id.btn_again);
        btn_refund = (Button) foodView.findViewById(R.id.btn_refund);
        // Both buttons go to this fragment's onClick, which tells them apart by view id.
        btn_again.setOnClickListener(this);
        btn_refund.setOnClickListener(this);
        return foodView;
    }

    /**
     * Puts the stored user id as a decimal string and the order id from onAttach into the shared
     * body map, and returns that same map.
     */
    private HashMap<String, String> setBody() {
        int uid = SharedPreferencesUtils.getUid(context);
        body.put("uid", uid + "");
        body.put("orderid", orderid);
        Log.e("bodysss", body.toString());
        return body;
    }

    /**
     * On success the screen is rebuilt from the response; the error, failure and jsonFail
     * callbacks are empty, so in those cases the list stays empty and the header and footer keep
     * their layout defaults.
     */
    private void getResult() {
        APIUtil.getResult("orderDetails", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("msg", gson.toJson(response.body()));
                // The body arrives as a plain Object, so it is serialized back to JSON and parsed
                // again into the typed bean.
                OrderDetailsBean orderDetailsBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<OrderDetailsBean>() {
                }.getType());
                // A response without msg leaves the screen as it is.
                if (orderDetailsBean.getMsg() != null) {
                    // Each goods entry becomes one row; cost and count arrive as strings and are
                    // parsed here, so a non-numeric value throws NumberFormatException before any
                    // view is filled.
                    for (int i = 0; i < orderDetailsBean.getMsg().getGoodslist().size(); i++) {
                        String goodsname = orderDetailsBean.getMsg().getGoodslist().get(i).getGoodsname();
                        double goodscost = Double.parseDouble(orderDetailsBean.getMsg().getGoodslist().get(i).getGoodscost());
                        int goodscount = Integer.parseInt(orderDetailsBean.getMsg().getGoodslist().get(i).getGoodscount());
                        OrderDetailsInfo orderDetailsInfo = new OrderDetailsInfo(goodsname, goodscount, goodscost);
                        orderDetailsInfoList.add(orderDetailsInfo);
                    }

                    allMoney = orderDetailsBean.getMsg().getAllcost() + "";
                    shopName = orderDetailsBean.getMsg().getShopname();
                    orderNumber = orderDetailsBean.getMsg().getDno();
                    orangeNumber = orderDetailsBean.getMsg().getSendoranges();
                    time = orderDetailsBean.getMsg().getAddtime();
                    // The payment method is fixed text (online payment) and is not read from the
                    // response.
                    payment = "在线支付";
                    shopid = orderDetailsBean.getMsg().getShopid();
                    phone = orderDetailsBean.getMsg().getPeisong_phone();
                    shopphone = orderDetailsBean.getMsg().getShopphone();
                    // my_order_type "0" labels the delivery as by a rider; "1" and every other
                    // value label it as by the merchant. In each branch the contact line is
                    // disabled only when both the delivery person and the phone are null.
                    if ("0".equals(orderDetailsBean.getMsg().getMy_order_type())) {
                        if ((orderDetailsBean.getMsg().getPeisong_user()) == null && (orderDetailsBean.getMsg().getPeisong_phone() == null)) {
                            tv_order_name.setText("骑手配送：暂无骑手");
                            tv_order_phone.setText("骑手电话：暂无联系电话");
                            tv_order_phone.setEnabled(false);
                        } else {
                            tv_order_name.setText("骑手配送：" + orderDetailsBean.getMsg().getPeisong_user());
                            tv_order_phone.setText("联系骑手");
                        }
                    } else if ("1".equals(orderDetailsBean.getMsg().getMy_order_type())) {
                        if ((orderDetailsBean.getMsg().getPeisong_user()) == null && (orderDetailsBean.getMsg().getPeisong_phone() == null)) {
                            tv_order_name.setText("商家配送：暂无商家");
                            tv_order_phone.setText("联系商家：暂无联系电话");
                            tv_order_phone.setEnabled(false);
                        } else {
                            tv_order_name.setText("商家配送：" + orderDetailsBean.getMsg().getPeisong_user());
                            tv_order_phone.setText("联系商家");
                        }
                    } else {
                        if ((orderDetailsBean.getMsg().getPeisong_user()) == null && (orderDetailsBean.getMsg().getPeisong_phone() == null)) {
                            tv_order_name.setText("商家配送：暂无商家");
                            tv_order_phone.setText("商家电话：暂无联系电话");
                            tv_order_phone.setEnabled(false);
                        } else {
                            tv_order_name.setText("商家配送：" + orderDetailsBean.getMsg().getPeisong_user());
                            tv_order_phone.setText("联系商家");
                        }
                    }
                    ostaus = "" + orderDetailsBean.getMsg().getOrder_status();
                    // The refund button is decided in two steps: order_status "1" shows it with
                    // the return-and-refund label and any other value hides it, then the status
                    // switch below can override that. Example: order_status "1" with status 2
                    // keeps the refund label, with status 4 it turns into the appeal label, and
                    // with status 1, 3 or 5 it is hidden.
                    if ("1".equals(orderDetailsBean.getMsg().getOrder_status())) {
                        btn_refund.setVisibility(View.VISIBLE);
                        btn_refund.setText("退货退款");
                    } else {
                        btn_refund.setVisibility(View.GONE);
                    }
                    // Statuses 1, 3 and 5 hide the button, 4 shows it with the appeal label, and 2
                    // or any unlisted value keeps the result of the order_status check.
                    switch (orderDetailsBean.getMsg().getStatus()) {
                        case 1:
                            btn_refund.setVisibility(View.GONE);
                            break;
                        case 2:
                            break;
                        case 3:
                            btn_refund.setVisibility(View.GONE);
                            break;
                        case 4:
                            btn_refund.setVisibility(View.VISIBLE);
                            btn_refund.setText("申诉");
                            break;
                        case 5:
                            btn_refund.setVisibility(View.GONE);
                            break;
                    }
                    tv_shop_name.setText(shopName + "  (联系商家)");
                    tv_order_number.setText("订单号：" + orderNumber);
                    tv_time.setText("下单时间：" + time);
                    tv_payment.setText("支付方式：" + payment);
                    bagcost = orderDetailsBean.getMsg().getBagcost();
                    shopcost = orderDetailsBean.getMsg().getShopcost();
                    shopps = orderDetailsBean.getMsg().getShopps();
                    cxcost = orderDetailsBean.getMsg().getCxcost();
                    // Each fee row is hidden when its amount is exactly 0; otherwise the amount is
                    // printed with Java's double formatting, so a bagcost of 2 shows as "￥2.0",
                    // and the discount row puts a minus in front of cxcost.
                    if (bagcost == 0) {
                        rl_packing_charges.setVisibility(View.GONE);
                    } else {
                        tv_packing_charges.setText("￥" + bagcost);
                    }
                    if (shopps == 0) {
                        rl_delivery_cost.setVisibility(View.GONE);
                    } else {
                        tv_delivery_cost.setText("￥" + shopps);
                    }
                    if (cxcost == 0) {
                        rl_money_off.setVisibility(View.GONE);
                    } else {
                        tv_money_off.setText("-￥" + cxcost);
                    }
                    tv_allMoney.setText("￥" + allMoney);
                    // Rows were appended above; the adapter is notified only once all header and
                    // footer fields are set.
                    adapter.notifyDataSetChanged();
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
    public void onClick(View v) {
        // btn_refund is dispatched on its current label, so these case strings must match the
        // labels set in getResult exactly; any other label does nothing.
        switch (v.getId()) {
            case R.id.btn_again:
                Bundle bundle = new Bundle();
                // shopid is null if the order has not loaded yet.
                bundle.putString("shopid", shopid);
                startActivity(OrderFoodActivity.class, bundle, context);
                break;
            case R.id.btn_refund:
                switch (btn_refund.getText().toString()) {
                    case "退货退款":
                        Bundle bundle1 = new Bundle();
                        // The refund screen receives the total as the string built in getResult.
                        bundle1.putString("money", allMoney);
                        bundle1.putString("orderid", orderid);
                        startActivity(RefundActivity.class, bundle1, context);
                        break;
                    case "申诉":
                        Bundle bundle2 = new Bundle();
                        // The feedback screen gets type 1 together with the order id.
                        bundle2.putInt("type", 1);
                        bundle2.putString("orderid", orderid);
                        startActivity(FeedbackActivity.class, bundle2, context);
                        break;
                }
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an OrderActivity or this cast throws ClassCastException; orderid is
        // read here, before onActivityCreated, so it is in place when setBody runs.
        orderid = ((OrderActivity) context).orderid;
    }
}
