/*
 * Binds one review (PJInfo) into a row: circular avatar, review text, time, username or a
 * no-reviews message, a nested list of review images, and a score icon. The image URLs are copied
 * into the holder's own reused list and handed to a new ImageAdapter on every bind. The numeric
 * score is mapped to one of six drawables by range.
 */
package com.beltevo.alzf.shoujilinquan.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.ImageAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.PJInfo;
import com.beltevo.alzf.shoujilinquan.utils.GlideCircleTransform;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;

import java.util.ArrayList;
import java.util.List;

public class PJViewHolder extends BaseViewHolder<PJInfo> {
    private TextView tv_username, tv_time, tv_pj;
    private ImageView iv_image, iv_pf;
    private RecyclerView rv_image;
    ImageAdapter adapter;
    /**
     * A reused holder-owned list that is cleared at the start of every bind, so images from a
     * previously bound review don't carry over.
     */
    List<String> urls = new ArrayList<>();


    public PJViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        iv_image=itemView.findViewById(R.id.iv_image);
        tv_username=itemView.findViewById(R.id.tv_username);
        tv_time=itemView.findViewById(R.id.tv_time);
        tv_pj=itemView.findViewById(R.id.tv_pj);
        iv_pf=itemView.findViewById(R.id.iv_pf);
        rv_image=itemView.findViewById(R.id.rv_image);
    }



    @Override
    public void setData(List<PJInfo> data, int position) {
        urls.clear();
        Glide.with(context).load(data.get(position).getHeadUrl()).placeholder(R.drawable.login_head).error(R.drawable.login_head).transform(new GlideCircleTransform(context)).into(iv_image);
        tv_pj.setText(data.get(position).getPj());
        tv_time.setText(data.get(position).getTime());
        // An empty or null username puts the no-reviews text in the name field instead.
        if (data.get(position).getUserName()!=null&&!"".equals(data.get(position).getUserName())){
            tv_username.setText(data.get(position).getUserName());
        }else{
            tv_username.setText("该商品暂时没有任何评价");
        }
        // Copies each URL into the holder's list; getUrls() must not be null here.
        for (int i = 0; i < data.get(position).getUrls().size(); i++) {
            urls.add(data.get(position).getUrls().get(i));
        }
        // A fresh adapter and layout manager are attached on every bind, so the nested list always
        // reflects the current urls.
        adapter = new ImageAdapter(urls, 2);
        ManageUtils.setVerticalManage(rv_image, 3);
        rv_image.setAdapter(adapter);
        // Scores map by range: exactly 0 → zero, (0,1] → one, up to (4,5] → five, so 3.5 shows the
        // four icon. A score below 0 or above 5 matches no branch, and iv_pf keeps the image it
        // already had.
        double point = data.get(position).getPf();
        if (point == 0.0) {
            Glide.with(context).load(R.drawable.zero).into(iv_pf);
        } else if (point > 0.0 && point <= 1.0) {
            Glide.with(context).load(R.drawable.one).into(iv_pf);
        } else if (point > 1.0 && point <= 2.0) {
            Glide.with(context).load(R.drawable.two).into(iv_pf);
        } else if (point > 2.0 && point <= 3.0) {
            Glide.with(context).load(R.drawable.three).into(iv_pf);
        } else if (point > 3.0 && point <= 4.0) {
            Glide.with(context).load(R.drawable.four).into(iv_pf);
        } else if (point > 4.0 && point <= 5.0) {
            Glide.with(context).load(R.drawable.five).into(iv_pf);
        }
    }
}
