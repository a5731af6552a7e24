/*
 * Hands each request to Glide, tied to the activity's lifecycle, and uses the same default
 * drawable for both loading and failure.
 */
package com.beltevo.alzf.shoujilinquan.utils.chat.imagepicker;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.beltevo.alzf.shoujilinquan.MyApplication;
import com.beltevo.alzf.shoujilinquan.R;

import java.io.File;

/**
 * The picker's ImageLoader backed by Glide: loads a local file scaled to the given size.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImages(Activity activity, String path, ImageView imageView, int width, int height) {
        // override decodes at the given width and height, and DiskCacheStrategy.ALL keeps both the
        // source and the resized result on disk.
        Glide.with(activity)
                .load(new File(path))
                .override(width, height)
                .placeholder(R.drawable.image_default)
                .error(R.drawable.image_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        // Glide requires clearMemory to run on the main thread.
        Glide.get(MyApplication.getContext()).clearMemory();
    }
}
