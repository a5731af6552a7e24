/*
 * Binds one order row of an order list: shop name, total, a nested list of the order's goods, and
 * a status label with up to two action buttons chosen by the order's numeric status. The holder
 * keeps the whole list and its own index, and every click handler looks the order up again through
 * data.get(position). Button clicks are dispatched on the text each button currently shows, so
 * setData must run before any click, and the labels it writes double as action keys. Confirming
 * receipt and cancelling call the server; on success the order is removed from the shared list and
 * notifyChange redraws it, while the other buttons open screens and pass the order's fields in a
 * Bundle.
 */
package com.beltevo.alzf.shoujilinquan.viewholder;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.beltevo.alzf.shoujilinquan.MyApplication;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.OrderSPAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.ShoppingTrolleyInfo;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.GoodsBeanX;
import com.beltevo.alzf.shoujilinquan.ui.activity.AfterSaleActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.EvaluateActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.MaterialFlowActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.OrderDetailsActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.PaymentXActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.RefundActivity;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitFactory;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The holder is its own click listener for both buttons and, through OnViewClickListener, for item
 * clicks from the nested goods adapter.
 */
public class OrderAllViewHolder extends BaseViewHolder<ShoppingTrolleyInfo> implements BaseViewHolder.OnViewClickListener {
    private TextView tv_shop_name, tv_status, tv_all_money;
    private RecyclerView rv_order_sp;
    private Button btn_1, btn_2;
    OrderSPAdapter adapter;
    /**
     * Starts empty and is replaced by the adapter's list in setData; the reference is assigned,
     * not copied, so removals made here change that same list.
     */
    List<ShoppingTrolleyInfo> data = new ArrayList<>();
    /**
     * Used only to turn a response body back into JSON text so its code field can be read.
     */
    Gson gson = new Gson();
    /**
     * Index of the bound order in data; each handler reads it again, so it must still point at
     * this order when a click or reply arrives.
     */
    int position;

