/*
 * Shows details copied from the host ShangDianActivity: address, delivery service and delivery
 * time lines, up to three images in one row, and a phone icon that opens the dialer. onAttach
 * copies the host's values into fields, and onActivityCreated then builds the views from those
 * copies, so a later change in the activity is not shown. The host must be a ShangDianActivity, or
 * the casts in onAttach throw ClassCastException.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseFrament;
import com.beltevo.alzf.shoujilinquan.ui.activity.ShangDianActivity;
import com.beltevo.alzf.shoujilinquan.utils.DensityUtil;
import com.beltevo.alzf.shoujilinquan.utils.WindowManagerUtils;

import java.util.ArrayList;
import java.util.List;

public class SJFragment extends BaseFrament implements View.OnClickListener {
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.iv_phone)
    ImageView iv_phone;
    @BindView(R.id.ll_jian)
    LinearLayout ll_jian;
    @BindView(R.id.ll_image)
    LinearLayout ll_image;
    @BindView(R.id.tv_sjfw)
    TextView tv_sjfw;
    @BindView(R.id.tv_psfw)
    TextView tv_psfw;
    @BindView(R.id.tv_pssj)
    TextView tv_pssj;
    @BindView(R.id.ll_zhe)
    LinearLayout ll_zhe;
    @BindView(R.id.ll_shou)
    LinearLayout ll_shou;
    @BindView(R.id.tv_jian)
    TextView tv_jian;
    @BindView(R.id.tv_zhe)
    TextView tv_zhe;
    @BindView(R.id.tv_shou)
    TextView tv_shou;
    /**
     * Copies of the host's values, taken in onAttach.
     */
    private String address, delivery_service, delivery_time, tel,img2,img3,img4;
    /**
     * Image URLs gathered by setImages; this list is never cleared.
     */
    List<String> urls = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sj, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        iv_phone.setOnClickListener(this);
    }

    private void initView() {
        setImages();
        tv_address.setText("地址：" + address);
        tv_psfw.setText("配送服务：" + delivery_service);
        tv_pssj.setText("配送时间：" + delivery_time);
    }

    /**
     * Adds param to urls unless it is null or equals YuMin, so such entries get no image view at
     * all.
     */
    private void setUrls(String param){
        if (param==null||param.equals(YuMin)){

        }else {
            urls.add(param);
        }
    }
    private void setImages() {
        int margin = 7;//图片之间的距离
        // The row width, less 46 dp, is split into three; if dip2px gives 138 pixels for 46 dp, a
        // 1080-pixel width yields (1080 - 138) / 3 = 314 pixels per image.
        int w =  (WindowManagerUtils.getWidth(getContext()) - DensityUtil.dip2px(getContext(), 46f)) / 3;//图片宽度（剩余宽度除以3）
        int h = DensityUtil.dip2px(getContext(), 88);//图片高
        setUrls(img2);
        setUrls(img3);
        setUrls(img4);
        int length = urls.size();
        // Only the first three URLs are shown, whatever the list holds.
        if (length>3)length =3;
        for (int i = 0; i < length; i++) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(w, h);
            ImageView imageView = new ImageView(getContext());
            // With at most three images only index 0 is a row start, so the first image sits flush
            // and each later one gets a 7 dp left margin.
            if (i % 3 == 0) {//首张
                layoutParams.setMargins(0, 0, 0, 0);
            } else {
                layoutParams.setMargins(DensityUtil.dip2px(getContext(), margin), 0, 0, 0);
            }
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Glide shows R.mipmap.one while loading and again if loading fails.
            Glide.with(getContext()).load(urls.get(i)).placeholder(R.mipmap.one).error(R.mipmap.one).into(imageView);
            ll_image.addView(imageView);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_phone:
                //用intent启动拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                getContext().startActivity(intent);
                break;

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        address = ((ShangDianActivity) context).address;
        delivery_service = ((ShangDianActivity) context).delivery_service;
        delivery_time = ((ShangDianActivity) context).delivery_time;
        tel = ((ShangDianActivity) context).tel;
        img2 = ((ShangDianActivity) context).img2;
        img3 = ((ShangDianActivity) context).img3;
        img4 = ((ShangDianActivity) context).img4;
    }
}
