/*
 * Binds one redemption-code row from a DHMInfo list. The constructor looks up six text views once.
 * setData fills five of them from the item at the given position and wires the tv_fuzhi view to
 * copy that item's code. The copy path uses the application context for both the clipboard service
 * and the toast, so it does not depend on any context being set on the holder.
 */
package com.beltevo.alzf.shoujilinquan.viewholder;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.beltevo.alzf.shoujilinquan.MyApplication;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.DHMInfo;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;

import java.util.List;

public class DHMViewHolder extends BaseViewHolder<DHMInfo>{

    private TextView tv_name;
    private TextView tv_time;
    private TextView tv_youhui;
    private TextView tv_manjie;
    private TextView tv_duihuanma;
    private TextView tv_fuzhi;

    public DHMViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        tv_name= (TextView) itemView.findViewById(R.id.tv_name);
        tv_time= (TextView) itemView.findViewById(R.id.tv_time);
        tv_youhui= (TextView) itemView.findViewById(R.id.tv_youhui);
        tv_manjie= (TextView) itemView.findViewById(R.id.tv_manjie);
        tv_duihuanma= (TextView) itemView.findViewById(R.id.tv_duihuanma);
        tv_fuzhi= (TextView) itemView.findViewById(R.id.tv_fuzhi);

    }

    @Override
    public void setData(final List<DHMInfo> data, final int position) {
      tv_name.setText(data.get(position).getName());
      tv_duihuanma.setText(data.get(position).getDuihuanma());
      tv_time.setText(data.get(position).getTime());
      tv_youhui.setText(data.get(position).getYouhui());
      // Wraps the raw manjie value as returned by the getter, so a value of 100 shows as 满100元可用.
      tv_manjie.setText("满"+data.get(position).getManjie()+"元可用");
        // The listener is replaced on every bind, so a recycled row copies the code of the item it
        // currently shows rather than an earlier one.
        tv_fuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager  copy = (ClipboardManager)MyApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Reads the code from the list again at click time, not from tv_duihuanma, so it
                // copies whatever entry now sits at the captured position.
                copy.setText(data.get(position).getDuihuanma());
                ToastUtil.showText(MyApplication.getContext(),"复制成功");
            }
        });
    }
}
