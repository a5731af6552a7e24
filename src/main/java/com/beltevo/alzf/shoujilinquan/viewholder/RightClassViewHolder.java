/*
 * Shows one subcategory as an image loaded with Glide next to its name.
 */
package com.beltevo.alzf.shoujilinquan.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.RightClassInfo;

import java.util.List;

public class RightClassViewHolder extends BaseViewHolder<RightClassInfo> {
    private ImageView iv_image;
    private TextView tv_name;

    public RightClassViewHolder(View itemView, int viewType) {
        super(itemView, viewType);

        iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
        tv_name = (TextView) itemView.findViewById(R.id.tv_name);

    }

    @Override
    public void setData(List<RightClassInfo> data, int position) {
        // The same mipmap serves as the placeholder while loading and as the fallback when the
        // load fails, so the image slot is never left empty.
        Glide.with(context).load(data.get(position).getUrl()).placeholder(R.mipmap.one).error(R.mipmap.one).into(iv_image);
        tv_name.setText(data.get(position).getName());

    }
}
