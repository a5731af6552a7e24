/*
 * Backs a sectioned list of goods: each OrderFoodRightTypeInfo is a section whose header shows its
 * type, and the entries of its goods list are that section's rows. Counts and lookups index into
 * these nested lists, so section and position must lie within their bounds. Row views are inflated
 * with a cached holder, and the header view is reused when the list recycles it. Two listeners can
 * be stored through setters for callers to register.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.OrderFoodRightInfo;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.OrderFoodRightTypeInfo;
import com.beltevo.alzf.shoujilinquan.interfaces.onCallBackListener;

import java.util.List;

public class OrderFoodRightAdapter extends SectionedBaseAdapter {
    /**
     * LayoutInflater类是代码实现中获取布局文件的方式，
     * 不能直接findViewById()来获得
     */
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Outer list of sections. Each section's own goods list supplies its rows.
     */
    List<OrderFoodRightTypeInfo> orderFoodRightTypeInfoList;
    /**
     * Set through SetOnSetHolderClickListener.
     */
    private HolderClickListener mHolderClickListener;
    /**
     * Set through setCallBackListener.
     */
    private onCallBackListener callBackListener;

    public void setCallBackListener(onCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    /**
     * 构造器将数据仓库和Context上下文传递进来
     */
    public OrderFoodRightAdapter(Context context, List<OrderFoodRightTypeInfo> orderFoodRightTypeInfoList) {
        this.context = context;
        this.orderFoodRightTypeInfoList = orderFoodRightTypeInfoList;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public Object getItem(int section, int position) {
        // Two-level lookup. For example, section 1, position 2 returns the third goods entry of
        // the second type; out-of-range indexes throw.
        return orderFoodRightTypeInfoList.get(section).getOrderFoodRightInfoList().get(position);//返回子项内容
    }

    @Override
    public long getItemId(int section, int position) {
        // The id is the position within its section only, so rows in different sections share ids.
        return position;
    }

    @Override
    public int getSectionCount() {
        return orderFoodRightTypeInfoList.size();//返回分类名个数
    }

    @Override
    public int getCountForSection(int section) {
        return orderFoodRightTypeInfoList.get(section).getOrderFoodRightInfoList().size();//返回每个分类名中子项内容个数
    }

    /**
     * Inflates item_merchandise and caches its views in a holder when no recycled view is given;
     * otherwise reuses the holder from the tag.
     */
    @Override
    public View getItemView(final int section, final int position, View convertView, ViewGroup parent) {


        final ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_merchandise, null);
            holder = new ViewHolder();
            holder.iv_merchandise = convertView.findViewById(R.id.iv_merchandise);
            holder.iv_minus = convertView.findViewById(R.id.iv_minus);
            holder.iv_add = convertView.findViewById(R.id.iv_add);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_hot_merchandise = convertView.findViewById(R.id.tv_hot_merchandise);
            holder.tv_monthly = convertView.findViewById(R.id.tv_monthly);
            holder.tv_number = convertView.findViewById(R.id.tv_number);
            holder.tv_price = convertView.findViewById(R.id.tv_price);
            holder.tv_orange_tree = convertView.findViewById(R.id.tv_orange_tree);
            holder.tv_sell_out = convertView.findViewById(R.id.tv_sell_out);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderFoodRightInfo orderFoodRightInfo = orderFoodRightTypeInfoList.get(section).getOrderFoodRightInfoList().get(position);
        return convertView;
    }

    /**
     * Stores the listener that callers register.
     */
    public void SetOnSetHolderClickListener(HolderClickListener holderClickListener) {
        mHolderClickListener = holderClickListener;
    }

    /**
     * The callback receives a Drawable and an int array of screen location values.
     */
    public interface HolderClickListener {
        void onHolderClick(Drawable drawable, int[] location);
    }

    /**
     * Holds the goods row's image, the minus and add buttons and its text fields, kept in the
     * row's tag.
     */
    class ViewHolder {
        private ImageView iv_merchandise;
        private ImageView iv_minus;
        private ImageView iv_add;
        private TextView tv_name;
        private TextView tv_hot_merchandise;//热销商品
        private TextView tv_monthly;
        private TextView tv_number;
        public TextView tv_price;
        private TextView tv_orange_tree;//橙树
        private TextView tv_sell_out;


    }

    /**
     * Shows a section's type name in an item_header layout, reusing the recycled LinearLayout when
     * one is given.
     */
    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        LinearLayout layout = null;
        if (convertView == null) {
            LayoutInflater inflator = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layout = (LinearLayout) inflator.inflate(R.layout.item_header, null);
        } else {
            layout = (LinearLayout) convertView;
        }
        // Header rows are made non-clickable so that taps on them are not handled as row clicks.
        layout.setClickable(false);//设置不可以点击
        TextView textView = (TextView) layout.findViewById(R.id.textItem);
        textView.setText(orderFoodRightTypeInfoList.get(section).getType());

        return layout;
    }

}
