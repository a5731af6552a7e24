/*
 * Binds one job-application row in a list. The constructor looks up the row's views once, and each
 * setData call fills them from the ApplyJobInfo at the given position. The icon is loaded through
 * Glide with a fallback image, and the numeric status becomes one of three labels. Each tag string
 * becomes a small styled TextView appended to the tag row. Because the holder is reused across
 * positions, setData clears and rebuilds the tag views on every bind.
 */
package com.beltevo.alzf.shoujilinquan.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beltevo.alzf.shoujilinquan.MyApplication;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.ApplyJobInfo;
import com.beltevo.alzf.shoujilinquan.utils.DensityUtil;

import java.util.List;

public class ApplyJobViewHolder extends BaseViewHolder<ApplyJobInfo> {

    private ImageView iv_image;
    private LinearLayout ll_tag;
    private TextView tv_name;
    private TextView tv_price;
    private TextView tv_time;
    private TextView tv_company;
    private TextView tv_address;
    private TextView tv_status;

    /**
     * Looking up views once here means setData only assigns content. An id that is missing from
     * the inflated layout leaves its field null.
     */
    public ApplyJobViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
        ll_tag = (LinearLayout) itemView.findViewById(R.id.ll_tag);
        tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        tv_price = (TextView) itemView.findViewById(R.id.tv_price);
        tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        tv_company = (TextView) itemView.findViewById(R.id.tv_company);
        tv_address = (TextView) itemView.findViewById(R.id.tv_address);
        tv_status = (TextView) itemView.findViewById(R.id.tv_status);
    }

    @Override
    public void setData(List<ApplyJobInfo> data, int position) {
        //图标
        Glide.with(MyApplication.getContext()).load(data.get(position).getUrl()).error(R.mipmap.one).into(iv_image);
        // Name, price, company and address are shown exactly as the item returns them. The time
        // gets a "发布时间:" (publish time) prefix.
        tv_name.setText(data.get(position).getName());
        tv_price.setText(data.get(position).getPrice());
        tv_time.setText("发布时间:" + data.get(position).getTime());
        tv_company.setText(data.get(position).getCompany());
        tv_address.setText(data.get(position).getAddress());
        // Status 0, 1 and 2 map to the unviewed, accepted and rejected labels. Any other value
        // leaves whatever text this recycled view showed for its previous item.
        switch (data.get(position).getStatus()){
            case 0:
                //未查看
                tv_status.setText("未查看");
                break;
            case 1:
                //已通过
                tv_status.setText("已通过");

                break;
            case 2:
                //已拒绝
                tv_status.setText("已拒绝");

                break;
        }
        // Removing the old tag views first keeps a recycled row from showing the previous item's
        // tags alongside the new ones.
        if(ll_tag!=null){
            ll_tag.removeAllViews();
        }
        //职位标签
        for (int i = 0; i < data.get(position).getTags().size(); i++) {
            TextView tv = new TextView(MyApplication.getContext());
            tv.setText(data.get(position).getTags().get(i));
            tv.setTextColor(MyApplication.getContext().getResources().getColor(R.color.text_bule));
            // The size is 8 in scaled pixels, which is the default unit of
            // TextView.setTextSize(float).
            tv.setTextSize(8);
            tv.setBackground(MyApplication.getContext().getResources().getDrawable(R.drawable.background_text_bule));

            // 4 dp is converted to pixels once. The full value is the horizontal padding and also
            // the right margin that spaces tags apart, and half of it is the vertical padding. For
            // example, at density 2 that gives 8 px sideways and 4 px vertically.
            int padding = DensityUtil.dip2px(MyApplication.getContext(), 4);
            tv.setPadding(padding, padding / 2, padding, padding / 2);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, padding, 0);
            tv.setLayoutParams(params);

            ll_tag.addView(tv);
        }
    }

    /**
     * Keeps the supplied context in the inherited field. setData in this holder takes its context
     * from MyApplication instead.
     */
    @Override
    public void setContext(Context context) {
        this.context = context;
    }
}
