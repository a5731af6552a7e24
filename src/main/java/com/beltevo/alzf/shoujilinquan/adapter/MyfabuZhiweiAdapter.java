/*
 * Shows the job posts the user has published in a RecyclerView and lets them open, close or edit
 * each one. onCreateViewHolder inflates a row whose ViewHolder saves the status button's original
 * look, and onBindViewHolder resets that look before filling the row through one of two branches
 * picked by classification id. Every row's status button calls post_updateStaus, which sends the
 * post id through RetrofitFactory. On a code-1 reply it updates the passed views, writes is_del
 * back into the entity's staus and rebinds the whole list.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.entity.TuijianZhiweiEntity;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.UpdateStausBeen;
import com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin.AllworkFabuActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin.JianzhiworkFabuActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin.QueryToudinumActivity;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitFactory;
import com.beltevo.alzf.shoujilinquan.utils.DialogUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyfabuZhiweiAdapter extends RecyclerView.Adapter<MyfabuZhiweiAdapter.ViewHolder>{
    /**
     * Replaced by the caller's list in the constructor, so the adapter shares that list rather
     * than a copy, and getItemCount follows its size.
     */
    private List<TuijianZhiweiEntity> gList = new ArrayList<>();
    Context context;
    /**
     * Used only in post_updateStaus to turn the untyped reply body into an UpdateStausBeen.
     */
    Gson gson= new Gson();
    static class ViewHolder extends RecyclerView.ViewHolder{
        View goodsview;
        TextView tv_title;
        TextView tv_scary;
        TextView tv_workyears;
        TextView tv_education;
        TextView tv_staus;
        TextView fuli2;
        TextView tv_gognsi;
        TextView tv_time;
        TextView tv_tuijian;
        RelativeLayout rl_fulill;
        TextView tv_update_stuas;
        TextView tv_update_zhiwei;
        ColorStateList stuasColor;
        Drawable stuasBackground;
        public ViewHolder(View view){
            super(view);
            goodsview=view;
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_scary = (TextView) view.findViewById(R.id.tv_scary);
            tv_workyears = (TextView) view.findViewById(R.id.tv_workyears);
            tv_education = (TextView) view.findViewById(R.id.tv_education);
            tv_staus = (TextView) view.findViewById(R.id.tv_staus);
            fuli2 = (TextView) view.findViewById(R.id.fuli2);
            tv_gognsi = (TextView) view.findViewById(R.id.tv_gognsi);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_tuijian= (TextView) view.findViewById(R.id.tv_tuijian);
            rl_fulill = (RelativeLayout) view.findViewById(R.id.rl_fulill);
            tv_update_stuas = (TextView) view.findViewById(R.id.tv_update_stuas);
            tv_update_zhiwei = (TextView) view.findViewById(R.id.tv_update_zhiwei);
            // Captured once, before any bind changes the button, so onBindViewHolder can restore
            // the original colour and background after a recycled holder was greyed out for a
            // rejected post.
            stuasColor = tv_update_stuas.getTextColors();
            stuasBackground = tv_update_stuas.getBackground();
        }
    }
    public MyfabuZhiweiAdapter(List<TuijianZhiweiEntity> goodslist, Context context){
        this.context=context;
        gList=goodslist;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_myfabu_zhiwei_item,parent,false);
        final ViewHolder viewholder=new ViewHolder(view);
        return viewholder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Recycled holders keep whatever the previous row set, so the block below puts visibility,
        // colours and the enabled state back to their defaults before either branch runs.
        final TuijianZhiweiEntity goods =gList.get(position);
        holder.tv_workyears.setVisibility(View.VISIBLE);
        holder.tv_education.setVisibility(View.VISIBLE);
        holder.tv_staus.setVisibility(View.GONE);
        holder.tv_gognsi.setTextColor(Color.rgb(11,60,236));
        holder.tv_update_stuas.setTextColor(holder.stuasColor);
        holder.tv_update_stuas.setBackgroundDrawable(holder.stuasBackground);
        holder.tv_update_stuas.setEnabled(true);
        // Each getter result is dereferenced with equals, so a null classification id or
        // is_companyzhiwei throws here. A row matching neither branch keeps the texts and edit
        // listener of the row the holder last showed.
        if(goods.getClassification_id().equals("257")&&goods.getIs_companyzhiwei().equals("all")){
            holder.tv_title.setText(goods.getTitle());
            holder.tv_workyears.setVisibility(View.GONE);
            holder.tv_education.setVisibility(View.GONE);
            // Only a name equal to the approval text shows the applicant count and gets a click
            // listener. Any other value shows the reason from getSubcategory and greys out and
            // disables the status button.
            if(goods.getName().equals("通过")){
                // The count is a string compared with "0". For example, personNum "5" gives
                // "已有5人投递，点击查看>>", while "0" gives the grey no-applicants text.
                if(goods.getPersonNum().equals("0")){
                    holder.tv_gognsi.setTextColor(Color.rgb(153,153,153));
                    holder.tv_gognsi.setText("该职位暂未有人投递");
                }else{
                    holder.tv_gognsi.setText("已有"+goods.getPersonNum()+"人投递，点击查看>>");
                }

                holder.tv_gognsi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, QueryToudinumActivity.class);
                        // Prefixing with an empty string turns the id into a String extra,
                        // whatever type getId returns.
                        intent.putExtra("zhiweiid", ""+goods.getId());
                        context.startActivity(intent);
                    }
                });
            }else{
                holder.tv_gognsi.setTextColor(Color.rgb(236,11,49));
                holder.tv_gognsi.setText("原因:"+goods.getSubcategory());
                holder.tv_update_stuas.setTextColor(Color.rgb(153,153,153));
                holder.tv_update_stuas.setBackgroundResource(R.drawable.background_button_gray);
                holder.tv_update_stuas.setEnabled(false);
            }
            holder.tv_tuijian.setText("兼职");
            holder.tv_scary.setText(goods.getSalary() + "元/天");
            holder.fuli2.setText(goods.getClose_rate());
            holder.tv_time.setText("时间："+goods.getTime());
            // A staus of "0" counts as open, so the badge is hidden and the button offers to
            // close. Any other value, such as the "1" written back by post_updateStaus, shows the
            // badge and offers to reopen.
            if(goods.getStaus().equals("0")){
                holder.tv_staus.setVisibility(View.GONE);
                holder.tv_update_stuas.setText("关闭职位");
            }else{
                holder.tv_staus.setVisibility(View.VISIBLE);
                holder.tv_update_stuas.setText("开启职位");
            }
            holder.tv_update_zhiwei.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, JianzhiworkFabuActivity.class);
                    intent.putExtra("classfition_id", ""+goods.getClassification_id());
                    intent.putExtra("zhiweiid", ""+goods.getId());
                    // The "update" flag and both ids are sent, so the target screen gets the post
                    // to edit rather than a blank form.
                    intent.putExtra("update_staus", "update");
                    context.startActivity(intent);
                }
            });
        }else if (goods.getIs_companyzhiwei().equals("all")&&goods.getClassification_id().equals("3")){
            holder.tv_workyears.setVisibility(View.VISIBLE);
            holder.tv_education.setVisibility(View.VISIBLE);
            holder.tv_title.setText(goods.getTitle());
            holder.tv_workyears.setText(goods.getWorking_years());
            holder.tv_education.setText(goods.getEducation());
            if (goods.getName().equals("通过")) {
                if(goods.getPersonNum().equals("0")){
                    holder.tv_gognsi.setTextColor(Color.rgb(153,153,153));
                    holder.tv_gognsi.setText("该职位暂未有人投递");
                }else{
                    holder.tv_gognsi.setText("已有"+goods.getPersonNum()+"人投递，点击查看>>");
                }
                holder.tv_gognsi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, QueryToudinumActivity.class);
                        intent.putExtra("zhiweiid", ""+goods.getId());
                        context.startActivity(intent);
                    }
                });
            } else {
                holder.tv_gognsi.setTextColor(Color.rgb(236, 11, 49));
                holder.tv_gognsi.setText("原因:"+goods.getSubcategory());
                holder.tv_update_stuas.setTextColor(Color.rgb(153, 153, 153));
                holder.tv_update_stuas.setBackgroundResource(R.drawable.background_button_gray);
                holder.tv_update_stuas.setEnabled(false);
            }
            holder.tv_tuijian.setText("全职");
            // Only the exact string "面议-" is shown as "面议". Any other value gets the monthly
            // suffix, so "3000-5000" becomes "3000-5000元/月".
            if(goods.getSalary().equals("面议-")){
                holder.tv_scary.setText("面议");
            }else{
                holder.tv_scary.setText(goods.getSalary()+"元/月");
            }
            // The literal text "NULL" is treated like an empty string. A null welfare throws here.
            if(goods.getWelfare().equals("NULL")||goods.getWelfare().equals("")){
                holder.fuli2.setText("该企业暂未设置福利");
                holder.fuli2.setTextColor(Color.rgb(153, 153, 153));
            }else{
                // drop the trailing separator
                String fulistr=goods.getWelfare();
                // For example, "五险,双休," becomes "五险,双休". A one-character value becomes empty.
                fulistr = fulistr.substring(0,fulistr.length()-1);
                holder.fuli2.setText(fulistr);
            }
            holder.tv_time.setText("时间："+goods.getTime());
            if(goods.getStaus().equals("0")){
                holder.tv_staus.setVisibility(View.GONE);
                holder.tv_update_stuas.setText("关闭职位");
            }else{
                holder.tv_staus.setVisibility(View.VISIBLE);
                holder.tv_update_stuas.setText("开启职位");
            }
            holder.tv_update_zhiwei.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, AllworkFabuActivity.class);
                    intent.putExtra("classfition_id", ""+goods.getClassification_id());
                    intent.putExtra("zhiweiid", ""+goods.getId());
                    intent.putExtra("update_staus", "update");
                    context.startActivity(intent);
                }
            });
        }
        // Bound for every row whatever its classification. The status text and button of this
        // holder are passed in so the reply can update them in place, and the row's entity too.
        holder.tv_update_stuas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                post_updateStaus(goods,holder.tv_staus,holder.tv_update_stuas);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the shared list on each call, so the caller must call a notify method after
        // changing it.
        return gList.size();
    }

    /**
     * Opens the loading dialog as a side effect. Both callbacks in post_updateStaus dismiss it, so
     * this must only be called right before a request is enqueued.
     */
    private HashMap<String, Object> setcBody(String zhiweiId) {
        DialogUtils.showDialog(context);
        HashMap<String, Object> body = new HashMap<>();
        // The same edit_del action both closes and reopens a post. The server's is_del in the
        // reply says which state resulted.
        body.put("actiontype","edit_del");
        body.put("id",zhiweiId);
        Log.e("body",body.toString());
        return body;
    }

    /**
     * Updates the two views passed in and keeps the reply's is_del as the entity's staus, then
     * rebinds the list, so a later rebind or a holder recycled meanwhile shows each row's state.
     */
    public void post_updateStaus(final TuijianZhiweiEntity goods,final TextView tv_collect, final TextView tv_update) {
        // enqueue runs the request off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, so the views can be changed directly inside them.
        RetrofitFactory.getInstance().post_update_staus(setcBody(goods.getId())).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                DialogUtils.dismiss();
                if (response.isSuccessful()) {
                    // The body arrives as a generic Object, so it is written back to JSON and read
                    // again as UpdateStausBeen. Through that round trip, a numeric code of 1 comes
                    // out as "1.0", which is why both forms are accepted below.
                    final UpdateStausBeen data = gson.fromJson(gson.toJson(response.body()), new TypeToken<UpdateStausBeen>() {
                    }.getType());
                    if(data.getCode().equals("1")||data.getCode().equals("1.0")){

                        // An is_del of 1 means the post is now closed, and any other value means
                        // open. This matches the staus check in onBindViewHolder once it is stored
                        // below.
                        if(data.getIs_del()==1){
                            ToastUtil.makeText(context,"您已成功关闭该职位！");
                            tv_collect.setVisibility(View.VISIBLE);
                            tv_collect.setText("状态:已停止招聘");
                            tv_collect.setTextColor(Color.rgb(153,153,153));
                            tv_update.setText("开启职位");
                        }else{
                            ToastUtil.makeText(context,"您已成功开启该职位！");
                            tv_collect.setVisibility(View.GONE);
                            tv_update.setText("关闭职位");
                        }
                        goods.setStaus("" + data.getIs_del());
                        notifyDataSetChanged();
                    }else{
                        // A non-1 code only shows the server message. A non-2xx HTTP reply shows
                        // nothing beyond the dialog closing.
                        ToastUtil.makeText(context,""+data.getMsg());
                    }
                }

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // A network or parse failure closes the dialog without any message, and the row
                // stays as it was.
                DialogUtils.dismiss();

            }
        });
    }
}
