/*
 * Binds a headline list row that holds two layouts in the same item view, one with a single image
 * and one with three. setData starts from the single-image layout and switches to the three-image
 * layout when more_img is "1". It fills titles, times and counts formatted by setText, and loads
 * images with Glide through the context inherited from BaseViewHolder. A row tap records the item
 * through DBHelper.addHeadlineInfo under the current uid, then opens NotificationContentActivity
 * with the item's fields in a Bundle.
 */
package com.beltevo.alzf.shoujilinquan.viewholder;

import android.os.Bundle;

import com.beltevo.alzf.shoujilinquan.utils.DBHelper;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.sqlbean.HeadlineInfo;
import com.beltevo.alzf.shoujilinquan.ui.activity.NotificationContentActivity;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.LogUtil;

import java.util.List;

public class HeadlineViewHolder extends BaseViewHolder<HeadlineInfo> {
    /**
     * 第一种样式的控件
     */
    private TextView tv_title;
    private TextView tv_name;
    private ImageView iv_image;
    private TextView tv_comment_number;
    private TextView tv_look_number;


    /**
     * 第二种样式的控件
     */
    private TextView tv_title2;
    private TextView tv_name2;

    private ImageView iv_image21;
    private ImageView iv_image22;
    private ImageView iv_image23;
    private TextView tv_comment_number2;
    private TextView tv_look_number2;
    private RelativeLayout rl_twotitle;
    private RelativeLayout rl_onetitle;
    /**
     * All fourteen views are looked up once here; both layouts live in the same item view, and
     * each bind changes only which container is visible.
     */
    public HeadlineViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
        tv_comment_number = (TextView) itemView.findViewById(R.id.tv_comment_number);
        tv_look_number = (TextView) itemView.findViewById(R.id.tv_look_number);
        tv_title2 = (TextView) itemView.findViewById(R.id.tv_title2);
        tv_name2 = (TextView) itemView.findViewById(R.id.tv_name2);
        iv_image21 = (ImageView) itemView.findViewById(R.id.iv_image21);
        iv_image22 = (ImageView) itemView.findViewById(R.id.iv_image22);
        iv_image23 = (ImageView) itemView.findViewById(R.id.iv_image23);
        tv_comment_number2 = (TextView) itemView.findViewById(R.id.tv_comment_number2);
        tv_look_number2 = (TextView) itemView.findViewById(R.id.tv_look_number2);
        rl_twotitle = (RelativeLayout) itemView.findViewById(R.id.rl_twotitle);
        rl_onetitle = (RelativeLayout) itemView.findViewById(R.id.rl_onetitle);
    }
    @Override
    public void setData(final List<HeadlineInfo> data, final int position) {
        // Visibility is reset on every bind because holders are recycled; without this, a row that
        // last showed three images would keep that layout. A more_img value other than "0" or "1"
        // leaves the single-image layout visible, with none of its views updated in this call.
        rl_onetitle.setVisibility(View.VISIBLE);
        rl_twotitle.setVisibility(View.GONE);
//        0一张图1三张图
        if ("0".equals(data.get(position).getMore_img())){
            Glide.with(context)
                    .load(data.get(position).getUrl())
                    .placeholder(R.mipmap.one)
                    .error(R.mipmap.one)
                    .into(iv_image);
            tv_title.setText(data.get(position).getTitle());
            // tv_name shows the item's time, not a name.
            tv_name.setText(data.get(position).getTime());
            int lookNumber;
            int commentNumber;
            lookNumber = data.get(position).getRead_count();
            commentNumber = data.get(position).getCount_evaluate();
            // Counts pass through setText, so 25000 reads show as 2.5万.
            tv_comment_number.setText(setText(commentNumber));
            tv_look_number.setText(setText(lookNumber));
        }else if ("1".equals(data.get(position).getMore_img())){
            rl_onetitle.setVisibility(View.GONE);
            rl_twotitle.setVisibility(View.VISIBLE);
            // Each of the three images loads on its own with the same placeholder and error image,
            // so one failed load shows the fallback without affecting the other two.
            Glide.with(context)
                    .load(data.get(position).getImg1())
                    .placeholder(R.mipmap.one).error(R.mipmap.one)
                    .into(iv_image21);
            Glide.with(context)
                    .load(data.get(position).getImg2())
                    .placeholder(R.mipmap.one).error(R.mipmap.one)
                    .into(iv_image22);
            Glide.with(context)
                    .load(data.get(position).getImg3())
                    .placeholder(R.mipmap.one)
                    .error(R.mipmap.one)
                    .into(iv_image23);


            tv_title2.setText(data.get(position).getTitle());
            tv_name2.setText(data.get(position).getTime());
            int lookNumber;
            int commentNumber;
            lookNumber = data.get(position).getRead_count();
            commentNumber = data.get(position).getCount_evaluate();
            tv_comment_number2.setText(setText(commentNumber));
            tv_look_number2.setText(setText(lookNumber));

        }

        // The listener is rebound on each bind so that the captured list and position match the
        // row currently displayed.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", data.get(position).getTitle());
                bundle.putString("time", data.get(position).getTime());
                bundle.putString("content", data.get(position).getContent());
                bundle.putString("id", data.get(position).getHeadlineid());
                bundle.putString("url", data.get(position).getUrl());
                bundle.putString("www", data.get(position).getWww());
                // The item is saved before the activity starts, keyed by the uid turned into a
                // string.
                DBHelper.addHeadlineInfo(SharedPreferencesUtils.getUid(context) + "", data.get(position));
                LogUtil.e("shareUrl"+data.get(position).getWww());
                Log.e("nennn","" + data.get(position).getContent());
                IntentUtils.startActivity(NotificationContentActivity.class, bundle);

            }
        });
    }

    /**
     * Numbers below 10000 print as plain integers. From 10000 up, the double quotient is printed
     * before 万 using Java's default double formatting, so 10000 gives 1.0万, 12345 gives 1.2345万
     * and 9999 gives 9999.
     */
    private String setText(int num){
        String text;
//        达到10000，才会显示小数
        if (num >= 10000){
//            换算成万为单位
            text = (double)num / 10000.0 + "万";
        }else {
            text = num + "";
        }
        return text;
    }
}
