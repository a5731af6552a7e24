/*
 * Binds one IssueAllInfo2 entry into an item_issue_all row. It sets the name, loads the image with
 * Glide from the URL when one is present or from the drawable otherwise, and then fixes the row's
 * size.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beltevo.alzf.shoujilinquan.MyApplication;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.IssueAllInfo2;
import com.beltevo.alzf.shoujilinquan.utils.DensityUtil;
import com.beltevo.alzf.shoujilinquan.utils.WindowManagerUtils;

import java.util.List;

public class ClassRVHomeViewHolder2 extends BaseViewHolder<IssueAllInfo2> {

    private ImageView iv_image;
    private TextView tv_name;


    public ClassRVHomeViewHolder2(View itemView, int viewType) {
        super(itemView, viewType);
        iv_image = itemView.findViewById(R.id.iv_image);
        tv_name = itemView.findViewById(R.id.tv_name);
    }

    @Override
    public void setData(List<IssueAllInfo2> data, int position) {
        tv_name.setText(data.get(position).getName());
        // Only a null URL falls back to getDrawable; an empty but non-null URL still takes the URL
        // branch.
        if (data.get(position).getUrl() != null) {
            // Glide is tied to the application context from MyApplication, so the load is not
            // cancelled along with an activity's lifecycle.
            Glide.with(MyApplication.getContext()).load(data.get(position).getUrl()).into(iv_image);
        } else {
            Glide.with(MyApplication.getContext()).load(data.get(position).getDrawable()).into(iv_image);
        }

        //每个item的宽度（1/5）。
        int width = WindowManagerUtils.getWidth(context) / 5;
        // The width is one fifth of the width reported by WindowManagerUtils, so 1080 px gives 216
        // px per item, and the height is 90 dp converted to px. New LinearLayout params replace
        // the view's own on every bind.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, DensityUtil.dip2px(context,
                90));
        itemView.setLayoutParams(params);
    }
}
