/*
 * Binds one photo in an issue grid. The file at the item's path is loaded through a per-holder
 * Glide SimpleTarget with both caches turned off. The image view is then sized to one third of the
 * available width, after a 32dp margin is taken off.
 */
package com.beltevo.alzf.shoujilinquan.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.beltevo.alzf.shoujilinquan.MyApplication;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.IssuePhotoInfo;
import com.beltevo.alzf.shoujilinquan.utils.DensityUtil;
import com.beltevo.alzf.shoujilinquan.utils.WindowManagerUtils;

import java.util.List;

public class IssuePhotoViewHolder extends BaseViewHolder<IssuePhotoInfo> {

    private ImageView iv_image;

    /**
     * Kept so that the next bind can clear this holder's previous request before starting a new
     * one.
     */
    private SimpleTarget<GlideDrawable> target;

    public IssuePhotoViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
    }

    @Override
    public void setData(List<IssuePhotoInfo> data, int position) {
        // Clearing first stops an older, slower load from landing on the view after the row has
        // been rebound to another photo.
        if (target != null) {
            Glide.clear(target);
        }
        target = new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                iv_image.setImageDrawable(resource);
            }
        };
        // With both caches off, the file is read and decoded again on every bind.
        Glide.with(context)
                .load(data.get(position).getPath())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE )//不使用内存缓存和磁盘缓存
                .into(target);
        // Height is (getWidth minus 32dp in pixels) / 3. If getWidth returns 1080 and dip2px gives
        // 96, the image is (1080 − 96) / 3 = 328 px tall at full width.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (WindowManagerUtils.getWidth(MyApplication.getContext()) - DensityUtil.dip2px(MyApplication.getContext(), 32)) / 3);
        iv_image.setLayoutParams(params);
    }
}
