/* Stand-in for the Banner 1.4 library (not served): a FrameLayout with one ImageView per item of
 * setImages, filled by the ImageLoader; only the current page is visible, a tap reports its
 * position, and auto play moves to the next page every delay. No indicator is drawn. */
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages cannot be swiped and a touch does not pause auto play here, unlike Banner, whose pages
 * swipe in a ViewPager and which stops auto play while touched.
 */
public class Banner extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private boolean autoPlay = true;
    private int delayTime = 2000;
    private int current;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (getChildCount() > 1) {
                showPage((current + 1) % getChildCount());
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        images.addAll(imageUrls);
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    /** Indicator style (e.g. 2 = "1/n" number); the stand-in draws no indicator. */
    public Banner setBannerStyle(int bannerStyle) {
        return this;
    }

    /** Indicator position; the stand-in draws no indicator. */
    public Banner setIndicatorGravity(int gravity) {
        return this;
    }

    /** Builds the pages from the images set so far and shows the first one. */
    public Banner start() {
        stopAutoPlay();
        removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), images.get(i), imageView);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnBannerClick(position);
                    }
                }
            });
            addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        showPage(0);
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        handler.removeCallbacks(next);
        if (autoPlay) {
            handler.postDelayed(next, delayTime);
        }
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(next);
    }

    private void showPage(int page) {
        current = page;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == page ? VISIBLE : GONE);
        }
    }
}
