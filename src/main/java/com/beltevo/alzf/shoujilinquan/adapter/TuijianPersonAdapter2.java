/*
 * Shows a list of person résumé entries in RecyclerView rows, and sends the collect and show/hide
 * actions to the server from those rows. Each row takes one of three modes from the entity's
 * iscollect value. "yes" is the user's own résumé, with an edit button and a visibility switch.
 * "cang" is a collected résumé, with a cancel button. Any other value gives a collect button. Each
 * network action builds its request body through a helper that also opens the progress dialog, so
 * both callbacks of that request must close it. Replies arrive as untyped objects and are turned
 * into typed beans through the shared Gson instance.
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
import android.widget.Switch;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.entity.TuijianPersonEntity;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.ShoworHideBeen;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.SuccessBeen;
import com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin.AddJianliActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin.MyCollectionFragment;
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

public class TuijianPersonAdapter2 extends RecyclerView.Adapter<TuijianPersonAdapter2.ViewHolder>{
    /**
     * The constructor replaces this empty list with the caller's list reference, so the adapter
     * shows whatever that list holds when it is next bound.
     */
    private List<TuijianPersonEntity> gList=new ArrayList<>();
    Context context;
    public String collects;

    public TuijianPersonAdapter2(List<TuijianPersonEntity> goodslist, Context context){
        this.context=context;
        this.gList=goodslist;
    }
    //加载子项布局 返回ViewHolder
    public ViewHolder onCreateViewHolder(ViewGroup parent,int viewType){
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving the attaching to RecyclerView.
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_person_list_item,parent,false);
        ViewHolder viewholder=new ViewHolder(view);
        return viewholder;
    }


    public void onBindViewHolder(final ViewHolder holder, int position) {
        final TuijianPersonEntity goods=gList.get(position);
        // Holders are recycled, so the switch is hidden first on every bind. Only the own-résumé
        // branch makes it visible again; otherwise a recycled row could keep a switch from another
        // mode.
        holder.sw_kaiguan.setVisibility(View.GONE);
        // The avatar is always the bundled login_head drawable with a rounded transform, never an
        // image from the entity.
        Glide.with(context).load(R.drawable.login_head).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideRoundTransform(context)).into(holder.iv_touxiang);
        holder.tv_userName.setText(goods.getUsername());
        holder.tv_userSex.setText(goods.getGender());
        holder.tv_userold.setText(goods.getAge()+"岁");
        // getWork_year must not be null, because equals is called on it. Known phrases are
        // shortened, for example "3-5年工作经验" becomes "3-5年", and both 8-year phrasings become
        // "8年及以上". Any other value is shown unchanged.
        if (goods.getWork_year().equals("应届毕业生")) {
            holder.tv_user_workyears.setText("应届毕业生");
        } else if (goods.getWork_year().equals("1年工作经验")) {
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
        Log.e("workyears",""+goods.getWork_year());
        holder.tv_user_xueli.setText(goods.getEducation());
        holder.tv_zhiwei.setText(goods.getPosition());
        holder.tv_foverScary.setText("期望薪资："+goods.getSalary());

        //收藏名片
        if(goods.getIscollect().equals("yes")){
            // In own-résumé mode the time is shown as received; the other modes read it as a day
            // count.
            holder.tv_finsihTime.setText("时间："+goods.getTime());
            holder.tv_collect.setText("修改我的简历");
            holder.sw_kaiguan.setVisibility(View.VISIBLE);
            // Both "1" and "1.0" count as shown. Any other value, including an empty string, shows
            // the switch as hidden.
            if(goods.getIs_show().equals("1")||goods.getIs_show().equals("1.0")){
                holder.sw_kaiguan.setChecked(true);
                holder.sw_kaiguan.setText("已显示");
                holder.sw_kaiguan.setTextColor(Color.rgb(12,8,234));
            }else{
                holder.sw_kaiguan.setChecked(false);
                holder.sw_kaiguan.setText("已隐藏");
                holder.sw_kaiguan.setTextColor(Color.rgb(153,153,153));
            }
        }else if(goods.getIscollect().equals("cang")){
            holder.tv_collect.setText("取消收藏");
            // getTime must parse as a number, or parseDouble throws NumberFormatException. For
            // example, "0" gives "今天", "2" gives "2天前", and "5" gives "4天前". Any value from 4
            // through 6 gives "4天前". Values such as "7", "-1" or "2.5" match none of the tests and
            // fall to "一周前".
            if (Double.parseDouble(goods.getTime())==0) {
                holder.tv_finsihTime.setText("时间："+"今天");
            } else if (Double.parseDouble(goods.getTime()) == 1) {
                holder.tv_finsihTime.setText("时间："+"1天前");
            } else if (Double.parseDouble(goods.getTime()) == 2) {
                holder.tv_finsihTime.setText("时间："+"2天前");
            } else if (Double.parseDouble(goods.getTime()) == 3) {
                holder.tv_finsihTime.setText("时间："+"3天前");
            } else if (Double.parseDouble(goods.getTime()) > 3&&Double.parseDouble(goods.getTime()) <= 6) {
                holder.tv_finsihTime.setText("时间："+"4天前");
            }else{
                holder.tv_finsihTime.setText("时间："+"一周前");
            }
        }else {
            holder.tv_collect.setText("收藏");
            // This branch uses the same day-count mapping as the collected branch, so getTime must
            // be numeric here too.
            if (Double.parseDouble(goods.getTime())==0) {
                holder.tv_finsihTime.setText("时间："+"今天");
            } else if (Double.parseDouble(goods.getTime()) == 1) {
                holder.tv_finsihTime.setText("时间："+"1天前");
            } else if (Double.parseDouble(goods.getTime()) == 2) {
                holder.tv_finsihTime.setText("时间："+"2天前");
            } else if (Double.parseDouble(goods.getTime()) == 3) {
                holder.tv_finsihTime.setText("时间："+"3天前");
            } else if (Double.parseDouble(goods.getTime()) > 3&&Double.parseDouble(goods.getTime()) <= 6) {
                holder.tv_finsihTime.setText("时间："+"4天前");
            }else{
                holder.tv_finsihTime.setText("时间："+"一周前");
            }
        }
        // The listeners are chosen by reading back the label text set above, not by reading
        // iscollect again. If a label string changes above, the string compared here must change
        // with it.
        if(holder.tv_collect.getText().toString().equals("修改我的简历")){
            holder.tv_collect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳到简历修改页面
                    Intent intent=new Intent(context, AddJianliActivity.class);
                    intent.putExtra("jianliId",""+goods.getId());
                    intent.putExtra("update_staus","update");
                    context.startActivity(intent);

                }
            });
            // The switch's final state comes from the server's reply in post_show_hideJianli, not
            // from this click.
            holder.sw_kaiguan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //显示或隐藏简历
                    post_show_hideJianli(goods.getId(),holder.sw_kaiguan);
                }
            });
            // A recycled holder may still carry a row listener from a collected or plain row, so
            // it is cleared explicitly.
            holder.itemView.setOnClickListener(null);
        }else if(holder.tv_collect.getText().toString().equals("取消收藏")){
            holder.tv_collect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //取消收藏 刷新列表
                    post_collectJianli2(goods.getId());
                }
            });
            // In the collected and plain modes a tap on the row opens the résumé detail page. The
            // own-résumé mode clears the row listener.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳到简历详情页面
                    Intent intent=new Intent(context, PersonalJianliActivity.class);
                    intent.putExtra("personId",""+goods.getId());
                    context.startActivity(intent);
                }
            });
        }else {
            holder.tv_collect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //收藏简历
                    post_collectJianli(goods.getId(),holder.tv_collect);
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳到简历详情页面
                    Intent intent=new Intent(context, PersonalJianliActivity.class);
                    intent.putExtra("personId",""+goods.getId());
                    context.startActivity(intent);
                }
            });
        }
    }
    /**
     * The count is read from the shared list on each call, so it follows any changes the caller
     * makes to that list.
     */
    public int getItemCount(){
        return gList.size();
    }
    /**
     * Looks up each child view once when the holder is created, so binds reuse the cached
     * references instead of searching the layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View goodsview;
        ImageView iv_touxiang;
        TextView tv_userName;
        TextView tv_user_workyears;
        TextView tv_userold;
        TextView tv_user_xueli;
        TextView tv_userSex;
        TextView tv_foverScary;
        TextView tv_zhiwei;
        TextView tv_collect;
        TextView tv_finsihTime;
        Switch sw_kaiguan;
        public ViewHolder(View view){
            super(view);
            goodsview=view;
            iv_touxiang=(ImageView) view.findViewById(R.id.iv_touxiang) ;
            tv_userName=(TextView)view.findViewById(R.id.tv_userName) ;
            tv_userSex=(TextView)view.findViewById(R.id.tv_userSex) ;
            tv_userold=(TextView)view.findViewById(R.id.tv_userold) ;
            tv_user_workyears=(TextView)view.findViewById(R.id.tv_user_workyears);
            tv_user_xueli=(TextView)view.findViewById(R.id.tv_user_xueli) ;
            tv_zhiwei=(TextView)view.findViewById(R.id.tv_zhiwei) ;
            tv_foverScary=(TextView)view.findViewById(R.id.tv_foverScary) ;
            tv_finsihTime=(TextView)view.findViewById(R.id.tv_finsihTime) ;
            tv_collect=(TextView)view.findViewById(R.id.tv_collect) ;
            sw_kaiguan=(Switch)view.findViewById(R.id.sw_kaiguan) ;

        }
    }

    /**
     * One Gson instance is shared by all the response callbacks. It converts the untyped reply
     * bodies into beans.
     */
    Gson gson=new Gson();
    /**
     * 向公司端的简历收藏
     * */
    private HashMap<String,Object>setcBody(String jianliId){
        DialogUtils.showDialog(context);
        HashMap<String,Object>body=new HashMap<>();
        body.put("actiontype", "add");
        body.put("resume_id", jianliId);
        body.put("uid", SharedPreferencesUtils.getUid(context));
        Log.e("body",body.toString());
        return body;
    }
    /**
     * Handles reply codes 1 or 1.0 as collected: grey "已收藏" text on a white background, plus the
     * server message. Codes 2 or 2.0 reset the button to white "收藏" text on red. Any other code
     * only shows the message. A non-2xx HTTP reply shows nothing after the dialog closes.
     */
    public void post_collectJianli(String jianliid,final TextView tv_collect){
        RetrofitFactory.getInstance().post_collect_jianli(setcBody(jianliid)).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // The dialog is dismissed on any HTTP response or a failure.
                DialogUtils.dismiss();
                if(response.isSuccessful()){
                    Object body=response.body();
                    // Retrofit delivers an untyped Object here, so it is written back to JSON and
                    // parsed again as SuccessBeen to get typed getters. getCode must not be null
                    // for the comparisons below.
                    SuccessBeen been=gson.fromJson(gson.toJson(body),new TypeToken<SuccessBeen>(){}.getType());
                    if(been.getCode().equals("1")||been.getCode().equals("1.0")){
                        tv_collect.setText("已收藏");
                        tv_collect.setTextColor(Color.rgb(153, 153, 153));
                        tv_collect.setBackgroundResource(R.drawable.background_white);
                        ToastUtil.makeText(context,(""+been.getMsg()+"！"));
                    }else if(been.getCode().equals("2")||been.getCode().equals("2.0")){
                        tv_collect.setText("收藏");
                        tv_collect.setTextColor(Color.rgb(255, 255, 255));
                        tv_collect.setBackgroundResource(R.drawable.background_member_red);
                        ToastUtil.makeText(context,""+been.getMsg());
                    }else{
                        ToastUtil.makeText(context,""+been.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                DialogUtils.dismiss();
            }
        });
    }

    /**
     * Used from collected rows. Reply code 2 or 2.0 shows a fixed removal message and starts an
     * Intent for MyCollectionFragment with FLAG_ACTIVITY_CLEAR_TOP. Code 1 or 1.0, or any other
     * code, only shows the server message.
     */
    public void post_collectJianli2(String jianliid){
        RetrofitFactory.getInstance().post_collect_jianli(setcBody(jianliid)).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                DialogUtils.dismiss();
                if(response.isSuccessful()){
                    Object body=response.body();
                    SuccessBeen been=gson.fromJson(gson.toJson(body),new TypeToken<SuccessBeen>(){}.getType());
                    if(been.getCode().equals("1")||been.getCode().equals("1.0")){
                        ToastUtil.makeText(context,""+been.getMsg());
                    }else if(been.getCode().equals("2")||been.getCode().equals("2.0")){
                        ToastUtil.makeText(context,"该简历已成功从您的收藏移除！");
                        Intent intent=new Intent(context,MyCollectionFragment.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    }else{
                        ToastUtil.makeText(context,""+been.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                DialogUtils.dismiss();
            }
        });
    }

    /**
     * 显示或隐藏简历
     * */
    private HashMap<String,Object> setshowBody(String jianliId){
        DialogUtils.showDialog(context);
        HashMap<String,Object>body=new HashMap<>();
        body.put("actiontype", "is_show");
        body.put("id", jianliId);
        Log.e("body",body.toString());
        return body;
    }
    /**
     * Sets the switch from the server's reply, not from the local toggle. If the code is 1 or 1.0,
     * an is_show of exactly 1 marks the résumé shown in blue, and any other value marks it hidden
     * in grey. Any other code only shows the server message.
     */
    public void post_show_hideJianli(String jianliid, final Switch swch){
        RetrofitFactory.getInstance().post_showhide_jianli(setshowBody(jianliid)).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                DialogUtils.dismiss();
                if(response.isSuccessful()){
                    ShoworHideBeen been=gson.fromJson(gson.toJson(response.body()),new TypeToken<ShoworHideBeen>(){}.getType());
                    if(been.getCode().equals("1")||been.getCode().equals("1.0")){
                        // getIs_show is compared as an integer here, while the entity's is_show in
                        // onBindViewHolder is compared as a string.
                        if(been.getIs_show()==1){
                            swch.setChecked(true);
                            swch.setText("已显示");
                            swch.setTextColor(Color.rgb(12,8,234));
                            ToastUtil.makeText(context,"已成功显示简历！");
                        }else{
                            swch.setChecked(false);
                            swch.setText("已隐藏");
                            swch.setTextColor(Color.rgb(153,153,153));
                            ToastUtil.makeText(context,"已成功隐藏简历！");
                        }
                    }else{
                        ToastUtil.makeText(context,""+been.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                DialogUtils.dismiss();
            }
        });
    }
}
