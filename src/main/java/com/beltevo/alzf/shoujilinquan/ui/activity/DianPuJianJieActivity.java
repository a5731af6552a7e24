/*
 * Shows a shop profile built only from string extras of the intent that started it, with no
 * network request. initView copies most extras into fields, writes each into a labelled TextView,
 * and loads the avatar and shop card images with Glide.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;

public class DianPuJianJieActivity extends BaseActvity {

    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.iv_head_image)
    ImageView iv_head_image;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_dph)
    TextView tv_dph;
    @BindView(R.id.tv_hpl)
    TextView tv_hpl;
    @BindView(R.id.tv_kdsj)
    TextView tv_kdsj;
    @BindView(R.id.tv_msxf)
    TextView tv_msxf;
    @BindView(R.id.tv_fwtd)
    TextView tv_fwtd;
    @BindView(R.id.tv_wlfu)
    TextView tv_wlfu;
    @BindView(R.id.tv_zgm)
    TextView tv_zgm;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_shopAddress)
    TextView tv_shopAddress;
    @BindView(R.id.tv_phonePhone)
    TextView tv_phonePhone;

    /**
     * Extras read once in initView: dph holds dpid, msxf holds score, fwtd holds service, wlfw
     * holds distribution, and zgm holds dispensers.
     */
    String dph;
    String msxf;
    String fwtd;
    String wlfw;
    String kdsj ;
    String shop_card;
    String hpl;
    String zgm;
    String avatar;
    String address;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dian_pu_jian_jie);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        dph = IntentUtils.getString(this,"dpid");
        msxf = IntentUtils.getString(this,"score");
        fwtd = IntentUtils.getString(this,"service");
        wlfw = IntentUtils.getString(this,"distribution");
        kdsj = IntentUtils.getString(this,"open_shop");
        shop_card = IntentUtils.getString(this,"shop_card");
        hpl =  IntentUtils.getString(this,"praise");
        zgm =  IntentUtils.getString(this,"dispensers");
        avatar =  IntentUtils.getString(this,"avatar");
        address = IntentUtils.getString(this,"address");
        toolbar.setMainTitle("店铺简介")
                .setLeftImage(R.drawable.back)
                .setLeftTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });

        // shopname and shophone are read from the intent here and not kept in fields; address is
        // read again at the shop address label even though it is already in the address field.
        tv_name.setText("店铺名："+ IntentUtils.getString(this,"shopname"));
        tv_dph.setText("店铺号:"+dph);
        tv_hpl.setText("好评率:"+ hpl + "★好评");
        tv_kdsj.setText("开店时间:" +kdsj);
        // Rating values get a star suffix; a score extra of "4.8" shows as 描述相符:4.8★.
        tv_msxf.setText("描述相符:"+msxf+"★");
        tv_fwtd.setText("服务态度:"+ fwtd+"★");
        tv_wlfu.setText("物流服务:"+wlfw+"★");
        tv_zgm.setText("掌柜名:"+zgm);
        tv_shopAddress.setText("店铺地址："+ IntentUtils.getString(this,"address"));
        tv_phonePhone.setText("联系电话："+ IntentUtils.getString(this,"shophone"));



        // Both images use mipmap one while loading and if the load fails; avatar fills
        // iv_head_image and shop_card fills iv_image.
        Glide.with(this).load(avatar).error(R.mipmap.one).placeholder(R.mipmap.one).into(iv_head_image);
        Glide.with(this).load(shop_card).error(R.mipmap.one).placeholder(R.mipmap.one).into(iv_image);



    }
}
