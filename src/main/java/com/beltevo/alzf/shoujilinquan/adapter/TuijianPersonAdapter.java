/*
 * Shows TuijianPersonEntity resumes as RecyclerView rows and lets a logged-in user collect one.
 * onBindViewHolder fills name, gender, age, a shortened work-experience label, education,
 * position, expected salary and a time label. It loads the fixed login_head drawable through Glide
 * with a rounded transform and opens PersonalJianliActivity when the row is tapped. The collect
 * button checks the stored uid. When the uid is not positive it shows a toast and opens
 * LoginActivity; otherwise post_collectJianli sends a body built by setcBody, which also shows the
 * progress dialog. The Retrofit callback dismisses the dialog and restyles the button according to
 * the returned code.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.entity.TuijianPersonEntity;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.SuccessBeen;
import com.beltevo.alzf.shoujilinquan.ui.activity.LoginActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin.PersonalJianliActivity;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitFactory;
import com.beltevo.alzf.shoujilinquan.utils.DialogUtils;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;
import com.beltevo.alzf.shoujilinquan.viewholder.GlideRoundTransform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


public class TuijianPersonAdapter extends RecyclerView.Adapter<TuijianPersonAdapter.ViewHolder>{

    Context context;
    Gson gson = new Gson();
    /**
     * Replaced by the caller's list in the constructor and read directly, so it must be non-null.
     */
    private List<TuijianPersonEntity> gList = new ArrayList<>();
    public TuijianPersonAdapter(List<TuijianPersonEntity> goodslist, Context context) {
        this.context = context;
        gList = goodslist;
    }

    @Override
    public TuijianPersonAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_tuijian_person_item,parent,false);
        final TuijianPersonAdapter.ViewHolder viewholder = new TuijianPersonAdapter.ViewHolder(view);

        return  viewholder;
    }

    @Override
    public void onBindViewHolder(TuijianPersonAdapter.ViewHolder holder, final int position) {
        final TuijianPersonEntity goods = gList.get(position);

        // The image does not depend on the entity; the same local drawable is rounded by
        // GlideRoundTransform for every row, and DiskCacheStrategy.ALL caches the transformed
        // result.
        Glide.with(context)
                .load(R.drawable.login_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideRoundTransform(context))
                .into(holder.iv_touxiang);


        holder.tv_userName.setText(goods.getUsername());
        holder.tv_userSex.setText(goods.getGender());
        holder.tv_userold.setText(goods.getAge()+"岁");
        // Labels ending in "工作经验" are shortened, so "1-3年工作经验" shows as "1-3年". Both spellings of
        // eight-plus years map to "8年及以上", and any unmatched value is shown unchanged.
        if (goods.getWork_year().equals("应届毕业生")){
            holder.tv_user_workyears.setText("应届毕业生");
        }else {
            if (goods.getWork_year().equals("1年工作经验")) {
                holder.tv_user_workyears.setText("1年");
            } else if (goods.getWork_year().equals("1-3年工作经验")) {
                holder.tv_user_workyears.setText("1-3年");
            } else if (goods.getWork_year().equals("3-5年工作经验")) {
                holder.tv_user_workyears.setText("3-5年");
            } else if (goods.getWork_year().equals("5-8年工作经验")) {
                holder.tv_user_workyears.setText("5-8年");
            } else if (goods.getWork_year().equals("8年工作经验及以上")) {
                holder.tv_user_workyears.setText("8年及以上");
            } else if (goods.getWork_year().equals("8年以上工作经验")) {
                holder.tv_user_workyears.setText("8年及以上");
            } else{
                holder.tv_user_workyears.setText(""+goods.getWork_year());
            }
        }
        Log.e("workyears",""+goods.getWork_year());
        holder.tv_user_xueli.setText(goods.getEducation());

        holder.tv_zhiwei.setText(goods.getPosition());
        // The expected salary is shown as received, after a fixed prefix.
        holder.tv_foverScary.setText("期望薪资："+goods.getSalary());
        // A collected resume shows the raw time and hides the collect button; otherwise the
        // button is made visible again for a recycled holder.
        if (goods.getIscollect().equals("yes")){
            holder.tv_finsihTime.setText("时间："+goods.getTime());
            holder.tv_collect.setVisibility(View.GONE);
        }else{
            holder.tv_collect.setVisibility(View.VISIBLE);

            // For uncollected entries the time is parsed as a number of days, so it must be
            // numeric or parseDouble throws NumberFormatException. "0" shows "今天", values above 3
            // up to 6 share one label, and anything else left over, such as "9", shows "一周前".
            if (Double.parseDouble(goods.getTime())==0){
                holder.tv_finsihTime.setText("时间：今天");
            }else if (Double.parseDouble(goods.getTime())==1){
                holder.tv_finsihTime.setText("时间：1天前");
            }else if (Double.parseDouble(goods.getTime())==2){
                holder.tv_finsihTime.setText("时间：2天前");
            }else if (Double.parseDouble(goods.getTime())==3){
                holder.tv_finsihTime.setText("时间：3天前");
            }else if (Double.parseDouble(goods.getTime())>3&&Double.parseDouble(goods.getTime())<=6){
                holder.tv_finsihTime.setText("时间：4天前");
            }else {
                holder.tv_finsihTime.setText("时间：一周前");
            }
        }


        //监听
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The whole row opens the resume screen with the entity id as the "personId"
                // extra.
                Intent intent = new Intent(context, PersonalJianliActivity.class);
                intent.putExtra("personId",""+goods.getId());
                context.startActivity(intent);
            }
        });

        holder.tv_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A stored uid of zero or less counts as not logged in, so the user is sent to
                // LoginActivity and no request is made.
                if (SharedPreferencesUtils.getUid(context)<=0){
                    ToastUtil.makeText(context,"请先登录！");
                    Intent intent = new Intent(context,LoginActivity.class);
                    context.startActivity(intent);
                }else {
                    // This row's button view is handed to the request so the callback can restyle
                    // it when the response arrives.
                    post_collectJianli(goods.getId(),holder.tv_collect);
                }

            }
        });




    }

    @Override
    public int getItemCount() {
        return gList.size();
    }

    /**
     * Caches the row's child views once per inflated view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        View goodsview;

        ImageView iv_touxiang;
        TextView tv_userName;
        TextView tv_userSex;
        TextView tv_userold;
        TextView tv_user_workyears;
        TextView tv_user_xueli;

        TextView tv_zhiwei;
        TextView tv_foverScary;
        TextView tv_finsihTime;
        TextView tv_collect;


        public ViewHolder(View view) {

            super(view);

            goodsview = view;
            iv_touxiang = (ImageView) view.findViewById(R.id.iv_touxiang);
            tv_userName = (TextView) view.findViewById(R.id.tv_userName);
            tv_userSex = (TextView) view.findViewById(R.id.tv_userSex);
            tv_userold = (TextView) view.findViewById(R.id.tv_userold);
            tv_user_workyears = (TextView) view.findViewById(R.id.tv_user_workyears);
            tv_user_xueli = (TextView) view.findViewById(R.id.tv_user_xueli);
            tv_zhiwei = (TextView) view.findViewById(R.id.tv_zhiwei);
            tv_foverScary = (TextView) view.findViewById(R.id.tv_foverScary);
            tv_finsihTime = (TextView) view.findViewById(R.id.tv_finsihTime);
            tv_collect = (TextView) view.findViewById(R.id.tv_collect);


        }

    }

    /**
     * Shows the progress dialog as a side effect, so every caller must reach a
     * DialogUtils.dismiss. post_collectJianli does this on both callback paths. The body always
     * uses actiontype "add" and the uid read from SharedPreferencesUtils.
     */
    private HashMap<String,Object> setcBody(String jianliId){
        DialogUtils.showDialog(context);
        HashMap<String,Object> body = new HashMap<>();

        body.put("actiontype","add");
        body.put("resume_id",jianliId);
        body.put("uid",SharedPreferencesUtils.getUid(context));
        Log.e("body",body.toString());

        return body;

    }

    /**
     * Runs asynchronously: setcBody runs while the call is built, so the dialog appears before
     * enqueue. The callback then runs later, with no return value to the caller.
     */
    public void post_collectJianli(String jianliid, final TextView tv_collect){
        RetrofitFactory.getInstance()
                .post_collect_jianli(setcBody(jianliid))
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {

                        // The dialog is dismissed whatever the HTTP status.
                        DialogUtils.dismiss();
                        // A non-2xx response leaves the button unchanged and shows no message.
                        if (response.isSuccessful()) {

                            // The call is typed Object, so the body is serialized back to JSON and
                            // parsed into SuccessBeen to read code and msg.
                            SuccessBeen data = gson.fromJson(gson.toJson(response.body()), new TypeToken<SuccessBeen>() {}.getType());

                            // Gson reads an untyped JSON number as a Double, so a numeric code 1
                            // comes back as "1.0" after the round trip; both forms are accepted.
                            // Code 1 greys the button and shows "已收藏".
                            if (data.getCode().equals("1")||data.getCode().equals("1.0")){
                                tv_collect.setText("已收藏");

                                tv_collect.setTextColor(Color.rgb(153,153,153));
                                tv_collect.setBackgroundResource(R.drawable.background_white);

                                ToastUtil.makeText(context,""+data.getMsg());


                            }else if (data.getCode().equals("2")||data.getCode().equals("2.0")){

                                // Code 2 (or "2.0") puts the button back to its red "收藏" style
                                // with white text.
                                tv_collect.setText("收藏");

                                tv_collect.setTextColor(Color.rgb(255,255,255));
                                tv_collect.setBackgroundResource(R.drawable.background_member_red);
                                ToastUtil.makeText(context,""+data.getMsg());
                            }else {

                                // Any other code only shows the server message and leaves the
                                // button as it was.
                                ToastUtil.makeText(context,""+data.getMsg());
                            }

                        }

                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {

                        // A network failure only dismisses the dialog; the button and the user get
                        // no other feedback.
                        DialogUtils.dismiss();

                    }
                });
    }



}