    public OrderAllViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        tv_shop_name = itemView.findViewById(R.id.tv_shop_name);
        tv_status = itemView.findViewById(R.id.tv_status);
        tv_all_money = itemView.findViewById(R.id.tv_all_money);
        rv_order_sp = itemView.findViewById(R.id.rv_order_sp);
        btn_1 = itemView.findViewById(R.id.btn_1);
        btn_2 = itemView.findViewById(R.id.btn_2);
    }

    @Override
    public void setData(List<ShoppingTrolleyInfo> data, int position) {
        this.data = data;
        this.position = position;
        tv_shop_name.setText(data.get(position).getShopName());
        tv_all_money.setText("合计:￥" + data.get(position).getDdPrice());

        // A fresh adapter is made on each bind, so the nested list shows this order's goods and
        // not those of the row the view was recycled from.
        ManageUtils.setVerticalManage(rv_order_sp, 1);
        adapter = new OrderSPAdapter(data.get(position).getShoppingListInfoList());
        rv_order_sp.setAdapter(adapter);


        // Each case sets the visibility of both buttons, because a recycled view keeps the last
        // row's state; a status outside 0 to 7 matches no case and leaves the previous label and
        // buttons in place. The button texts set here are the keys onClick switches on, so a label
        // change must be made in both places.
        int status = data.get(position).getStatus();
        switch (status) {
            case 0:// 0 待付款
                tv_status.setText("待付款");
                btn_1.setText("取消订单");
                btn_2.setText("付款");
                btn_1.setVisibility(View.VISIBLE);
                btn_2.setVisibility(View.VISIBLE);
                break;
            case 1:// 1 待发货
                tv_status.setText("待发货");
                btn_1.setText("申请售后");
                // An order with is_distribution equal to 1 hides the after-sale button; any other
                // value shows it.
                if (data.get(position).getIs_distribution() == 1) {
                    btn_1.setVisibility(View.GONE);
                } else {
                    btn_1.setVisibility(View.VISIBLE);
                }
                btn_2.setVisibility(View.GONE);
                break;
            case 2:// 2 待收货
                tv_status.setText("待收货");
                btn_1.setText("申请售后");
                btn_2.setText("确认收货");
                if (data.get(position).getIs_distribution() == 1) {
                    btn_1.setVisibility(View.GONE);
                } else {
                    btn_1.setVisibility(View.VISIBLE);
                }
                btn_2.setVisibility(View.VISIBLE);
                break;
            case 3:// 3 待评价
                tv_status.setText("待评价");
                btn_1.setText("申请售后");
                btn_2.setText("评价");
                if (data.get(position).getIs_distribution() == 1) {
                    btn_1.setVisibility(View.GONE);
                    btn_2.setVisibility(View.GONE);
                } else {
                    btn_1.setVisibility(View.VISIBLE);
                    btn_2.setVisibility(View.VISIBLE);
                }

                break;
            case 4:// 4 已申请售后
                tv_status.setText("已申请售后");
                btn_2.setText("查看详情");
                btn_1.setVisibility(View.GONE);
                btn_2.setVisibility(View.VISIBLE);
                break;
            case 5:// 5 售后已完成
                tv_status.setText("售后已完成");
                btn_2.setText("查看详情");
                btn_1.setVisibility(View.GONE);
                btn_2.setVisibility(View.VISIBLE);
                break;
            case 6:// 6 已评价
                tv_status.setText("已评价");
                btn_1.setVisibility(View.GONE);
                btn_2.setVisibility(View.GONE);
                break;
            case 7:// 7 售后已完成
                tv_status.setText("售后已完成");
                btn_2.setText("查看详情");
                btn_1.setVisibility(View.GONE);
                btn_2.setVisibility(View.VISIBLE);
                break;
        }
        // Listeners are set again on each bind and all point at this holder, which reads the
        // current data and position when a click arrives.
        btn_1.setOnClickListener(this);
        btn_2.setOnClickListener(this);
        adapter.setOnItemClickListener(this);
    }

    /**
     * 设置参数
     */
    private HashMap<String, String> setBody(String id, String type) {
        // Example: id "A1" and type "3" give {id=A1, type=3}, the body getResult sends.
        HashMap<String, String> body = new HashMap<>();
        body.put("id", id);
        body.put("type", type);
        return body;
    }

    /**
     * 收货
     */
    private void getResult(String id, String type) {
        final List<ShoppingTrolleyInfo> list = data;
        final ShoppingTrolleyInfo item = data.get(position);
        // getStatus is sent with the order id and an action type; the only caller here passes type
        // "3" from the receipt dialog.
        RetrofitFactory.getInstance().getStatus(setBody(id, type)).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is serialized again with Gson and parsed as a JSONObject to read
                    // code; a body without code makes getString throw, which lands in the catch. A
                    // code other than "1" or "0" shows no message.
                    String code = new JSONObject(gson.toJson(response.body())).getString("code");
                    if (code.equals("1")) {
                        // The holder removes the row from the shared list itself and then calls
                        // notifyChange so the list redraws. The order removed is the one captured
                        // when the request was sent, so a rebind before the reply does not change it.
                        list.remove(item);
                        notifyChange.notifyChange();
                        ToastUtil.showText(context, "收货成功");
                    } else if (code.equals("0")) {
                        ToastUtil.showText(context, "收货失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        Bundle bundle;
        // Dispatch goes first by view id, then by the button's current text, so a label not listed
        // here does nothing.
        switch (view.getId()) {
            case R.id.btn_1:
                switch (btn_1.getText().toString()) {
                    case "申请售后":
                        bundle = new Bundle();
                        // AfterSaleActivity gets type 1 here with the full goods list, and type 3
                        // from the view-details button with only the order id.
                        bundle.putString("orderid", data.get(position).getOrderid());
                        bundle.putString("money", data.get(position).getDdPrice());
                        bundle.putString("shopname", data.get(position).getShopName());
                        // The goods list is cast to Serializable for the Bundle, so the list
                        // object must implement it or the cast throws ClassCastException.
                        bundle.putSerializable("data", (Serializable) data.get(position).getShoppingListInfoList());
                        bundle.putInt("type", 1);
                        IntentUtils.startActivity(AfterSaleActivity.class, bundle);
                        break;
                    case "联系卖家":
                        ToastUtil.showText(MyApplication.getContext(), "联系卖家");
                        break;
                    case "售后客服":
                        ToastUtil.showText(MyApplication.getContext(), "售后客服");
                        break;
                    case "查看物流":
                        IntentUtils.startActivity(MaterialFlowActivity.class);
                        break;
                    case "取消订单":
                        deleteOrder();
                        break;
                }
                break;
            case R.id.btn_2:
                switch (btn_2.getText().toString()) {
                    case "查看详情":
                        bundle = new Bundle();
                        bundle.putString("orderid", data.get(position).getOrderid());
                        bundle.putInt("type", 3);
                        IntentUtils.startActivity(AfterSaleActivity.class, bundle);
                        break;
                    case "确认收货":
                        // The server call runs only after the positive button, and the order id is
                        // read when that button is pressed, not when the dialog opened.
                        new AlertDialog.Builder(context)
                                .setTitle("确认收货")
                                .setMessage("确认收货后，资金将直接进入对方账户，无法撤回，请谨慎操作")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        getResult(data.get(position).getOrderid(), "3");
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    // Cancel does nothing beyond the dialog's own dismissal.
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                    }
                                }).show();
                        break;
                    case "评价":
                        bundle = new Bundle();
                        bundle.putString("orderid", data.get(position).getOrderid());
                        bundle.putString("shopid", data.get(position).getShopID());
                        bundle.putString("shopName", data.get(position).getShopName());
                        bundle.putString("orderNumber", data.get(position).getOrderNumber());
                        bundle.putString("url", data.get(position).getShopUrl());
                        IntentUtils.startActivity(EvaluateActivity.class, bundle);
                        break;
                    case "退款":
                        bundle = new Bundle();
                        bundle.putString("money", data.get(position).getDdPrice());
                        bundle.putString("orderid", data.get(position).getOrderid());
                        IntentUtils.startActivity(RefundActivity.class, bundle);
                        break;
                    case "付款":
                        bundle = new Bundle();
                        // The order number is wrapped in brackets, so "A1" is sent as "[A1]".
                        String orderNumber = "[" + data.get(position).getOrderNumber() + "]";
                        bundle.putString("order", orderNumber);
                        bundle.putString("cost", data.get(position).getCost());
                        // DdPrice must hold numeric text: "12.50" becomes 12.5, while text that
                        // cannot be parsed throws NumberFormatException out of the click.
                        bundle.putDouble("allMoney", Double.parseDouble(data.get(position).getDdPrice()));
                        bundle.putInt("is_fpd", data.get(position).getIs_fpd());
                        IntentUtils.startActivity(PaymentXActivity.class, bundle);
                        break;
                    case "联系卖家":
                        ToastUtil.showText(MyApplication.getContext(), "联系卖家");
                        break;
                }
                break;
        }
    }

    /**
     * 设置参数
     */
    private HashMap<String, String> setDelBody() {
        HashMap<String, String> body = new HashMap<>();
        // Reads data.get(position) at call time; deleteOrder builds it synchronously, so it names
        // the same order that deleteOrder captures for removal.
        body.put("orderid", data.get(position).getOrderid());
        return body;
    }

    /**
     * 删除订单
     */
    private void deleteOrder() {
        final List<ShoppingTrolleyInfo> list = data;
        final ShoppingTrolleyInfo item = data.get(position);
        // The request goes through APIUtil, which reports back through succeed, error, failure or
        // jsonFail; only succeed and error show a message.
        APIUtil.getResult("del_shop_mall_order", setDelBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                ToastUtil.showText(context, "取消订单成功");
                // Same as the receipt path: the order captured when the request was sent is
                // removed, then the list is notified.
                list.remove(item);
                notifyChange.notifyChange();
            }

            @Override
            public void error(Response<Object> response) {
                ToastUtil.showText(context, "取消订单失败");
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
     * Copies each goods entry of the bound order into a GoodsBeanX for OrderDetailsActivity; price
     * and number become strings through "" +, so a price of 9.9 becomes "9.9". An order with no
     * goods gives an empty list.
     */
    private List<GoodsBeanX> setGoodsList() {
        List<GoodsBeanX> goodsBeanList = new ArrayList<>();
        for (int i = 0; i < data.get(position).getShoppingListInfoList().size(); i++) {
            GoodsBeanX goodsBean = new GoodsBeanX();
            goodsBean.setDetails_img1(data.get(position).getShoppingListInfoList().get(i).getUrl());
            goodsBean.setType_name1(data.get(position).getShoppingListInfoList().get(i).getJtGuigeName1());
            goodsBean.setType_name2(data.get(position).getShoppingListInfoList().get(i).getJtGuigeName2());
            goodsBean.setDetails_price("" + data.get(position).getShoppingListInfoList().get(i).getPrice());
            goodsBean.setNumber("" + data.get(position).getShoppingListInfoList().get(i).getNumber());
            goodsBean.setId(data.get(position).getShoppingListInfoList().get(i).getId());
            goodsBean.setName(data.get(position).getShoppingListInfoList().get(i).getName());
            goodsBean.setProperty_id1(data.get(position).getShoppingListInfoList().get(i).getJtGuigeId1());
            goodsBean.setProperty_id2(data.get(position).getShoppingListInfoList().get(i).getJtGuigeId2());
            goodsBeanList.add(goodsBean);
        }
        return goodsBeanList;
    }

    /**
     * Adds up the quantity of every goods entry: entries of 2 and 3 give 5, and an empty goods
     * list gives 0.
     */
    private int setNumber() {
        int num = 0;
        for (int i = 0; i < data.get(position).getShoppingListInfoList().size(); i++) {
            num += data.get(position).getShoppingListInfoList().get(i).getNumber();
        }
        return num;
    }

    @Override
    public void onViewClick(View view, int pos) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("goodsBean", (Serializable) setGoodsList());
        bundle.putString("orderNumber", data.get(position).getOrderNumber());
        bundle.putString("goodsNumber", "" + setNumber());
        bundle.putString("orderid", data.get(position).getOrderid());
        // The status passed is one less than the holder's: a status of 2 is sent as "1".
        bundle.putString("status", "" + (data.get(position).getStatus() - 1));
        // This row's index is not passed; the position key carries -1.
        bundle.putInt("position", -1);
        IntentUtils.startActivity(OrderDetailsActivity.class, bundle);
    }
}
