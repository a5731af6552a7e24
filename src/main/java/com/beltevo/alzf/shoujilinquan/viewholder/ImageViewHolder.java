package com.beltevo.alzf.shoujilinquan.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.utils.WindowManagerUtils;

import java.util.List;

/**
 * Row showing one image from a URL string; viewType 1 makes it square.
 */
public class ImageViewHolder extends BaseViewHolder<String> {

    private ImageView iv_image;

    public ImageViewHolder(View itemView , int viewType) {
        super(itemView,viewType);
        iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
    }

    @Override
    public void setData(List<String> data, int position) {
        // Loads into the view itself, so Glide sizes the image from the view and replaces
        // any earlier request on a recycled row.
        Glide.with(context).load(data.get(position))
                .placeholder(R.mipmap.one).into(iv_image);

                    /*设置高度*/
        if (viewType == 1){
            final int height = WindowManagerUtils.getWidth(context);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height);
            iv_image.setLayoutParams(params);
        }
    }
}
