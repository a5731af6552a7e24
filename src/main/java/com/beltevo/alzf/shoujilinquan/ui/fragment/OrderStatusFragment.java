/*
 * Shows the status history of one order and a single action button whose label and effect depend
 * on the order's current status. onAttach copies the order id, shop id, money and delivery flags
 * from the host OrderActivity, and initView then binds the adapter and requests orderStatus for
 * that order. The response fills orderStatusInfoList and sets the button text from the status
 * code. onClick dispatches on that text to resume payment, confirm receipt after a password popup,
 * reorder, evaluate or return to the main screen. setBody's shared map supplies uid and orderid to
 * both the orderStatus and orderTake requests.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.OrderStatusAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseFrament;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.OrderStatusInfo;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.OrderStatusBean;
import com.beltevo.alzf.shoujilinquan.ui.activity.EvaluateActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.MainActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.OrderActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.OrderFoodActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.PaymentXActivity;
import com.beltevo.alzf.shoujilinquan.ui.view.PassWordPopupWindow;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class OrderStatusFragment extends BaseFrament implements View.OnClickListener {
    @BindView(R.id.lv_order_status)
    ListView lv_order_status;
    @BindView(R.id.btn_other)
    Button btn_other;
    private OrderStatusAdapter adapter;
    String orderid;
    String money;
    /**
     * Rows shared with OrderStatusAdapter and filled in place by setResult.
     */
    List<OrderStatusInfo> orderStatusInfoList = new ArrayList<>();
    boolean isPayment = false;
    /**
     * Request parameters reused by setResult and getHarvestResult; each setBody call rewrites uid
     * and orderid.
     */
    HashMap<String, String> body = new HashMap<>();
    Gson gson = new Gson();
    Context context;
    String content;
    String time;
    String shopid;
    /**
     * Cost string from the orderStatus response, forwarded to the payment screen; it is null until
     * that response arrives.
     */
    String cost;
    /**
     * Delivery flags copied in onAttach; status 2 with both flags equal to 0 hides the action
     * button.
     */
    private int pstype;
    private int my_order_type;
    String orderStatus;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_status,container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        APIUtil.init(context);
        initView();
    }

    private void initView() {
        adapter = new OrderStatusAdapter(orderStatusInfoList,context);
        lv_order_status.setAdapter(adapter);
        setResult();
        btn_other.setOnClickListener(this);
    }

    private HashMap<String, String> setBody() {
        int uid = SharedPreferencesUtils.getUid(context);
        body.put("uid",uid+"");
        // orderid was copied in onAttach, which runs before onActivityCreated, so it is set by the
        // time initView reaches this.
        body.put("orderid",orderid);
        return body;
    }

    private void setResult() {
        APIUtil.getResult("orderStatus", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("msg",gson.toJson(response.body()));
                // The generic body is round-tripped through JSON so Gson can map it onto
                // OrderStatusBean.
                OrderStatusBean orderStatusBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<OrderStatusBean>() {
                }.getType());
                // When the list is null nothing changes, not even the button label.
                if (orderStatusBean.getMsg().getList() != null) {
                    for (int i = 0; i < orderStatusBean.getMsg().getList().size(); i++) {
                        String statustitle = orderStatusBean.getMsg().getList().get(i).getStatustitle();
                        String ststusdesc = orderStatusBean.getMsg().getList().get(i).getStstusdesc();
                        String addtime = orderStatusBean.getMsg().getList().get(i).getAddtime();
                        // Every row gets the order-level status rather than a per-entry one, so
                        // all rows carry the same code.
                        int statu = orderStatusBean.getMsg().getStatus();
                        OrderStatusInfo orderStatusInfo = new OrderStatusInfo(statustitle,ststusdesc,addtime,statu);
                        orderStatusInfoList.add(orderStatusInfo);
                    }
                    adapter.notifyDataSetChanged();
                    cost = orderStatusBean.getCost();
                    Log.e("getStatus",orderStatusBean.getMsg().getStatus()+"");
                    // The status code picks the label that onClick later matches: 1 leads to the
                    // payment screen, 3 to evaluation, 4 to reordering from the same shop, and 5
                    // to the main screen; codes outside 1 to 5 leave the label untouched.
                    switch(orderStatusBean.getMsg().getStatus()) {
                        case 1:
                            btn_other.setText("继续支付");
                            break;
                        case 2:
                            // For example, pstype 1 with my_order_type 0 still shows the
                            // receipt-confirmation label; only both being 0 hides the button.
                            if (pstype == 0 && my_order_type == 0) {
                                btn_other.setVisibility(View.GONE);
                            } else {
                                btn_other.setText("确认收货");
                            }
                            break;
                        case 3:
                            btn_other.setText("等待评价");
                            break;
                        case 4:
                            btn_other.setText("再来一单");
                            break;
                        case 5:
                            btn_other.setText("返回主页");
                            break;
                    }
                }
            }

            @Override
            public void error(Response<Object> response) {
                Log.e("msg",gson.toJson(response.body()));
            }

            @Override
            public void failure(Throwable t) {

            }

            @Override
            public void jsonFail(Exception e) {

            }
        });
    }

    private void getHarvestResult() {
        // Sends orderTake with the same uid and orderid body; the response is only logged.
        APIUtil.getResult("orderTake", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("orderTake",gson.toJson(response.body()));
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
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be OrderActivity or these casts throw ClassCastException; onAttach
        // precedes onCreateView and onActivityCreated, so these fields are ready before any
        // request.
        orderid = ((OrderActivity) context).orderid;
        shopid = ((OrderActivity) context).shopid;
        money = ((OrderActivity) context).money;
        pstype = ((OrderActivity) context).pstype;
        my_order_type = ((OrderActivity)context).my_order_type;
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.btn_other:
                // Each action is tied to a label set in setResult, so changing a label there means
                // changing the matching case here.
                switch(btn_other.getText().toString()) {
                    case "继续支付":
                        Bundle bundle3 = new Bundle();
                        // money is a string taken from OrderActivity and is parsed here, so "12.5"
                        // becomes 12.5.
                        bundle3.putDouble("allMoney",Double.parseDouble(money));
                        bundle3.putString("order",orderid);
                        bundle3.putBoolean("isWM",true);
                        bundle3.putString("cost",cost);
                        startActivity(PaymentXActivity.class,bundle3,context);
                        break;
                    case "返回主页":
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("index", 0);
                        // MainActivity opens on index 0 and the host activity is finished, so
                        // going back does not return to this order.
                        startActivity(MainActivity.class, bundle1, context);
                        ((Activity) context).finish();
                        break;
                    case "再来一单":
                        Bundle bundle = new Bundle();
                        bundle.putString("shopid", shopid);
                        startActivity(OrderFoodActivity.class, bundle, context);
                        break;
                    case "等待评价":
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("orderid", orderid);
                        bundle2.putBoolean("isWM", true);
                        startActivity(EvaluateActivity.class, bundle2, context);
                        break;
                    case "逛逛别家":
                        Bundle bundle5 = new Bundle();
                        bundle5.putInt("index", 0);
                        startActivity(MainActivity.class, bundle5, context);
                        ((Activity) context).finish();
                        break;
                    case "确认收货":
                        // Receipt is confirmed only from the popup's dismiss callback, which sends
                        // the orderTake request; the stored payment password is passed to
                        // showPopupWindow.
                        PassWordPopupWindow passWordPopupWindow = new PassWordPopupWindow(context, new PassWordPopupWindow.PassWordPopupWindowListener() {
                            @Override
                            public void dismiss() {
                                getHarvestResult();
                            }
                        });
                        passWordPopupWindow.showPopupWindow(SharedPreferencesUtils.getPaymentPassword(context));
                        break;
                }
                break;

        }

    }
}
