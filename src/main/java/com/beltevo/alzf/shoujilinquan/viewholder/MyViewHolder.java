/*
 * Binds one MyInfo entry of a menu grid. It loads the entry's image with its local drawable as
 * both placeholder and error fallback, and sets its label. While isMy is true, it maps the clicked
 * position (0 to 7) to a destination screen. The view ids depend on viewType. isMy starts true;
 * calling isMy(false) before setData makes the bind resize the item to 80×80 dp and skip the click
 * listener. Because the switch keys on position, the data list's order decides where each entry
 * leads.
 */
package com.beltevo.alzf.shoujilinquan.viewholder;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beltevo.alzf.shoujilinquan.MyApplication;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.MyInfo;
import com.beltevo.alzf.shoujilinquan.ui.activity.ApplyShopActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.ApplyShopCheckActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.DHMActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.HarvestAddressActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.MyEvaluateActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.OrderWMActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.ShouCangActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.YHQActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin.ZhaopinFragment;
import com.beltevo.alzf.shoujilinquan.ui.fragment.MyFragment;
import com.beltevo.alzf.shoujilinquan.utils.DensityUtil;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;

import java.util.List;

public class MyViewHolder extends BaseViewHolder<MyInfo> {

    private ImageView iv_my;
    private TextView tv_my;
    /**
     * Read only inside setData, so a change through isMy(boolean) takes effect at the next bind.
     */
    private boolean isMy = true;

    public MyViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        // Layouts for viewType 2 use the ids imageView and textView; every other viewType uses
        // iv_my and tv_my.
        if (viewType == 2) {
            iv_my = itemView.findViewById(R.id.imageView);
            tv_my = itemView.findViewById(R.id.textView);
        } else {
            iv_my = itemView.findViewById(R.id.iv_my);
            tv_my = itemView.findViewById(R.id.tv_my);
        }
    }


    @Override
    public void setData(List<MyInfo> data, final int position) {
        // A null or failing url falls back to the entry's own drawable, which also shows while the
        // image loads.
        Glide.with(MyApplication.getContext()).load(data.get(position).getUrl()).error(data.get(position).getMyImage())
                .placeholder(data.get(position).getMyImage()).into(iv_my);
        tv_my.setText(data.get(position).getText());
        if (!isMy) {
            // 80 dp is converted to pixels by DensityUtil for both sides. New LinearLayout params
            // replace the item's existing ones.
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(DensityUtil.dip2px(MyApplication.getContext(), 80), DensityUtil.dip2px(MyApplication.getContext(), 80));
            itemView.setLayoutParams(layoutParams);
        }
        if (isMy) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the final value captured at bind time. Positions outside 0–7
                    // match no case and do nothing.
                    switch (position) {
                        case 0:
                            Bundle bundle = new Bundle();
                            // MyFragment.is_superior is a static value, read when the click
                            // happens, not when the row is bound.
                            bundle.putInt("is_superior", MyFragment.is_superior);
                            IntentUtils.startActivity(DHMActivity.class, bundle);
                            break;
                        case 1:
                            IntentUtils.startActivity(YHQActivity.class);
                            break;
                        case 2:// 收货地址
                            Intent iFragment = new Intent(context, HarvestAddressActivity.class);
                            // isXD false is passed to HarvestAddressActivity.
                            iFragment.putExtra("isXD", false);
                            context.startActivity(iFragment);
                            break;
                        case 3://招聘
                            IntentUtils.startActivity(ZhaopinFragment.class);
                            break;
                        case 4://收藏
                            Bundle bundle1 = new Bundle();
                            // ShouCangActivity receives type 2.
                            bundle1.putInt("type", 2);
                            IntentUtils.startActivity(ShouCangActivity.class, bundle1);
                            break;
                        case 5://我的商铺
                            // The shop status string chooses the route. "0" opens
                            // ApplyShopCheckActivity. "1" opens ApplyShopActivity, with the shop
                            // type taken from isWholesalers. Any other value shows a toast. The
                            // preference is read again for each comparison.
                            Log.e("shop_exit", SharedPreferencesUtils.shopExit(context));
                            if (SharedPreferencesUtils.shopExit(context).equals("0")) {
//                            跳到入驻审核中
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("shop_exit", SharedPreferencesUtils.shopExit(context));
                                IntentUtils.startActivity(ApplyShopCheckActivity.class, bundle2);
                            } else if (SharedPreferencesUtils.shopExit(context).equals("1")) {
                                Log.e("isWholesalers", SharedPreferencesUtils.isWholesalers(context));
                                // isWholesalers "0" passes types 0 and "1" passes types 1; both
                                // also pass update "200". Any other value opens nothing.
                                if (SharedPreferencesUtils.isWholesalers(context).equals("0")) {
//                                普通
                                    Bundle bundle3 = new Bundle();
                                    bundle3.putString("shop_exit", SharedPreferencesUtils.shopExit(context) + "");
                                    bundle3.putInt("types", 0);
                                    bundle3.putString("update", "200");
                                    IntentUtils.startActivity(ApplyShopActivity.class, bundle3);

                                } else if (SharedPreferencesUtils.isWholesalers(context).equals("1")) {
//                                批发
                                    Bundle bundle3 = new Bundle();
                                    bundle3.putString("shop_exit", SharedPreferencesUtils.shopExit(context) + "");
                                    bundle3.putInt("types", 1);
                                    bundle3.putString("update", "200");
                                    IntentUtils.startActivity(ApplyShopActivity.class, bundle3);
                                }

                            } else {
//                            提示通过审核，去登录商户后台查看
                                ToastUtil.showText(context, "您的店铺已经通过审核,请在商户后台登陆查看！");
                            }
                            break;
                        case 6://我的订单
                            IntentUtils.startActivity(OrderWMActivity.class);
                            break;
                        case 7://我的评价
                            IntentUtils.startActivity(MyEvaluateActivity.class);
                            break;
                    }
                }
            });
        }

    }

    private Bundle setBundle(int type, String shop_exit) {
        Bundle bundle = new Bundle();
        bundle.putInt("types", type);
        bundle.putString("shop_exit", shop_exit);
        return bundle;
    }

    /**
     * Setter for the flag that setData checks to choose between the resized, non-clickable style
     * and the clickable menu entry.
     */
    public void isMy(boolean isMy) {
        this.isMy = isMy;
    }
}
