/*
 * Shows module tiles with a title, a short description and an image, sized so that four tiles fit
 * across the screen. Empty texts are hidden. A tap forwards the tile's layout position and its
 * HomeMInfo to the registered OnItemListener, if there is one.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beltevo.alzf.shoujilinquan.MyApplication;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.HomeMInfo;
import com.beltevo.alzf.shoujilinquan.utils.DensityUtil;
import com.beltevo.alzf.shoujilinquan.utils.WindowManagerUtils;

import java.util.ArrayList;
import java.util.List;

public class RVHomeMAdapter extends RecyclerView.Adapter<RVHomeMAdapter.ViewHolder> {
    List<HomeMInfo> homeMInfoList = new ArrayList<>();
    private OnItemListener onItemListener;

    /**
     * Only swaps the reference, so the caller must notify the adapter afterwards.
     */
    public void setHomeMInfoList(List<HomeMInfo> homeMInfoList) {
        this.homeMInfoList = homeMInfoList;
    }

    public RVHomeMAdapter(List<HomeMInfo> homeMInfoList) {
        this.homeMInfoList = homeMInfoList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_mokuai, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tv_mokuai.setText(homeMInfoList.get(position).getMokuai());
        holder.tv_jieshao.setText(homeMInfoList.get(position).getJianshao());
        Glide.with(MyApplication.getContext()).load(homeMInfoList.get(position).getUrl()).placeholder(R.mipmap.one).error(R.mipmap.one).into(holder.iv_image);

        // Both branches are needed because holders are reused. A null or empty title hides the
        // view, and any other title shows it.
        if (homeMInfoList.get(position).getMokuai()!=null&&!homeMInfoList.get(position).getMokuai().equals("")) {
            holder.tv_mokuai.setVisibility(View.VISIBLE);
        }else {
            holder.tv_mokuai.setVisibility(View.GONE);
        }

        // Applies the same show-or-hide rule to the description text.
        if (homeMInfoList.get(position).getJianshao()!=null&&!homeMInfoList.get(position).getJianshao().equals("")){
            holder.tv_jieshao.setVisibility(View.VISIBLE);
        }else {
            holder.tv_jieshao.setVisibility(View.GONE);
        }
        // Integer division runs before the multiplication. For example, with a 1080px width, 1080
        // / 320 = 3, and 3 * 20 = 60px.
        int margin = WindowManagerUtils.getWidth(MyApplication.getContext()) / 320 * 20;
        // Four tiles share the width left after three 1dp gaps and the margin. With 1dp as 3px,
        // (1080 - 9 - 60) / 4 = 252px.
        int iv_with = (WindowManagerUtils.getWidth(MyApplication.getContext()) - DensityUtil.dip2px(MyApplication.getContext(), 1) * 3 - margin) / 4;
        // The height keeps a 296:274 ratio to the width, so 252 * 296 / 274 gives 272px.
        int IV_HEIGHT = iv_with * 296 / 274;

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(iv_with-1, IV_HEIGHT);
        // Every fourth position, starting at 0, begins a row and gets no left margin. The other
        // tiles get a 1dp left gap, and every tile gets a 1dp bottom margin.
        if (position % 4 == 0) {
            params.setMargins(0, 0, 0, DensityUtil.dip2px(MyApplication.getContext(), 1));
            holder.itemView.setLayoutParams(params);
        } else {
            params.setMargins(DensityUtil.dip2px(MyApplication.getContext(), 1), 0, 0, DensityUtil.dip2px(MyApplication.getContext(), 1));
            holder.itemView.setLayoutParams(params);
        }

        // The title of the tile at position 2 is drawn in the text_bule color.
        if (position==2){
            holder.tv_mokuai.setTextColor(MyApplication.getContext().getResources().getColor(R.color.text_bule));
        }
    }

    @Override
    public int getItemCount() {
        return homeMInfoList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_mokuai, tv_jieshao;
        ImageView iv_image;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_mokuai = (TextView) itemView.findViewById(R.id.tv_mokuai);
            tv_jieshao = (TextView) itemView.findViewById(R.id.tv_jieshao);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
            // getLayoutPosition is read at tap time, so the listener gets the tile's current
            // position rather than the one from when it was bound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemListener != null) {
                        onItemListener.onClick(v, getLayoutPosition(), homeMInfoList.get(getLayoutPosition()));
                    }
                }
            });
        }
    }

    public interface OnItemListener {
        void onClick(View view, int position, HomeMInfo homeMInfo);

    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    private int defItem = -1;

    public void setDefSelect(int position) {
        // Stores the position and redraws all tiles.
        this.defItem = position;
        notifyDataSetChanged();
    }

}
