/*
 * Feeds an ExpandableListView of merchant search results. Group rows come from groupArray and show
 * a text and an icon. Child rows are inflated but get no data. Both kinds of row store their group
 * position, and the child position (-1 for a group row), as view tags keyed by the two layout ids.
 * Child lookup uses childPos to pick a map and the group object as the key inside that map.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.SearchShopChildInfo;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.SearchShopFatherInfo;

import java.util.List;
import java.util.Map;

/**
 * 描述:搜索商家ExpandableListView的Adapter
 */

public class SearchShopAdapter extends BaseExpandableListAdapter { // 对应二级列表的适配器
    private List<SearchShopFatherInfo> groupArray;
    private List<Map<SearchShopFatherInfo, List<SearchShopChildInfo>>> childArray;
    Context context;
    LayoutInflater inflate;


    /**
     * The context is used only to obtain the LayoutInflater.
     */
    public SearchShopAdapter(Context context, List<SearchShopFatherInfo> groupArray,
                             List<Map<List<SearchShopFatherInfo>, SearchShopChildInfo>> childArray) {
        this.groupArray = groupArray;
        // The raw cast puts the given list under the field's type without checking or converting
        // its elements.
        this.childArray = (List) childArray;
        this.inflate = LayoutInflater.from(context);
    }


    @Override
    public Object getChild(int parentPos, int childPos) { // 获得某个父项的某个子项
        // Example: parentPos 0 and childPos 2 return the value stored in the third map under the
        // first group object.
        return childArray.get(childPos).get(groupArray.get(parentPos));
    }

    @Override
    public int getGroupCount() { // 获得父项的数量

        return groupArray.size();
    }

    @Override
    public int getChildrenCount(int parentPos) { // 获得某个父项的子项数目

        // The result is childArray's size whatever parentPos is, so every group reports the same
        // child count.
        return childArray.size();
    }

    @Override
    public Object getGroup(int parentPos) { // 获得某个父项
        return groupArray.get(parentPos);
    }

    @Override
    public long getGroupId(int parentPos) {// 获得某个父项的id
        return parentPos;
    }

    @Override

    public long getChildId(int parentPos, int childPos) {// 获得某个父项的某个子项的id
        return childPos;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are just positions, as getGroupId and getChildId show, so they are declared
        // unstable.
        return false;
    }

    @Override
    public View getGroupView(int parentPos, boolean isExpanded,
                             View view, ViewGroup viewGroup) {// 获得父项显示的view

        // A recycled view skips only the inflation. The tags, text and icon are still reset on
        // every call.
        if (view == null)
            view = inflate
                    .inflate(R.layout.layout_search_shop_father, null);
        view.setTag(R.layout.layout_search_shop_father, parentPos); // 为了传递父项组件位置,这里把第一个参数用作key
        view.setTag(R.layout.layout_search_shop_child, -1); // -1 表示点击的是父项
        TextView text = (TextView) view.findViewById(R.id.text);
        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        text.setText(groupArray.get(parentPos).getText());
        // getDrawable is expected to return a drawable resource id.
        imageView.setImageResource(groupArray.get(parentPos).getDrawable());
        return view;

    }

    @Override
    public View getChildView(int parentPos, int childPos,
                             boolean isLastChild, View view, ViewGroup viewgroup) {// 获得子项显示的view
        // Child rows display nothing from childArray. Only the two position tags are written, so
        // code holding the view can read back which group and child it belongs to.
        if (view == null)
            view = inflate.inflate(R.layout.layout_search_shop_child,
                    null);


        view.setTag(R.layout.layout_search_shop_father, parentPos);// 为了传递父项组件位置,这里把第一个参数用作key

        view.setTag(R.layout.layout_search_shop_child, childPos);
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {

        // Every child reports selectable, which ExpandableListView requires before it delivers
        // child clicks.
        return true;
    }

}
