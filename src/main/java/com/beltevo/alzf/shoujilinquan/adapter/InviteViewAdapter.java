/*
 * Lists interview invitations in a RecyclerView. Each row shows the company logo, loaded by Glide
 * with a GlideRoundTransform, along with the company name. The résumé title, position and invite
 * time appear with the labels "简历：", "职位：" and "邀请时间：". Tapping a row opens
 * InviteviewDetailActivity with that invitation's id as the "inviteId" extra. The context given to
 * the constructor serves both image loading and starting the detail screen.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.google.gson.Gson;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.entity.InvitemsgEntity;
import com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin.InviteviewDetailActivity;
import com.beltevo.alzf.shoujilinquan.viewholder.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class InviteViewAdapter  extends RecyclerView.Adapter<InviteViewAdapter.ViewHolder> {


    Gson gson = new Gson();
    Context context;

    static class ViewHolder extends RecyclerView.ViewHolder{

      View goodsview;
      TextView tv_jianliName;
      TextView tv_mianshiZhiwei;
      TextView tv_gongsiName;
      TextView tv_inviteTime;
      ImageView iv_gongsiImage;


      public ViewHolder(View view) {
          super(view);
          goodsview = view;
          tv_jianliName = (TextView) view.findViewById(R.id.tv_jianliName);
          tv_mianshiZhiwei = (TextView) view.findViewById(R.id.tv_mianshiZhiwei);
          tv_gongsiName = (TextView) view.findViewById(R.id.tv_gongsiName);
          tv_inviteTime = (TextView) view.findViewById(R.id.tv_inviteTime);
          iv_gongsiImage = (ImageView) view.findViewById(R.id.iv_gongsiImage);


      }

    }

   private AlertDialog comfirmDialog ;
    private List<InvitemsgEntity> gList = new ArrayList<>();
    /**
     * Keeps the caller's list reference rather than a copy; the empty list set at the field is
     * replaced here.
     */
    public InviteViewAdapter(List<InvitemsgEntity> goodslist , Context context) {
        this.context = context;
        gList = goodslist;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_invite_other_item,parent,false);
        ViewHolder viewholder = new ViewHolder(view);
        return viewholder;

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // final so the click listener below can read this row's id when tapped.
        final InvitemsgEntity data = gList.get(position);

        // All three requests target the same ImageView. Glide clears a view's earlier request when
        // a new one is started into it.
        Glide.with(context) .load(data.getLogo()) .diskCacheStrategy(DiskCacheStrategy.ALL).transform(new BitmapTransformation[]{new GlideRoundTransform(context)}) .into(holder.iv_gongsiImage);
        Glide.with(context)                      //配置上下文
                .load(data.getLogo())                      //设置图片路径
                .diskCacheStrategy(DiskCacheStrategy.ALL)   //设置缓存
                .placeholder(R.drawable.bg_huise)           //设置占位图
                .transform(new BitmapTransformation[]{new GlideRoundTransform(context, 10)})
                .into(holder.iv_gongsiImage);
        // As the last request on the view, this one settles the logo; bg_huise shows if the logo
        // address cannot be loaded.
        Glide.with(context)                      //配置上下文
                .load(data.getLogo())                      //设置图片路径
                .diskCacheStrategy(DiskCacheStrategy.ALL)   //设置缓存
                .error(R.drawable.bg_huise)              //设置错误图片(当图片地址不正常时，显示）
                .transform(new BitmapTransformation[]{new GlideRoundTransform(context, 10)})
                .into(holder.iv_gongsiImage);
        holder.tv_gongsiName.setText(data.getCompany_name());
         holder.tv_jianliName.setText("简历：" + data.getTitle());
          holder.tv_mianshiZhiwei.setText("职位：" + data.getPosition());
        holder.tv_inviteTime.setText("邀请时间：" + data.getTime());


        // A new listener is set on each bind, so a recycled row always opens the invitation it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new  Intent(context, InviteviewDetailActivity.class);
                intent.putExtra("inviteId",data.getId());
                context.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {

        return gList.size();
    }

}
