/*
 * Binds a home-page grid entry from IssueAllInfo: its name and an icon loaded with Glide.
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

public class ClassRVHomeViewHolder extends BaseViewHolder<IssueAllInfo> {

    private ImageView iv_image;
    private TextView tv_name;
    private TextView tv_weihu;

    /**
     * Only the image and name views are looked up from the item layout.
     */
    public ClassRVHomeViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
        tv_name = (TextView) itemView.findViewById(R.id.tv_name);
    }

    @Override
    public void setData(List<IssueAllInfo> data, int position) {
        tv_name.setText(data.get(position).getName());
        //图标
        if(data.get(position).getUrl()!=null){
            Glide.with(MyApplication.getContext()).load(data.get(position).getUrl()).into(iv_image);
        }else {
            Glide.with(MyApplication.getContext()).load(data.get(position).getDrawable()).into(iv_image);
        }
    }
}
