/*
 * Shows home-page product cards in a two-column grid, each with a name, price, buyer count and
 * image. Items flagged as collected also get a cancel icon, which sends a delete request to
 * "mall_collection" and removes the item from the list on success. onCreateViewHolder reads the
 * user id into uid, and the cancel click stores the item id into id. setBody reads both fields, so
 * a holder must exist and a tap must set id before a request body is built. The list passed in is
 * kept by reference and changed in place when an item is removed.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.beltevo.alzf.shoujilinquan.MyApplication;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.HomeInfo;
import com.beltevo.alzf.shoujilinquan.ui.activity.ShangPingActivity;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.DensityUtil;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.beltevo.alzf.shoujilinquan.utils.WindowManagerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class RVHomeAdapter extends RecyclerView.Adapter<RVHomeAdapter.ViewHolder> {
    List<HomeInfo> homeInfoList = new ArrayList<>();
    private OnItemListener onItemListener;
    /**
     * actiontype and collecttype are sent unchanged in every request body, since nothing in this
     * class reassigns them.
     */
    String actiontype = "del";
    String collecttype = "1";
    Gson gson = new Gson();
    /**
     * Holds the id of the item whose cancel icon was tapped last. It is null until the first tap.
     */
    String id;
    /**
     * Holds 0 until the first onCreateViewHolder call fills it from shared preferences.
     */
    int uid;

    /**
     * Only swaps the reference and does not notify the RecyclerView, so callers must trigger a
     * redraw themselves.
     */
    public void setHomeInfoList(List<HomeInfo> homeInfoList) {
        this.homeInfoList = homeInfoList;
    }

    public RVHomeAdapter(List<HomeInfo> homeInfoList) {
        this.homeInfoList = homeInfoList;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Refreshed on every holder creation, so uid follows whatever user id is stored when the
        // list creates its views.
        uid = SharedPreferencesUtils.getUid(parent.getContext());
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tv_name.setText(homeInfoList.get(position).getName());
        // Concatenating with "" makes a String, so the CharSequence overload of setText is used.
        holder.tv_money.setText("" + homeInfoList.get(position).getMoney());
        holder.tv_people.setText(homeInfoList.get(position).getPeople() + "人付款");
        // Loaded into the ImageView itself, so rebinding a recycled holder cancels the earlier
        // row's request.
        Glide.with(MyApplication.getContext()).load(homeInfoList.get(position).getUrl()).placeholder(R.mipmap.one).error(R.mipmap.one).into(holder.iv_image);
        // The image height is half the screen width less 4dp, which matches one column's width.
        // For example, on a 1080px screen where 4dp is 12px, the height is (1080 - 12) / 2 =
        // 534px.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (WindowManagerUtils.getWidth(MyApplication.getContext()) - DensityUtil.dip2px(MyApplication.getContext(), 4)) / 2);
        holder.iv_image.setLayoutParams(params);
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With two columns filled in order, even positions are the left column and get a 2dp right
        // margin, and odd positions get a 2dp left margin. Together these make a 4dp gap between
        // columns, and every card gets a 4dp bottom margin.
        if (position % 2 == 0) {
            params1.setMargins(0, 0, DensityUtil.dip2px(MyApplication.getContext(), 2), DensityUtil.dip2px(MyApplication.getContext(), 4));
            holder.itemView.setLayoutParams(params1);
        } else {
            params1.setMargins(DensityUtil.dip2px(MyApplication.getContext(), 2), 0, 0, DensityUtil.dip2px(MyApplication.getContext(), 4));
            holder.itemView.setLayoutParams(params1);
        }
        // Only collected items make the cancel icon visible and clickable.
        if (homeInfoList.get(position).isSoucang()) {
            holder.iv_quxiao.setVisibility(View.VISIBLE);
            holder.iv_quxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("position", "" + position);
                    // id must be set before getResult, because setBody reads the field rather than
                    // taking a parameter.
                    id = homeInfoList.get(position).getId();
                    getResult(homeInfoList.get(position));

                }
            });
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Opens the product screen with the item's id under "goodid" and its name under
                // "name".
                bundle.putString("goodid", homeInfoList.get(position).getId());
                bundle.putString("name", homeInfoList.get(position).getName());
                IntentUtils.startActivity(ShangPingActivity.class, bundle);

            }
        });
    }

    @Override
    public int getItemCount() {
        return homeInfoList.size();
    }

    /**
     * Looks up the row's five views once. Its own click handler passes the layout position current
     * at tap time, and that position's item, to onItemListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_money, tv_people;
        ImageView iv_image, iv_quxiao;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_money = (TextView) itemView.findViewById(R.id.tv_money);
            tv_people = (TextView) itemView.findViewById(R.id.tv_people);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
            iv_quxiao = (ImageView) itemView.findViewById(R.id.iv_quxiao);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemListener != null) {
                        onItemListener.onClick(v, getLayoutPosition(), homeInfoList.get(getLayoutPosition()));
                    }
                }
            });
        }
    }

    public interface OnItemListener {
        void onClick(View view, int position, HomeInfo homeInfo);

    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    private int defItem = -1;

    /**
     * Stores the position and redraws every row through notifyDataSetChanged.
     */
    public void setDefSelect(int position) {
        this.defItem = position;
        notifyDataSetChanged();
    }

    /**
     * Builds the form fields for the collection request from the current uid, id and the two fixed
     * type fields. uid is turned into a String by concatenation.
     */
    private HashMap<String, String> setBody() {
        HashMap<String, String> b = new HashMap<>();
        b.put("uid", "" + uid);
        b.put("actiontype", actiontype);
        b.put("collectid", id);
        b.put("collecttype", collecttype);
        return b;
    }


    private void getResult(final HomeInfo homeInfo) {
        // setBody is called once for the log and once for the request, and both calls build maps
        // from the same field values.
        Log.e("gson", gson.toJson(setBody()));
        // Only succeed changes the list. The error, failure and jsonFail callbacks just log the
        // response body or the exception message.
        APIUtil.getResult("mall_collection", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> objectResponse) {
                Log.e("mycollect", gson.toJson(objectResponse.body()));
                // The item is removed only on success, by itself, so a second answer for it
                // removes nothing.
                homeInfoList.remove(homeInfo);
                // This passes the same list reference back, so notifyDataSetChanged is what
                // actually redraws the rows.
                setHomeInfoList(homeInfoList);
                notifyDataSetChanged();
            }

            @Override
            public void error(Response<Object> objectResponse) {
                Log.e("mycollect", gson.toJson(objectResponse.body()));
            }

            @Override
            public void failure(Throwable t) {
                Log.e("mycollect", String.valueOf(t.getMessage()));
            }

            @Override
            public void jsonFail(Exception e) {
                Log.e("mycollect", String.valueOf(e.getMessage()));
            }
        });
    }

}
