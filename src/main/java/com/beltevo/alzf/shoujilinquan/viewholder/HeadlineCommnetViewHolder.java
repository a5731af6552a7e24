/*
 * Renders one line of a comment preview as colored HTML. Positions 0 to 2 show a comment, position
 * 3 shows the total reply count, and any later position leaves the text as it was.
 */
package com.beltevo.alzf.shoujilinquan.viewholder;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.CommentInfo;

import java.util.List;

public class HeadlineCommnetViewHolder extends BaseViewHolder<CommentInfo.LinkEvaluateBean>{

    private TextView text;

    public HeadlineCommnetViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        text= (TextView) itemView.findViewById(R.id.text);

    }

    @Override
    public void setData(List<CommentInfo.LinkEvaluateBean> data, int position) {
        if (position<3){
            // An empty reply_name gives "user：details"; otherwise the line reads
            // "user回复reply：details". The names are colored #448aca and the details keep the
            // default color.
            if (data.get(position).getReply_name().equals("")){
                String srt = "<font color='#448aca'>" + data.get(position).getUsernameX() + "："+ "</font>" + data.get(position).getDetailsX();
                text.setText(Html.fromHtml(srt));
            }else {
                String srt = "<font color='#448aca'>" + data.get(position).getUsernameX() + "</font>回复" + "<font color='#448aca'>" + data.get(position).getReply_name() + "：" + "</font>" + data.get(position).getDetailsX();
                text.setText(Html.fromHtml(srt));
            }
        }else if (position ==3){
            // With getAllNumber 12 this shows 共12条回复>, all in the link color.
            String srt = "<font color='#448aca'>" + "共"+data.get(position).getAllNumber()+ "条回复" +">"+"</font>";
            text.setText(Html.fromHtml(srt));
        }



    }
}
