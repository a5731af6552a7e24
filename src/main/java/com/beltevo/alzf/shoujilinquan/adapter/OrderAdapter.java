/*
 * Fills each order row with the order's image, name, status, price, time, provider and number, and
 * shows or hides the pay, confirm/evaluate, delete and reorder buttons from the item's flags. Pay
 * opens PaymentXActivity with the price, the order id and the stored balance. Confirm either shows
 * a password popup that ends in an "orderTake" request or opens EvaluateActivity. Delete asks
 * through a dialog, drops the row locally and then sends "orderDel". The delete click and the
 * dialog share the index field, and both requests reuse the single body map filled by setBody.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.MyBaseAdapter;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.OrderInfo;
import com.beltevo.alzf.shoujilinquan.ui.activity.EvaluateActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.OrderFoodActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.PaymentXActivity;
import com.beltevo.alzf.shoujilinquan.ui.view.PassWordPopupWindow;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.BaseSharePrefrence;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class OrderAdapter extends MyBaseAdapter<OrderInfo> {
    public OrderAdapter(List<OrderInfo> dataList, Context context) {
        super(dataList, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Runs on every row bind, so it has already run before any click handler below calls
        // APIUtil.getResult.
        APIUtil.init(context);
        ViewHolder holder;
        // Views are inflated and looked up only when no recycled view is offered. The holder is
        // kept in the view's tag so recycled rows skip the findViewById calls.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_order, null);
            holder = new ViewHolder();
            holder.iv_order = convertView.findViewById(R.id.iv_shopping_trolley);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_order_status = convertView.findViewById(R.id.tv_order_status);
            holder.tv_order_price = convertView.findViewById(R.id.tv_order_price);
            holder.tv_order_time = convertView.findViewById(R.id.tv_order_time);
            holder.tv_order_provider = convertView.findViewById(R.id.tv_order_provider);
            //删除button
            holder.btn_order_delete = convertView.findViewById(R.id.btn_order_delete);

            //去支付button
            holder.btn_go_pay = convertView.findViewById(R.id.btn_go_pay);
            //确认收货
            holder.btn_confirm = convertView.findViewById(R.id.btn_confirm);
            //再来一单
            holder.btn_again = convertView.findViewById(R.id.btn_again);

            holder.ll_prepaid = convertView.findViewById(R.id.ll_prepaid);//需要支付
            holder.order_no = convertView.findViewById(R.id.order_no);//订单号
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The same drawable serves as the placeholder while loading and as the fallback when the
        // image URL fails to load.
        Picasso.with(context).load(getItem(position).getImageUrl()).placeholder(R.mipmap.nomal).error(R.mipmap.nomal).into(holder.iv_order);
        holder.tv_name.setText(getItem(position).getName());
        holder.tv_order_status.setText(getItem(position).getOrderStatus());
        holder.tv_order_price.setText("¥" + getItem(position).getPrice());
        holder.tv_order_time.setText(getItem(position).getTime());
        holder.tv_order_provider.setText(getItem(position).getProvider());
        holder.order_no.setText("订单号:"+getItem(position).getDno());
        // This server-supplied text is replaced below whenever the row is in the confirm (pstype
        // 1) or appraise state.
        holder.btn_confirm.setText(getItem(position).getBtnString());

        // The reorder button appears if any one of the again, confirm or appraise flags is set.
        if(getItem(position).isIs_again()||getItem(position).isIs_confirm()||getItem(position).isIs_appraise()){
            holder.btn_again.setVisibility(View.VISIBLE);
        }else {
            holder.btn_again.setVisibility(View.GONE);
        }
        // The confirm flag wins over the appraise flag. For example, is_confirm true with pstype 2
        // hides the button even if is_appraise is also true; is_confirm false with is_appraise
        // true shows "评价订单".
        if(getItem(position).isIs_confirm()){
            if(getItem(position).getPstype()==1){
                holder.btn_confirm.setVisibility(View.VISIBLE);
                holder.btn_confirm.setText("确认收货");
            }else {
                holder.btn_confirm.setVisibility(View.GONE);
            }
        }else if(getItem(position).isIs_appraise()){
            holder.btn_confirm.setVisibility(View.VISIBLE);
            holder.btn_confirm.setText("评价订单");
        }else {
            holder.btn_confirm.setVisibility(View.GONE);
        }

        // The pay button is visible only for paystatus 0; any other value hides it.
        holder.btn_go_pay.setVisibility(getItem(position).getPaystatus()==0?View.VISIBLE:View.GONE);
        //去支付
        holder.btn_go_pay.setTag(position);
        // The row index is read back from the button tag, which is reset on every bind, so a
        // recycled view pays for the row it currently shows.
        holder.btn_go_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putDouble("allMoney", getItem(Integer.parseInt(v.getTag().toString())).getPrice());
                bundle.putString("order", getItem(Integer.parseInt(v.getTag().toString())).getOrderid());
                bundle.putBoolean("isWM",true);
                // The balance comes from preferences as a string, defaulting to "0", and is passed
                // on unchanged under the key "cost".
                String cost = BaseSharePrefrence.get("my_balance", "0");
                bundle.putString("cost", cost);
                startActivity(PaymentXActivity.class, bundle);
            }
        });

        //确认收货
        holder.btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is checked again at click time. It picks between the
                // receive-confirmation path and the evaluation screen that the button text was set
                // for.
                if(getItem(position).isIs_confirm()){
                    PassWordPopupWindow passWordPopupWindow = new PassWordPopupWindow(context, new PassWordPopupWindow.PassWordPopupWindowListener() {
                        @Override
                        public void dismiss() {
                            // The receive request is sent from the popup listener's dismiss
                            // callback, using the position captured when this row was bound.
                            getHarvestResult(getItem(position).getOrderid(),position);
                        }
                    });
                    // The popup is given the payment password stored in SharedPreferencesUtils.
                    passWordPopupWindow.showPopupWindow(SharedPreferencesUtils.getPaymentPassword(context));
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderid",getItem(position).getOrderid());
                    bundle.putString("orderNumber",getItem(position).getDno());
                    bundle.putBoolean("isWM",true);
                    bundle.putString("shopid",getItem(position).getShopid());
                    startActivity(EvaluateActivity.class,bundle);
                }
            }
        });
        if(getItem(position).isIs_del()){
            holder.btn_order_delete.setVisibility(View.VISIBLE);
        }else {
            holder.btn_order_delete.setVisibility(View.GONE);
        }
        holder.btn_order_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is stored in a field because the dialog's confirm callback reads it
                // later. A second delete click before answering the dialog overwrites it.
                index=position;
                showDialog(getItem(index).getOrderid());
            }
        });

        holder.btn_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("shopid",getItem(position).getShopid());
                startActivity(OrderFoodActivity.class,bundle);

            }
        });
        return convertView;
    }
    /**
     * Shows a non-cancelable dialog. Confirm removes dataList[index] and refreshes the list before
     * sending the delete request, so the row disappears whatever the server answers; cancel does
     * nothing.
     */
    private void showDialog(final String orderid) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.app_name)
                .setMessage("是否删除订单")
                .setCancelable(false)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dataList.remove(index);
                        notifyDataSetChanged();
                        getResult(orderid);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }
    /**
     * Caches the row's child views so that a recycled row is rebound without another lookup.
     */
    public static class ViewHolder {
        ImageView iv_order;
        TextView tv_name;
        TextView tv_order_status;
        TextView tv_order_price;
        TextView tv_order_time;
        TextView tv_order_provider;
        TextView order_no;
        Button btn_order_delete;
        Button btn_go_pay,btn_confirm,btn_again;
        LinearLayout ll_prepaid;
    }
    /**
     * Written by the delete click and read by showDialog's confirm handler.
     */
    int index;
    /**
     * A single map is shared by every request. setBody overwrites its "uid" and "orderid" keys and
     * returns the same instance.
     */
    HashMap<String, String> body = new HashMap<>();
    Gson gson = new Gson();
    /**
     * Fills the shared map with the stored uid as a string and the order id. For example, uid 42
     * and order "A1" give {"uid":"42","orderid":"A1"}.
     */
    private HashMap<String, String> setBody(String orderid) {
        int uid = SharedPreferencesUtils.getUid(context);
        body.put("uid", uid + "");
        body.put("orderid", orderid);
        return body;
    }
    /**
     * Sends "orderDel". Only a successful response is logged; error, failure and JSON failure are
     * ignored, and the row is already gone from the list.
     */
    private void getResult(String orderid) {
        APIUtil.getResult("orderDel", setBody(orderid), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("msg1", gson.toJson(response.body()));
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
     * Logs the request body and then sends "orderTake" with the same map. Only on success does it
     * show a toast, remove the row and refresh; error and failure are only logged.
     */
    private void getHarvestResult(String orderid, final int position) {
        Log.e("orderTake",gson.toJson(setBody(orderid)));
        APIUtil.getResult("orderTake", setBody(orderid), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("orderTake",gson.toJson(response.body()));
                ToastUtil.showText(context,"收货成功");
                // Removes by the position captured at bind time. If the list has changed since
                // then, this may remove a different row or go out of range.
                dataList.remove(position);
                notifyDataSetChanged();
            }

            @Override
            public void error(Response<Object> response) {
                Log.e("orderTake",gson.toJson(response.body()));
            }

            @Override
            public void failure(Throwable t) {
                Log.e("orderTake",String.valueOf(t.getMessage()));
            }

            @Override
            public void jsonFail(Exception e) {
            }
        });
    }

}
