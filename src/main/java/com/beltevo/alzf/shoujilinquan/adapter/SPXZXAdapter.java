/*
 * Shows a list of SPXZXZInfo names as selectable tags. checkList holds the positions that may be
 * chosen. index and ischeck follow the last tapped position and whether it is on, and defItem
 * picks which row is drawn highlighted. A tap only updates index and ischeck and reports them
 * through OnItemListener. The colours change only when setDefSelect, setCheckList or
 * setNormalCheck is called, because each of these calls notifyDataSetChanged.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltevo.alzf.shoujilinquan.MyApplication;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.entity.SPXZXZInfo;

import java.util.ArrayList;
import java.util.List;

public class SPXZXAdapter extends RecyclerView.Adapter<SPXZXAdapter.ViewHolder> {
    /**
     * Whether the tapped row at index is currently on. It is flipped by repeated taps and read
     * while binding the defItem row.
     */
    private boolean ischeck;
    private OnItemListener onItemListener;
    /**
     * -1 means no default item has been set. While it stays -1, selectable rows all get the gray
     * background.
     */
    private int defItem = -1 ;
    /**
     * Position of the last tapped selectable row, or -1 before any tap.
     */
    private int index = -1;
    /**
     * Positions that may be selected. A position not in this list gets the "no check" background
     * and ignores taps.
     */
    private List<Integer> checkList = new ArrayList<>();
    List<SPXZXZInfo> stringList = new ArrayList<>();
    public SPXZXAdapter(List<SPXZXZInfo> stringList) {
        this.stringList=stringList;
    }

    @Override
    public SPXZXAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spxz_xz, parent, false);
        SPXZXAdapter.ViewHolder holder = new SPXZXAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(SPXZXAdapter.ViewHolder holder, int position) {
        holder.tv_xz.setText(stringList.get(position).getName());
        Log.e(position+"",isCheck(position)+"");
        // A selectable row starts gray with text_3. It turns orange with white text only when it
        // is defItem and ischeck is true.
        if(isCheck(position)){
            holder.tv_xz.setTextColor(MyApplication.getContext().getResources().getColor(R.color.text_3));
            holder.tv_xz.setBackground(MyApplication.getContext().getResources().getDrawable(R.drawable.background_text_yj_gray));
            if(defItem != -1) {
                if (defItem == position) {
                    // When the default row has been toggled off, it is drawn the same gray as the
                    // other rows.
                    if(!ischeck) {
                        holder.tv_xz.setTextColor(MyApplication.getContext().getResources().getColor(R.color.text_3));
                        holder.tv_xz.setBackground(MyApplication.getContext().getResources().getDrawable(R.drawable.background_text_yj_gray));
                    }else {
                        holder.tv_xz.setTextColor(MyApplication.getContext().getResources().getColor(R.color.white));
                        holder.tv_xz.setBackground(MyApplication.getContext().getResources().getDrawable(R.drawable.background_text_yj_orange));
                    }
                }else {
                    holder.tv_xz.setTextColor(MyApplication.getContext().getResources().getColor(R.color.text_3));
                    holder.tv_xz.setBackground(MyApplication.getContext().getResources().getDrawable(R.drawable.background_text_yj_gray));
                }
            }
        }else {
            // The text colour is left as it is here, so a recycled view keeps whatever colour it
            // had before.
            holder.tv_xz.setBackground(MyApplication.getContext().getResources().getDrawable(R.drawable.background_goods_no_check));
        }
    }

    /**
     * 默认全部为未点击选中状态
     */
    public void setNormalCheck() {
        // Adds every position without clearing first. Calling this twice stores each position
        // twice, which isCheck tolerates because it stops at the first match.
        for (int i = 0; i < stringList.size(); i++) {
            checkList.add(i);
        }
        notifyDataSetChanged();
    }

    private boolean isCheck(int position){
        // This local shadows the field, so the method returns false whenever no entry matches.
        boolean ischeck = false;
        for(int i = 0;i < checkList.size() ; i++) {
            if(position == checkList.get(i)){
                return true;
            }
        }
        return ischeck;
    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_xz;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_xz = (TextView) itemView.findViewById(R.id.tv_xz);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemListener != null) {
                        // Taps on rows outside checkList, or taps made while no listener is set,
                        // change nothing.
                        if (isCheck(getLayoutPosition())) {
                            // Example: tapping row 2 first sets index to 2 and ischeck to true.
                            // Tapping row 2 again flips ischeck to false. Then tapping row 4 sets
                            // index to 4 and ischeck to true.
                            if(index!=-1) {
                                if (getLayoutPosition() == index) {
                                    if (ischeck) {
                                        ischeck = false;
                                    } else {
                                        ischeck = true;
                                    }
                                } else {
                                    index = getLayoutPosition();
                                    ischeck = true;
                                }
                            }else {
                                index = getLayoutPosition();
                                ischeck = true;
                            }
                            // The listener gets the row's item and the new on/off state. The click
                            // does not redraw, so the caller must call setDefSelect for the
                            // highlight to follow.
                            onItemListener.onClick(v, getLayoutPosition(),stringList.get(getLayoutPosition()),ischeck);
                        }
                    }
                }
            });
        }
    }
    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }
    /**
     * Moves the highlighted row and rebinds all rows. -1 turns the highlight off.
     */
    public void setDefSelect(int position){
        this.defItem = position;
        notifyDataSetChanged();
    }
    public interface OnItemListener {
        void onClick(View v, int position,SPXZXZInfo string,boolean ischeck);
    }

    /**
     * Replaces the list by reference, so later changes the caller makes to that list affect
     * isCheck directly.
     */
    public void setCheckList(List<Integer> CheckList) {
        this.checkList=CheckList;
        notifyDataSetChanged();
    }
}
