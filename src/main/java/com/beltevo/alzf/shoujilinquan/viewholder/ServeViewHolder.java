/*
 * Shows one parameter row as a name and content pair taken from a ParameterInfo.
 */
package com.beltevo.alzf.shoujilinquan.viewholder;

import android.view.View;
import android.widget.TextView;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.ParameterInfo;

import java.util.List;

public class ServeViewHolder extends BaseViewHolder<ParameterInfo> {
    private TextView tv_name;
    private TextView tv_content;

    public ServeViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        tv_content = (TextView) itemView.findViewById(R.id.tv_content);
    }

    @Override
    public void setData(List<ParameterInfo> data, int position) {
        // Both fields are read from the same entry, so name and content always come from one
        // position.
        tv_name.setText(data.get(position).getName());
        tv_content.setText(data.get(position).getContent());
    }
}
