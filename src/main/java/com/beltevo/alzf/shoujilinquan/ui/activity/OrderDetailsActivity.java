/*
 * Shows one order's details. The goods list, order number and goods count arrive through the
 * intent, while contact, address, prices and time come from sel_mall_order, looked up by the
 * "orderid" extra. The goods adapter is wrapped in a HeaderAndFooterWrapper, and the inflated
 * header and footer views are kept in fields that the request's success callback fills in.
 * initView must therefore build the header and footer before it sets the order-number and
 * goods-count text and before it starts the request.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.OrderShopGoodsAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.GoodsBeanX;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.OrderDetailBean;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;
import com.beltevo.alzf.shoujilinquan.utils.recyclerview.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class OrderDetailsActivity extends BaseActvity {
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.rv_order_details)
    RecyclerView rv_order_details;
    /**
     * 商品集合
     */
    List<GoodsBeanX> goodsBeanList = new ArrayList<>();
    /**
     *   商品数量
     */
    String goodsNumber;
    /**
     * 订单号
     */
    String orderNumber;
    /**
     *  id
     */
    String id;
    String status;

    int position ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
        initView();
    }

    OrderShopGoodsAdapter adapter;
    HeaderAndFooterWrapper headerAndFooterWrapper ;
    Gson gson = new Gson();
    private void initView() {
        // Replaces the empty list created at the field. The cast expects the "goodsBean" extra to
        // hold a serializable List<GoodsBeanX>.
        goodsBeanList = (List<GoodsBeanX>) IntentUtils.getSerializable(this, "goodsBean");
        orderNumber = IntentUtils.getString(this, "orderNumber");
        goodsNumber = IntentUtils.getString(this, "goodsNumber");
        // This id is the value sent as order_id to sel_mall_order.
        id = IntentUtils.getString(this, "orderid");
        status = IntentUtils.getString(this,"status");
        position = IntentUtils.getInt(this,"position");
        toolbar.setMainTitle("订单详情").setLeftImage(R.drawable.back).setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ManageUtils.setVerticalManage(rv_order_details, 1);
        adapter = new OrderShopGoodsAdapter(goodsBeanList);
        headerAndFooterWrapper = new HeaderAndFooterWrapper<>(adapter);
        // setHeadView and setFootView also assign the TextView fields used below and in
        // selMallOrder, so they must run before any of those setText calls.
        headerAndFooterWrapper.addHeaderView(setHeadView());
        headerAndFooterWrapper.addFootView(setFootView());
        rv_order_details.setAdapter(headerAndFooterWrapper);
        // tv_order_number lives in the header and tv_goods_number in the footer. Both are null
        // until the views above are inflated. For example, goodsNumber "3" shows "共计3件商品".
        tv_order_number.setText("订单号:"+orderNumber);
        tv_goods_number.setText("共计"+goodsNumber+"件商品");
        selMallOrder();
    }
    private TextView  tv_name , tv_phone , tv_address , tv_order_number;
    /**
     * 头部首次加载
     *
     * @return
     */
    private View setHeadView() {
        // Inflated against rv_order_details without attaching, so the RecyclerView supplies layout
        // params while the wrapper decides where the view is shown.
        View headView = LayoutInflater.from(this).inflate(R.layout.head_order_detail, rv_order_details, false);
        tv_name = (TextView) headView.findViewById(R.id.tv_name);
        tv_phone = (TextView) headView.findViewById(R.id.tv_phone);
        tv_address = (TextView) headView.findViewById(R.id.tv_address);
        tv_order_number = (TextView) headView.findViewById(R.id.tv_order_number);

        return headView;
    }

    private RelativeLayout rl_df ;
    private TextView tv_df ,tv_beizhu ,tv_yhq_price ,
            tv_integral ,tv_peisongfei ,tv_order_price , tv_goods_number ,tv_time ;
    private Button button ;

    /**
     *  脚步加载
     * @return
     */
    private View setFootView() {
        // Holds the remark, discount, delivery, total and time fields. rl_df wraps the
        // delivery-fee row that selMallOrder hides for self-pickup orders.
        View footView = LayoutInflater.from(this).inflate(R.layout.foot_order_detail, rv_order_details, false);
        rl_df = footView.findViewById(R.id.rl_df);
        tv_df = footView.findViewById(R.id.tv_df);
        tv_beizhu = footView.findViewById(R.id.tv_beizhu);
        tv_yhq_price = footView.findViewById(R.id.tv_yhq_price);
        tv_integral = footView.findViewById(R.id.tv_integral);
        tv_peisongfei = footView.findViewById(R.id.tv_peisongfei);
        tv_order_price = footView.findViewById(R.id.tv_order_price);
        tv_goods_number = footView.findViewById(R.id.tv_goods_number);
        tv_time = footView.findViewById(R.id.tv_time);
        button = footView.findViewById(R.id.button);
        return footView;
    }


    /**
     *  查询订单详情的body
     * @return
     */
    private HashMap<String, String> setOrderBean() {
        // A fresh map per call holding only order_id, which comes from the "orderid" extra.
        HashMap<String,String> body = new HashMap<>();
        body.put("order_id",id);
        return body;
    }
    /**
     * 查询订单详情
     */
    private void selMallOrder() {
        Log.e("id",id);
        APIUtil.getResult("sel_mall_order", setOrderBean(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("id",gson.toJson(response.body()));
                try {
                    // The body is re-serialized and read with org.json so that msg can be taken
                    // out as text, which Gson then maps onto OrderDetailBean.
                    JSONObject jsonObject = new JSONObject(gson.toJson(response.body()));
                    String msg = jsonObject.getString("msg");
                    OrderDetailBean orderDetailsBean = gson.fromJson(msg, OrderDetailBean.class);
                    tv_address.setText(orderDetailsBean.getAddress());
                    tv_beizhu.setText(orderDetailsBean.getBeizhu());
                    tv_name.setText(orderDetailsBean.getContactname());
                    tv_phone.setText(orderDetailsBean.getPhone());
                    // Both discount lines use the same template. For example, less_money "5" shows
                    // "抵扣5元", and ddScore is shown the same way, as a money amount.
                    tv_yhq_price.setText("抵扣"+orderDetailsBean.getLess_money()+"元");
                    tv_integral.setText("抵扣"+orderDetailsBean.getDdScore()+"元");
                    tv_peisongfei.setText(orderDetailsBean.getPeisong());
                    tv_order_price.setText("实付款:"+orderDetailsBean.getOrder_price()+"元");
                    tv_time.setText(orderDetailsBean.getAdd_time());
                    //自提
                    if (orderDetailsBean.getPeisong().equals("自提")){
                        rl_df.setVisibility(View.GONE);
                    }else {
                        tv_df.setText(orderDetailsBean.getPeisongfei()+"元");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(Response<Object> response) {
                // None of the failure callbacks touch the views; each one only logs, under its own
                // tag.
                Log.e("id1",gson.toJson(response.body()));
            }

            @Override
            public void failure(Throwable t) {
                Log.e("id2",String.valueOf(t.getMessage()));
            }

            @Override
            public void jsonFail(Exception e) {
                Log.e("id3",String.valueOf(e.getMessage()));
            }
        });
    }
}
