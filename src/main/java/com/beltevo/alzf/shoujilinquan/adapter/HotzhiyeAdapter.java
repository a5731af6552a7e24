/*
 * Lists HotzhiyeEntity names in a RecyclerView, one TextView per row. Tapping a row shows a toast
 * with that row's name, using the context given to the constructor.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.entity.HotzhiyeEntity;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class HotzhiyeAdapter  extends RecyclerView.Adapter<HotzhiyeAdapter.ViewHolder> {

    Context context;

    static class ViewHolder extends RecyclerView.ViewHolder{

      View goodsview;
      TextView tv_hotname;

      public ViewHolder(View view) {
          super(view);
          goodsview = view;
          tv_hotname = (TextView) view.findViewById(R.id.tv_hotname);


      }

    }

    private List<HotzhiyeEntity> gList = new ArrayList<>();
    public HotzhiyeAdapter(List<HotzhiyeEntity> goodslist , Context context) {
        this.context = context;
        gList = goodslist;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_hotzhiye_item,parent,false);
        ViewHolder viewholder = new ViewHolder(view);
        return viewholder;

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // goods is final so the click listener below keeps this row's entity. Each bind sets a new
        // listener, which replaces the one a recycled holder had from its previous row.
        final HotzhiyeEntity goods = gList.get(position);
        holder.tv_hotname.setText(goods.getZhiyeName());
         holder.itemView.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 // Concatenating with "" always yields a String, so a null name becomes the text
                 // "null".
                 ToastUtil.makeText(context, "" + goods.getZhiyeName());

             }
         });
    }



    @Override
    public int getItemCount() {

        return gList.size();
    }

}
