/*
 * Toolbar that inflates its own layout with a middle title, left and right texts, and left and
 * right images, then exposes setters that each return this so calls can be chained. Texts and
 * images are made VISIBLE only when a setter gives them content. The left pair and the right pair
 * each share one click listener. The background colour goes to an inner view found by the toolbar
 * id rather than to this view.
 */
package com.beltevo.alzf.shoujilinquan.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltevo.alzf.shoujilinquan.R;

/**
 * 自定义ToolBar
 */
public class MyToolbar extends Toolbar {
    /**
     * Inner view from the inflated layout with id toolbar; setBackgroundColors paints this one.
     */
    private Toolbar toolbar;
    private ImageView mImageLeft;//左边图片
    private ImageView mImageRight;//右边图片
    private TextView mTxtLeftTitle;//左边标题
    private TextView mTxtMiddleTitle;//中间标题
    private TextView mTxtRightTitle;//右边标题

    public MyToolbar(Context context) {
        this(context, null);
    }

    public MyToolbar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public MyToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor path ends here, so all view fields are filled before any setter can
        // run.
        initView();
    }

    private void initView() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_toolbar, this, true);
        mTxtMiddleTitle = root.findViewById(R.id.tv_title);
        mTxtLeftTitle = root.findViewById(R.id.tv_left);
        mTxtRightTitle = root.findViewById(R.id.tv_right);

        mImageLeft = root.findViewById(R.id.iv_left);
        mImageRight = root.findViewById(R.id.iv_right);

        toolbar = root.findViewById(R.id.toolbar);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * 设置toolbar主标题
     */
    public MyToolbar setMainTitle(String title) {
        setTitle(" ");//设置不显示默认的标题
        // The real title goes into the middle text view, which this setter also makes visible.
        mTxtMiddleTitle.setVisibility(VISIBLE);


        mTxtMiddleTitle.setText(title);
        return this;
    }

    /**
     * 设置toolbar背景色
     */
    public MyToolbar setBackgroundColors(int color) {
        toolbar.setBackgroundColor(color);
        return this;
    }

    /**
     * 设置toolbar主标题字体颜色
     */
    public MyToolbar setMainTitleColor(int color) {
        mTxtMiddleTitle.setTextColor(color);
        return this;
    }

    /**
     * 设置toolbar左标题
     */
    public MyToolbar setLeftTitleText(String title) {
        mTxtLeftTitle.setVisibility(VISIBLE);
        mTxtLeftTitle.setText(title);
        return this;
    }

    /**
     * 设置toolbar左标题颜色
     */
    public MyToolbar setLeftTitleColor(int color) {
        mTxtLeftTitle.setTextColor(color);
        return this;
    }

    /**
     * 设置toolbar左侧图标
     */
    public MyToolbar setLeftImage(int resId) {
        mImageLeft.setImageResource(resId);
        mImageLeft.setVisibility(VISIBLE);
        return this;
    }

    /**
     * 设置左边点击
     */
    public MyToolbar setLeftTitleClickListener(OnClickListener listener) {
        // The same listener is set on the left text and the left image, so a tap on either runs
        // it; setRightTitleClickListener does the same for the right pair.
        mTxtLeftTitle.setOnClickListener(listener);
        mImageLeft.setOnClickListener(listener);
        return this;
    }

    /**
     * 设置toolbar右标题
     */
    public MyToolbar setRightTitleText(String title) {
        mTxtRightTitle.setVisibility(VISIBLE);
        mTxtRightTitle.setText(title);
        return this;
    }

    /**
     * 设置toolbar右标题颜色
     */
    public MyToolbar setRightTitleColor(int color) {
        mTxtRightTitle.setTextColor(color);
        return this;
    }

    /**
     * 设置toolbar右侧图标
     */
    public MyToolbar setRightImage(int resId) {
        mImageRight.setImageResource(resId);
        mImageRight.setVisibility(VISIBLE);
        return this;
    }

    /**
     * 设置右边按钮监听
     */
    public MyToolbar setRightTitleClickListener(OnClickListener listener) {
        mTxtRightTitle.setOnClickListener(listener);
        mImageRight.setOnClickListener(listener);
        return this;
    }

    public String getRightText() {
        // Returns the text last set by setRightTitleText, or whatever the inflated layout holds if
        // it was never called.
        return mTxtRightTitle.getText().toString();

    }

}
