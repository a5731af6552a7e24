/*
 * Binds an issue category row: the name text plus a Glide image loaded from the item's url.
 */
package com.beltevo.alzf.shoujilinquan.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beltevo.alzf.shoujilinquan.MyApplication;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.IssueAllInfo;

import java.util.List;

public class IssueAllViewHolder extends BaseViewHolder<IssueAllInfo>{

    private ImageView iv_image;
    private TextView tv_name;

    public IssueAllViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        iv_image= (ImageView) itemView.findViewById(R.id.iv_image);
        tv_name= (TextView) itemView.findViewById(R.id.tv_name);
    }

    @Override
    public void setData(List<IssueAllInfo> data, int position) {
        tv_name.setText(data.get(position).getName());
        // Glide is given the application context, so this load follows the application's lifecycle
        // rather than that of the screen showing the list.
        Glide.with(MyApplication.getContext()).load(data.get(position).getUrl()).into(iv_image);
    }
}
