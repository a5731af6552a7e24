/*
 * Binds one saved withdrawal account row, showing its icon, name and number. When the item is in
 * manage mode, the row also shows delete and edit icons whose clicks go to this holder's onClick.
 * setData keeps the list and position in fields, which onClick and the network callbacks read
 * later, so a delete removes the entry from the same list the adapter shows. A delete posts to the
 * shop_add_bank or shop_add_alipay endpoint depending on the item's icon. Edit opens
 * WithdrawalAddActivity with the account id and a type code.
 */
package com.beltevo.alzf.shoujilinquan.viewholder;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.WithdrawalListInfo;
import com.beltevo.alzf.shoujilinquan.ui.activity.WithdrawalAddActivity;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class WithdrawalListViewHolder extends BaseViewHolder<WithdrawalListInfo> {
    private ImageView iv_bank;
    private ImageView iv_delete;
    private ImageView iv_edit;
    private TextView tv_name;
    private TextView tv_no;
    /**
     * Both fields are set by setData and read later by onClick and the delete callbacks. The list
     * stays empty until the first bind.
     */
    private int position;
    private List<WithdrawalListInfo> data=new ArrayList<>();

    public WithdrawalListViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        iv_bank = (ImageView) itemView.findViewById(R.id.iv_bank);
        iv_delete = (ImageView) itemView.findViewById(R.id.iv_delete);
        iv_edit = (ImageView) itemView.findViewById(R.id.iv_edit);
        tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        tv_no = (TextView) itemView.findViewById(R.id.tv_no);
    }

    @Override
    public void setData(final List<WithdrawalListInfo> data, int position) {
        this.data=data;
        this.position=position;
        Glide.with(context)
                .load(data.get(position).getDrawable())
                .into(iv_bank);
        tv_name.setText(data.get(position).getName());
        tv_no.setText(data.get(position).getNo());
        // In manage mode both icons are shown and routed to this holder. Otherwise they are set to
        // GONE, so they take no space and cannot be tapped.
        if (data.get(position).isManage()){
            iv_delete.setVisibility(View.VISIBLE);
            iv_edit.setVisibility(View.VISIBLE);
            iv_delete.setOnClickListener(this);
            iv_edit.setOnClickListener(this);
        }else {
            iv_delete.setVisibility(View.GONE);
            iv_edit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Calls super first so the base class's click handling still runs before the delete or
        // edit branch.
        super.onClick(v);
        switch (v.getId()){
            case R.id.iv_delete://删除
                // The account kind is decided by comparing the item's drawable, read as an
                // Integer, with R.drawable.bank. Any other drawable is sent to the alipay
                // endpoint.
                if (Integer.valueOf(data.get(position).getDrawable())==R.drawable.bank){
                    getBankResult(data.get(position).getId());
                }else {
                    getAliResult(data.get(position).getId());
                }
                break;
            case R.id.iv_edit://编辑
                Bundle bundle=new Bundle();
                bundle.putBoolean("edit",true);
                // A bank card is passed as type 2 and any other account as type 1, using the same
                // drawable test as the delete branch.
                if (Integer.valueOf(data.get(position).getDrawable())==R.drawable.bank){
                    bundle.putInt("type",2);
                }else {
                    bundle.putInt("type",1);
                }
                bundle.putString("id",data.get(position).getId());
                IntentUtils.startActivity(WithdrawalAddActivity.class,bundle);
                break;
        }
    }

    /**
     * Builds the request body shared by both deletes: the stored uid, actiontype "del" and the
     * account id. The uid is turned into a String by concatenation.
     */
    private HashMap<String, String> setBody(String id) {
        HashMap<String, String> body = new HashMap<>();
        body.put("uid", SharedPreferencesUtils.getUid(context) + "");
        body.put("actiontype", "del");
        body.put("id", id);
        return body;
    }

    /**
     * 支付宝删除
     */
    private void getAliResult(String id) {
        // Only a successful response changes the list. The item at the stored position is removed
        // and notifyChange tells the owner to refresh. The error, failure and jsonFail callbacks
        // leave the row in place.
        APIUtil.getResult("shop_add_alipay", setBody(id), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                data.remove(position);
                notifyChange.notifyChange();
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
     * 银行卡删除
     */
    private void getBankResult(String id) {
        // Follows the same flow as getAliResult, but posts to shop_add_bank.
        APIUtil.getResult("shop_add_bank", setBody(id), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                data.remove(position);
                notifyChange.notifyChange();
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
}
