/*
 * Builds review rows for a list view from EvaluateInfo items, using the inflater, context and
 * getItem supplied by MyBaseAdapter. Each row shows an avatar and an optional photo loaded with
 * Picasso, a rating image chosen by setPoint, and the user name and time. Text appears only when
 * the item says it has some. Row views are reused through a holder stored as the view's tag, so
 * every call sets every field again.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.MyBaseAdapter;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.EvaluateInfo;
import com.squareup.picasso.Picasso;

import java.util.List;

public class EvaluateAdapter extends MyBaseAdapter<EvaluateInfo> {
    int pentacle = 0;

    public EvaluateAdapter(List<EvaluateInfo> dataList, Context context) {
        super(dataList, context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // With no view to reuse, item_evaluate is inflated, each child is looked up once, and the
        // children are kept in a holder tagged on the view. Later calls take the holder back from
        // that tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_evaluate, null);
            holder = new ViewHolder();
            holder.iv_pentacle = (ImageView) convertView.findViewById(R.id.iv_pentacle);
            holder.iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
            holder.user_logo = (ImageView) convertView.findViewById(R.id.user_logo);
            holder.tv_username = (TextView) convertView.findViewById(R.id.tv_username);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The avatar shows login_head until the image at getUserLogo arrives.
        Picasso.with(context).load(getItem(position).getUserLogo())
                .placeholder(R.drawable.login_head)
                .placeholder(R.drawable.login_head)
                .into(holder.user_logo);

        // getPentacle picks which of the six rating drawables is shown; see setPoint for the
        // mapping.
        setPoint(getItem(position).getPentacle(), holder.iv_pentacle);
        holder.tv_username.setText(getItem(position).getUserName());

        holder.tv_time.setText(getItem(position).getTime());

        // Both branches set visibility because a reused view may still carry an earlier item's
        // state. Without the VISIBLE call, text would stay hidden after a row that had no content.
        if (getItem(position).isHasContent()) {
            holder.tv_content.setText(getItem(position).getContent());
            holder.tv_content.setVisibility(View.VISIBLE);
        } else {
            holder.tv_content.setVisibility(View.GONE);
        }


        // Same reuse rule applies to the photo. The nomal image is shown while the photo loads and
        // also if loading fails.
        if (getItem(position).isHasImage()) {
            Picasso.with(context).load(getItem(position).getImageUrl()).placeholder(R.mipmap.nomal).error(R.mipmap.nomal).into(holder.iv_image);
            holder.iv_image.setVisibility(View.VISIBLE);
        } else {
            holder.iv_image.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Maps a point value to one of six drawables named zero through five. Each drawable is also
     * used as its own placeholder and error image; for example, 3 loads three. A value outside 0
     * to 5 matches no case and loads nothing into the view.
     */
    private void setPoint(int point, ImageView view) {
        switch (point) {
            case 0:
                Picasso.with(context).load(R.drawable.zero)
                        .placeholder(R.drawable.zero)
                        .error(R.drawable.zero)
                        .into(view);
                break;
            case 1:
                Picasso.with(context).load(R.drawable.one)
                        .placeholder(R.drawable.one)
                        .error(R.drawable.one)
                        .into(view);
                break;
            case 2:
                Picasso.with(context).load(R.drawable.two)
                        .placeholder(R.drawable.two)
                        .error(R.drawable.two)
                        .into(view);
                break;
            case 3:
                Picasso.with(context).load(R.drawable.three)
                        .placeholder(R.drawable.three)
                        .error(R.drawable.three)
                        .into(view);
                break;
            case 4:
                Picasso.with(context).load(R.drawable.four)
                        .placeholder(R.drawable.four)
                        .error(R.drawable.four)
                        .into(view);
                break;
            case 5:
                Picasso.with(context).load(R.drawable.five)
                        .placeholder(R.drawable.five)
                        .error(R.drawable.five)
                        .into(view);
                break;
        }
    }

    /**
     * Static, so it holds no reference to the adapter. It only caches the six child views of one
     * row.
     */
    public static class ViewHolder {
        ImageView iv_image, user_logo, iv_pentacle;
        TextView tv_username, tv_time, tv_content;
    }
}
