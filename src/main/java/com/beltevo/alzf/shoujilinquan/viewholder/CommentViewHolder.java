/*
 * Binds one comment row: avatar, name, time, an optional background, an optional "commented on"
 * title, the comment text with an optional reply prefix, and a nested list of linked replies. The
 * nested list is built by setLinkEvaluateBeanList, which keeps at most three replies plus one
 * summary entry. Tapping that list hides the keyboard and opens HeadlineCommentActivity with this
 * comment's details. setData needs the inherited context set beforehand, and once the reply list
 * is shown, a tap also needs that context to be a NotificationContentActivity.
 */
package com.beltevo.alzf.shoujilinquan.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.HeadlineCommentAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.CommentInfo;
import com.beltevo.alzf.shoujilinquan.ui.activity.HeadlineCommentActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.NotificationContentActivity;
import com.beltevo.alzf.shoujilinquan.utils.GlideCircleTransform;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentViewHolder extends BaseViewHolder<CommentInfo> {

    private ImageView iv_head;
    private TextView tv_name;
    private TextView tv_time;
    private TextView tv_comment;
    private TextView tv_title;
    private RecyclerView rv_comment;

    /**
     * Fetched on each tap in the nested list and then used to hide the soft keyboard.
     */
    private InputMethodManager imm;

    HeadlineCommentAdapter adapter;

    public CommentViewHolder(View itemView, int viewType) {
        super(itemView, viewType);

        iv_head = (ImageView) itemView.findViewById(R.id.iv_head);
        tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        tv_comment = (TextView) itemView.findViewById(R.id.tv_comment);
        tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        rv_comment = (RecyclerView) itemView.findViewById(R.id.rv_comment);
    }

    @Override
    public void setData(final List<CommentInfo> data, final int position) {
        //头像
        Glide.with(context).load(data.get(position).getUrl())
                .placeholder(R.drawable.login_head)
                .error(R.drawable.login_head)
                .transform(new GlideCircleTransform(context)).into(iv_head);

        tv_name.setText(data.get(position).getName());
        tv_time.setText(data.get(position).getTime());
        // A background value of 0 means no change, so a recycled row keeps whatever background it
        // already had.
        if (data.get(position).getBackgroundColor() != 0) {
            itemView.setBackgroundResource(data.get(position).getBackgroundColor());
        }

        // The grey "评论与" prefix, a tab and the raw title are rendered as HTML. When the title is
        // null, the view keeps its previous text.
        if (data.get(position).getTitle() != null) {
            String content = "<font color='#999999'>评论与</font>" + "\t" + data.get(position).getTitle();
            tv_title.setText(Html.fromHtml(content));
        }
        // A null reply name shows the content as plain text. An empty reply name still goes
        // through Html.fromHtml, so any markup in the content is rendered. A non-empty name adds a
        // blue "回复name：" prefix: reply name A with content Hi renders 回复A：Hi, with A： in blue.
        if (data.get(position).getReply_name() == null) {
            tv_comment.setText(data.get(position).getContent());
        } else {
            String content;
            if (data.get(position).getReply_name().equals("")) {
                content = data.get(position).getContent();
            } else {
                content = "回复" + "<font color='#448aca'>" + data.get(position).getReply_name() + "：" + "</font>" + data.get(position).getContent();
            }
            tv_comment.setText(Html.fromHtml(content));
        }

        // A null or empty reply list hides the nested RecyclerView. Otherwise a fresh adapter is
        // built on every bind, using the truncated list.
        if (data.get(position).getLink_evaluate() != null) {
            if (data.get(position).getLink_evaluate().size() == 0) {
                rv_comment.setVisibility(View.GONE);
            } else {
                rv_comment.setVisibility(View.VISIBLE);
                ManageUtils.setVerticalManage(rv_comment, 1);
                adapter = new HeadlineCommentAdapter(setLinkEvaluateBeanList(data, position));
                rv_comment.setAdapter(adapter);
                // The handler captures data and position from this bind. It therefore opens the
                // parent comment's details whichever reply row was tapped.
                adapter.setOnItemClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(View view, int pos) {
                        // The clicked view's window token is what lets the keyboard be hidden
                        // before navigating away.
                        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        Bundle bundle = new Bundle();
                        // These casts require the holder's context to be a
                        // NotificationContentActivity, whose id and title fields identify the
                        // headline being viewed.
                        bundle.putString("headline_id", ((NotificationContentActivity) context).id);
                        bundle.putString("id", data.get(position).getId());
                        bundle.putString("name", data.get(position).getName());
                        bundle.putString("logo", data.get(position).getUrl());
                        bundle.putString("time", data.get(position).getTime());
                        bundle.putString("content", data.get(position).getContent());
                        bundle.putString("title", ((NotificationContentActivity) context).title);
                        IntentUtils.startActivity(HeadlineCommentActivity.class, bundle);
                    }
                });
            }
        } else {
            rv_comment.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the first three replies. For a list longer than three, it appends one extra bean that
     * carries only the total count. For example, five replies give three beans plus one with
     * allNumber 5, while exactly three replies give just those three.
     */
    private List<CommentInfo.LinkEvaluateBean> setLinkEvaluateBeanList(List<CommentInfo> data, int position) {
        List<CommentInfo.LinkEvaluateBean> linkEvaluateBeanList = new ArrayList<>();
        for (int i = 0; i < data.get(position).getLink_evaluate().size(); i++) {
            if (i < 3) {
                linkEvaluateBeanList.add(data.get(position).getLink_evaluate().get(i));
            } else {
                // Only index 3 adds the summary, so it is appended once however many replies
                // follow.
                if (i == 3) {
                    CommentInfo.LinkEvaluateBean linkEvaluateBean = new CommentInfo.LinkEvaluateBean();
                    linkEvaluateBean.setAllNumber(data.get(position).getLink_evaluate().size());
                    linkEvaluateBeanList.add(linkEvaluateBean);
                }
            }
        }
        return linkEvaluateBeanList;
    }
}
