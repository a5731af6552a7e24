package com.beltevo.alzf.shoujilinquan.viewholder;

import android.view.View;
import android.widget.TextView;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.TagInfo;

import java.util.List;

/**
 * One selectable tag; a checked tag is shown in the selected state of the item_tag layout.
 */
public class TagViewHolder extends BaseViewHolder<TagInfo> {
    private TextView tv_tag;

    public TagViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        // The layout's tv_tag must be a TextView.
        tv_tag = (TextView) itemView.findViewById(R.id.tv_tag);
    }

    @Override
    public void setData(List<TagInfo> data, int position) {
        tv_tag.setText(data.get(position).getName());
        // The selected state picks the checked look from item_tag.
        tv_tag.setSelected(data.get(position).isCheck());
    }
}
