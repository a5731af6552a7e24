/*
 * Shows a coupon list in which each row has a text label and a check icon, and tracks one selected
 * row. onBindViewHolder builds each label, writes it back into the YHQInfo with setAllText, and
 * draws the check state from defItem. setDefSelect changes defItem and rebinds every row, and a
 * click on a row reports its position and item to the listener.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.YHQInfo;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.ViewHolder> {


    private OnItemListener onItemListener;
    List<YHQInfo> couponList = new ArrayList<>();
    Context        context;
    private int defItem = -1;

    public CouponAdapter(Context context, List<YHQInfo> couponList) {
        this.couponList = couponList;
        this.context = context;
    }

    @Override
    public CouponAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_coupon, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String text;
        // The last position always reads 不使用优惠券 (no coupon), whatever that item holds; any other
        // item with getYh 5 and getManjian 50 reads 省5元:满50减5元.
        if (position==couponList.size()-1){
            text="不使用优惠券";
        }else {
            text="省"+couponList.get(position).getYh()+"元:满"+couponList.get(position).getManjian()+"减"+couponList.get(position).getYh()+"元";
        }
        couponList.get(position).setAllText(text);
        holder.textView.setText(text);

        // 判断是否设置了默认选中,刷新状态
        if (defItem != -1) {
            if (defItem == position) {
                // 如果是当前选中的position
                Glide.with(context).load(R.drawable.circle_check_press).into(holder.check);
            } else {
                // 其他的设为未选中
                Glide.with(context).load(R.drawable.circle_check_nomal).into(holder.check);
            }
        }
    }

    @Override
    public int getItemCount() {
        return couponList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
       private ImageView check;
        private TextView textView;
        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text);
            check = itemView.findViewById(R.id.check);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemListener!=null){
                        // getLayoutPosition is read at click time, so the reported position and
                        // item match the row as it is laid out now.
                        onItemListener.onClick(v,getLayoutPosition(),couponList.get(getLayoutPosition()));
                    }
                }
            });
        }
    }
    /**
     * 设置监听
     * @param onItemListener
     */
    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }
    public interface OnItemListener {
        void onClick(View view, int postion, YHQInfo yhqInfo);
    }
    /**
     * 设置默认选中
     * @param position
     */
    public void setDefSelect(int position){
        // notifyDataSetChanged rebinds every row, so the previously selected icon reverts as well.
        this.defItem = position;
        notifyDataSetChanged();
    }
}
