/*
 * Binds a store row from a DPInfo list and lets the user remove it from their collection. setData
 * shows the name and a circular Picasso image. It shows the two cancel controls only for items
 * whose isShoucang is true, and a row tap opens ShangDianActivity with the item's id as shopid.
 * Either cancel control opens a confirm dialog; confirming stores the item id and posts a
 * mall_collection request built by setBody. On success the item is removed from the list and the
 * adapter is redrawn. setContext must run before setData, and setAdapter before a removal
 * succeeds, because both fields are read without checks.
 */
package com.beltevo.alzf.shoujilinquan.viewholder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.DPAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.DPInfo;
import com.beltevo.alzf.shoujilinquan.other.CircleTransform;
import com.beltevo.alzf.shoujilinquan.ui.activity.ShangDianActivity;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class DPViewHolder extends BaseViewHolder<DPInfo> {
    private ImageView iv_image;
    private ImageView iv_sandian;
    private TextView tv_name;
    private Button btn_cancel;

    /**
     * Written only when the dialog is confirmed and read by setBody as collectid, so it holds the
     * id of the last confirmed item.
     */
    String id;
    private Context context;
    private DPAdapter adapter;
    /**
     * actiontype and collecttype are sent unchanged in every request body, while uid is refreshed
     * from SharedPreferencesUtils each time setBody runs.
     */
    String actiontype = "del";
    int uid;
    String collecttype = "0";
    Gson gson = new Gson();

    public DPViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        iv_image=(ImageView)itemView.findViewById(R.id.iv_image);
        iv_sandian=(ImageView)itemView.findViewById(R.id.iv_sandian);
        tv_name=(TextView)itemView.findViewById(R.id.tv_name);
        btn_cancel = (Button) itemView.findViewById(R.id.btn_cancel);
    }

    /**
     * Both cancel controls share showDialog, and their listeners capture this bind's list and
     * position, so they act on the item the row currently shows.
     */
    @Override
    public void setData(final List<DPInfo> data, final int position) {
        iv_sandian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(data, position);
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(data, position);
            }
        });
        tv_name.setText(data.get(position).getName());
        Picasso.with(context).load(data.get(position).getUrl())
                .error(R.mipmap.one)
                .placeholder(R.mipmap.one)
                .transform(new CircleTransform())
                .into(iv_image);
        // Items outside the collection hide both cancel controls with GONE, so the controls take
        // no layout space and cannot be tapped.
        if(data.get(position).isShoucang()){
            iv_sandian.setVisibility(View.VISIBLE);
            btn_cancel.setVisibility(View.VISIBLE);
        } else {
            iv_sandian.setVisibility(View.GONE);
            btn_cancel.setVisibility(View.GONE);
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("shopid",data.get(position).getId());
                IntentUtils.startActivity(ShangDianActivity.class,bundle);
            }
        });
    }

    public void setAdapter(DPAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Stores the context that Picasso in setData, the dialog builder and setBody all read, so it
     * must be set before the row is first bound.
     */
    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * The negative button's empty handler only lets the dialog close; no id is stored and no
     * request is sent.
     */
    private void showDialog(final List<DPInfo> data, final int position) {
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.app_name))
                .setMessage("是否取消该收藏？")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        id = data.get(position).getId();
                        getResult(data,position);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                }).show();
    }

    /**
     * Builds a fresh map on each call; with uid 42 and id "7" it holds uid "42", actiontype "del",
     * collectid "7" and collecttype "0".
     */
    private HashMap<String,String> setBody(){
        HashMap<String,String> body = new HashMap<>();
        uid = SharedPreferencesUtils.getUid(context);
        body.put("uid",uid + "");
        body.put("actiontype",actiontype);
        body.put("collectid",id);
        body.put("collecttype",collecttype);
        return body;
    }

    /**
     * setBody runs twice here, once for the log line and once for the request, and each call
     * re-reads uid. Only succeed changes the list: it removes the entry at the captured position
     * and calls notifyDataSetChanged, so every row rebinds with its new position. The other three
     * callbacks only log.
     */
    private void getResult(final List<DPInfo> data,final int position){
        Log.e("gson",gson.toJson(setBody()));
        APIUtil.getResult("mall_collection", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("mycollect",gson.toJson(response.body()));
                data.remove(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void error(Response<Object> response) {
                Log.e("mycollect",gson.toJson(response.body()));
            }

            @Override
            public void failure(Throwable t) {
                Log.e("mycollect",String.valueOf(t.getMessage()));
            }

            @Override
            public void jsonFail(Exception e) {
                Log.e("mycollect",String.valueOf(e.getMessage()));
            }
        });
    }

}
