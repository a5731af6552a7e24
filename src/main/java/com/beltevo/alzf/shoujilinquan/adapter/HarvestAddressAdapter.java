/*
 * Shows delivery addresses in a RecyclerView, one row per HarvestAddressBean, with the consignee,
 * the mobile number and the region joined to the street address. A row whose defaults value is "1"
 * gets a "[默认]" prefix. A row whose distance is 1 gets the text_9 colour and a visible iv_image;
 * any other row gets text_40 and a hidden iv_image. The edit icon opens AddAddressActivity with
 * the row's fields as extras. Taps and long presses on a row go to the OnItemListener set through
 * setOnItemListener.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltevo.alzf.shoujilinquan.MyApplication;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.HarvestAddressBean;
import com.beltevo.alzf.shoujilinquan.ui.activity.AddAddressActivity;

import java.util.ArrayList;
import java.util.List;

public class HarvestAddressAdapter extends RecyclerView.Adapter< HarvestAddressAdapter.ViewHolder> {

    /**
     * Backs every row and getItemCount. The constructor and setData store the caller's list
     * reference, so later changes the caller makes to that list show up on the next bind.
     */
    List<HarvestAddressBean> harvestAddressBeanList = new ArrayList<>();

    /**
     * -1 means no position has been stored; setDefSelect writes a row index here.
     */
    private int  defItem = -1;

    public HarvestAddressAdapter(List<HarvestAddressBean> harvestAddressBeanList){
        this.harvestAddressBeanList = harvestAddressBeanList;
    }

    /**
     * Only swaps the list reference and does not notify the RecyclerView, so rows already on
     * screen keep their old content until a notify call follows.
     */
    public void setData(List<HarvestAddressBean> harvestAddressBeanList){
        this.harvestAddressBeanList = harvestAddressBeanList;
    }


    @Override
    public  HarvestAddressAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建指定的layout
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_harvest_address, parent, false);
        //xml转换成一个view

        //创建ViewHolder，在holder中的所有控件可以通过view获取
        HarvestAddressAdapter.ViewHolder holder = new HarvestAddressAdapter.ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(HarvestAddressAdapter.ViewHolder holder, final int position) {

        // Joins the two parts with no separator: an ssq of "A区" and an address of "B路1号" give
        // "A区B路1号".
        String address = harvestAddressBeanList.get(position).getSsq()+harvestAddressBeanList.get(position).getAddress();
        holder.tv_name.setText(harvestAddressBeanList.get(position).getConsignee());
        holder.tv_phone.setText(harvestAddressBeanList.get(position).getMobile());
        // equals is called on the defaults value itself, so each bean must carry a non-null
        // defaults string.
        if (harvestAddressBeanList.get(position).getDefaults().equals("1")){
            holder.tv_address.setText("[默认]" + address);
        }else{
            holder.tv_address.setText(address);
        }
        // Both branches set all three colours and the icon visibility because holders are
        // recycled. A value left over from the previous row bound to this holder would otherwise
        // stay on screen.
        if (harvestAddressBeanList.get(position).getDistance() == 1){
            holder.tv_name.setTextColor(MyApplication.context.getResources().getColor(R.color.text_9));
            holder.tv_phone.setTextColor(MyApplication.context.getResources().getColor(R.color.text_9));
            holder.tv_address.setTextColor(MyApplication.context.getResources().getColor(R.color.text_9));

            holder.iv_image.setVisibility(View.VISIBLE);
        }else{
            holder.tv_name.setTextColor(MyApplication.context.getResources().getColor(R.color.text_40));
            holder.tv_phone.setTextColor(MyApplication.context.getResources().getColor(R.color.text_40));
            holder.tv_address.setTextColor(MyApplication.context.getResources().getColor(R.color.text_40));

            holder.iv_image.setVisibility(View.GONE);
        }


        // The extras tell AddAddressActivity to open in mode 2 and pre-fill it with this row's id,
        // region, street, phone and name. They are read from the position captured when the row
        // was bound.
        holder.iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyApplication.getContext(), AddAddressActivity.class);
                intent.putExtra("type",2);
                intent.putExtra("id",harvestAddressBeanList.get(position).getAddress_id());
                intent.putExtra("ssq",harvestAddressBeanList.get(position).getSsq());
                intent.putExtra("address",harvestAddressBeanList.get(position).getAddress());
                intent.putExtra("phone",harvestAddressBeanList.get(position).getMobile());
                intent.putExtra("name",harvestAddressBeanList.get(position).getConsignee());
                // startActivity is called on the application context rather than an Activity, and
                // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
                // context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getContext().startActivity(intent);
            }
        });
        if(defItem != -1 && defItem == position){
        }
    }

    @Override
    public int getItemCount() {
        return harvestAddressBeanList.size();
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;                                 //姓名
        TextView tv_phone;                                 //手机号码
        TextView tv_address;                                 //地址
        ImageView iv_right;                                 //编辑按钮
        ImageView iv_image;                                 //选中按钮


        public ViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_phone = (TextView) view.findViewById(R.id.tv_phone);
            tv_address = (TextView) view.findViewById(R.id.tv_address);
            iv_right = (ImageView) view.findViewById(R.id.iv_right);
            iv_image = (ImageView) view.findViewById(R.id.iv_image);

            // Registered once per holder, not on every bind. getLayoutPosition is read at click
            // time, so the bean passed on matches the row the user touched. With no listener set,
            // the tap is ignored.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemListener != null) {
                        onItemListener.onClick(v, getLayoutPosition(), harvestAddressBeanList.get(getLayoutPosition()));
                    }
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemListener != null) {
                        onItemListener.onLongClick(v, getLayoutPosition(), harvestAddressBeanList.get(getLayoutPosition()));
                    }
                    // Returns false, which reports the long press to the framework as not handled.
                    return false;
                }
            });
        }
    }
    /**
     * Callback through which the owner of the adapter receives row taps and long presses, along
     * with the position and the bean of the row.
     */
    public interface OnItemListener {
        //点击
        void onClick(View view, int position, HarvestAddressBean item);

        //长按
        void onLongClick(View view, int position, HarvestAddressBean item);
    }

    private OnItemListener onItemListener;

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    /**
     * Stores the index and rebinds every visible row through notifyDataSetChanged.
     */
    public void setDefSelect(int position){
        defItem = position;
        notifyDataSetChanged();
    }

}
