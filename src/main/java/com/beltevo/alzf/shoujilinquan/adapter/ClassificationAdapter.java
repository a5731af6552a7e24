/*
 * A plain RecyclerView adapter that shows ClassificationInfo entries, each as an icon and a
 * caption in the item_classification_recyclerview layout. onCreateViewHolder inflates a row and
 * caches its two views in the nested ViewHolder, and onBindViewHolder copies the entry at the
 * given position into them. The constructor stores the list by reference, so later changes to it
 * appear only after the caller notifies the adapter.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.ClassificationInfo;

import java.util.List;

public class ClassificationAdapter extends RecyclerView.Adapter<ClassificationAdapter.ViewHolder> {

    private List<ClassificationInfo> classificationInfoList;
    Context context;

    public ClassificationAdapter(List<ClassificationInfo> classificationInfoList, Context context) {
        this.classificationInfoList = classificationInfoList;
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent's context gives the row the parent's theme, and attachToRoot
        // is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classification_recyclerview, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ClassificationInfo classificationInfo = classificationInfoList.get(position);
        // getClassificationImage has to return a drawable resource id, because the value goes
        // straight to setImageResource.
        holder.classificationImage.setImageResource(classificationInfo.getClassificationImage());
        holder.classificationName.setText(classificationInfo.getClassificationName());

    }

    @Override
    public int getItemCount() {
        return classificationInfoList.size();
    }

    /**
     * 则重写一个类，继承自 RecyclerView.ViewHolder 的类，在里面获取界面中的实例。
     * 需满足两个条件：一是创建继承自 RecyclerView.ViewHolder 的类，这个 ViewHolder 类是自定义的，可根据需要来定；二是需含有一个接收 View 参数的构造器，该 View 可单个控件view，也可是含有子 View 的父 View(如LinearLayout)。需满足以上两个条件即可.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView classificationImage;
        TextView classificationName;

        public ViewHolder(View itemView) {
            super(itemView);
            classificationImage = (ImageView) itemView.findViewById(R.id.iv_classification_picture);
            classificationName = (TextView) itemView.findViewById(R.id.tv_classification_text);
        }
    }

}
