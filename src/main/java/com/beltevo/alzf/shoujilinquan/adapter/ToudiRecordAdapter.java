/*
 * Renders each TuijianZhiweiEntity in the supplied list as a row of layout_toudirecord_item,
 * picking one of three ways to fill the same views from the entity's classification id and its
 * is_companyzhiwei value. onCreateViewHolder inflates the row and the ViewHolder caches its views
 * once. onBindViewHolder fills the text and attaches three click listeners that start
 * ZhiweiDetailFragment, QiyeDetailFragment or PersonalJianliActivity, passing ids from the entity
 * as string extras. The constructor keeps the caller's list object itself, so later changes to it
 * only appear after the caller notifies the adapter.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.entity.TuijianZhiweiEntity;
import com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin.PersonalJianliActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin.QiyeDetailFragment;
import com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin.ZhiweiDetailFragment;

import java.util.ArrayList;
import java.util.List;


public class ToudiRecordAdapter extends RecyclerView.Adapter<ToudiRecordAdapter.ViewHolder>{

    /**
     * Context that every click listener uses to start the detail screens.
     */
    Context context;
    Gson gson = new Gson();
    /**
     * Replaced by the constructor argument, which must be non-null because getItemCount and
     * onBindViewHolder use it directly.
     */
    private List<TuijianZhiweiEntity> gList = new ArrayList<>();

    private AlertDialog comfirmDialog;

    public ToudiRecordAdapter(List<TuijianZhiweiEntity> goodslist, Context context) {
        this.context = context;
        gList = goodslist;
    }

    @Override
    public ToudiRecordAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false keeps the layout params of the XML root while
        // letting RecyclerView attach the view itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_toudirecord_item,parent,false);
        final ToudiRecordAdapter.ViewHolder viewholder = new ToudiRecordAdapter.ViewHolder(view);

        return  viewholder;
    }

    @Override
    public void onBindViewHolder(ToudiRecordAdapter.ViewHolder holder, final int position) {
        final TuijianZhiweiEntity goods = gList.get(position);


        // Holders are recycled and the classification 257 branch hides two of these views, so all
        // three are made visible first; otherwise a row reused from such an entry would keep them
        // hidden.
        holder.tv_gognsi.setVisibility(View.VISIBLE);
        holder.tv_workyears.setVisibility(View.VISIBLE);
        holder.tv_education.setVisibility(View.VISIBLE);

        // Day-rate entries: the salary gets "元/天", so "150" shows as "150元/天". fuli2 shows the
        // close rate instead of welfare, and work years and education are hidden.
        if (goods.getClassification_id().equals("257") && goods.getIs_companyzhiwei().equals("toudi")) {

            holder.tv_title.setText(goods.getTitle());
            holder.tv_workyears.setVisibility(View.GONE);
            holder.tv_education.setVisibility(View.GONE);

            holder.tv_gognsi.setText(goods.getCompany_name());
            holder.tv_scary.setText(goods.getSalary()+"元/天");
            holder.fuli2.setText(goods.getClose_rate());
            holder.tv_jinaliName2.setText(goods.getJianliName());

            holder.tv_gognsi.setText(goods.getCompany_name());

        }else {
            // "toudi" entries of classification 3 show a monthly salary, work years, education and
            // welfare.
            if (goods.getIs_companyzhiwei().equals("toudi") && goods.getClassification_id().equals("3")) {

                holder.tv_title.setText(goods.getTitle());

                holder.tv_workyears.setText(goods.getWorking_years());
                holder.tv_education.setText(goods.getEducation());
                holder.tv_jinaliName2.setText(goods.getJianliName());
                holder.tv_gognsi.setText(goods.getCompany_name());
                // Only the exact text "面议-" becomes "面议"; any other value gets "元/月" appended, so
                // "3000-5000" shows as "3000-5000元/月".
                if (goods.getSalary().equals("面议-")){
                    holder.tv_scary.setText("面议");
                }else {
                    holder.tv_scary.setText(goods.getSalary()+"元/月");
                }


                // The non-empty check keeps length()-1 from reaching -1; the last character is
                // always dropped, so "A,B," shows as "A,B".
                if (!goods.getWelfare().equals("NULL") && !goods.getWelfare().equals("")) {
                    String fulistr = goods.getWelfare().substring(0,goods.getWelfare().length()-1);
                    holder.fuli2.setText(fulistr);
                } else {
                    holder.fuli2.setText("该企业暂未设置福利");
                    // The grey colour marks the placeholder text.
                    holder.fuli2.setTextColor(Color.rgb(153,153,153));
                }

            } else {
                // Every remaining entry lands here, whatever its classification or
                // is_companyzhiwei value, and is formatted like the classification 3 branch.
                holder.tv_gognsi.setVisibility(View.VISIBLE);
                holder.tv_title.setText(goods.getTitle());


                holder.tv_workyears.setText(goods.getWorking_years());
                holder.tv_education.setText(goods.getEducation());
                holder.tv_gognsi.setText(goods.getCompany_name());
                holder.tv_jinaliName2.setText(goods.getJianliName());
                Log.e("secrwel",""+goods.getWelfare());
                if (goods.getSalary().equals("面议-")){
                    holder.tv_scary.setText("面议");
                }else {
                    holder.tv_scary.setText(goods.getSalary()+"元/月");
                }

                if (!goods.getWelfare().equals("NULL") && !goods.getWelfare().equals("")) {
                    String fulistr = goods.getWelfare().substring(0,goods.getWelfare().length()-1);
                    holder.fuli2.setText(fulistr);
                }else {
                    holder.fuli2.setText("该企业暂未设置福利");
                    holder.fuli2.setTextColor(Color.rgb(153,153,153));
                }


            }

        }


        //跳转职位详情
        holder.rl_goto_zhiwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // goods is final, so each listener captures the entity bound at this moment;
                // rebinding a recycled holder installs new listeners.
                Intent intent = new Intent(context, ZhiweiDetailFragment.class);
                // Concatenating with "" sends both ids as String extras whatever their declared
                // type.
                intent.putExtra("gongsiid",""+goods.getCompany_id());
                intent.putExtra("zhiweiid",""+goods.getId());
                context.startActivity(intent);
            }
        });
        //跳转公司卡片
        holder.rl_goto_gongsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, QiyeDetailFragment.class);
                intent.putExtra("companyid",""+goods.getCompany_id());
                context.startActivity(intent);
            }
        });


        //跳转简历详情
        holder.rl_goto_jinali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The resume screen receives the entity's jianli id under the key "personId".
                Intent intent = new Intent(context, PersonalJianliActivity.class);
                intent.putExtra("personId",""+goods.getJianliId());
                context.startActivity(intent);
            }
        });




    }

    @Override
    public int getItemCount() {
        return gList.size();
    }

    /**
     * Looks up every child view once per inflated row, so binding never calls findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        View goodsview;
        TextView tv_title;
        TextView tv_scary;
        TextView tv_workyears;
        TextView tv_education;
        TextView tv_jinaliName2;
        TextView fuli2;
        TextView tv_gognsi;

        RelativeLayout rl_goto_zhiwei;
        RelativeLayout rl_goto_jinali;
        RelativeLayout rl_goto_gongsi;

        RelativeLayout rl_fulill;


        public ViewHolder(View view) {

            super(view);

            goodsview = view;

            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_scary = (TextView) view.findViewById(R.id.tv_scary);
            tv_workyears = (TextView) view.findViewById(R.id.tv_workyears);
            tv_education = (TextView) view.findViewById(R.id.tv_education);
            tv_jinaliName2 = (TextView) view.findViewById(R.id.tv_jinaliName2);
            fuli2 = (TextView) view.findViewById(R.id.fuli2);
            tv_gognsi = (TextView) view.findViewById(R.id.tv_gognsi);
            rl_goto_zhiwei = (RelativeLayout) view.findViewById(R.id.rl_goto_zhiwei);
            rl_goto_jinali = (RelativeLayout) view.findViewById(R.id.rl_goto_jinali);
            rl_goto_gongsi = (RelativeLayout) view.findViewById(R.id.rl_goto_gongsi);
            rl_fulill = (RelativeLayout) view.findViewById(R.id.rl_fulill);

        }

    }




}
