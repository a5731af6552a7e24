/*
 * Binds one specification group on the product screen: its label and, unless viewType is 1, a list
 * of selectable options in a CowryXZAdapter. The spec id lists are read from the hosting
 * ShangPingActivity, so the holder's context must be that activity or setData throws
 * ClassCastException. For viewType other than 1, setHashmap and setOnClickZX must be called before
 * setData. setSelect reads the map right away, and a tap calls the listener.
 */
package com.beltevo.alzf.shoujilinquan.viewholder;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.CowryXZAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.SPXZXZInfo;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.SPXZInfo;
import com.beltevo.alzf.shoujilinquan.ui.activity.ShangPingActivity;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class SPXZViewHolder extends BaseViewHolder<SPXZInfo> {
    private TextView tv_leixin;
    private RecyclerView rv_xz;
    CowryXZAdapter cowryXZAdapter;
    String typeid;
    OnClickZX onClickZX;
    /**
     * Maps a group position to the index of its selected option. It is supplied from outside
     * through setHashmap.
     */
    HashMap<Integer, Integer> map;
    List<SPXZXZInfo> xzList = new ArrayList<>();
    private List<Integer> checkList1 = new ArrayList<>();
    private List<Integer> checkList2 = new ArrayList<>();
    String goodid = "1";
    List<String> specificationOneIdList = new ArrayList<>();
    List<String> specificationTwoIdList = new ArrayList<>();
    List<List<List<String>>> ids = new ArrayList<>();
    /**
     * Keeps the whole group list from the last bind so setCheckList can look across groups.
     */
    List<SPXZInfo> data = new ArrayList<>();

    public SPXZViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        tv_leixin = (TextView) itemView.findViewById(R.id.tv_leixin);
        rv_xz = (RecyclerView) itemView.findViewById(R.id.rv_xz);
    }

    @Override
    public void setData(final List<SPXZInfo> data, final int position) {
        this.data = data;
        // These are references to the activity's own lists, so changes the activity makes later
        // are seen here.
        specificationOneIdList = ((ShangPingActivity) context).specificationOneIdList;
        specificationTwoIdList = ((ShangPingActivity) context).specificationTwoIdList;
        ids = ((ShangPingActivity) context).ids;

        tv_leixin.setText(data.get(position).getTag());
        // xzList is cleared first, so rebinding this holder shows only this group's options.
        xzList.clear();
        for (SPXZXZInfo xz : data.get(position).getXzList()) {
            xzList.add(xz);
        }
        // For viewType 1 only the label and xzList are updated, and no adapter is attached to
        // rv_xz.
        if (viewType != 1) {
            ManageUtils.setVerticalManage(rv_xz, 2);
            cowryXZAdapter = new CowryXZAdapter(xzList);

            // Must run after cowryXZAdapter is created, because it calls setDefSelect on that
            // adapter.
            setSelect(position, viewType);
            cowryXZAdapter.setOnItemListener(new CowryXZAdapter.OnItemListener() {
                @Override
                public void onClick(View v, int pos, SPXZXZInfo projectc) {
                    cowryXZAdapter.setDefSelect(pos);

                    // Passes the group position and the tapped option index. It throws if
                    // setOnClickZX was never called.
                    onClickZX.onClickZX(position, pos);

                }

            });

            rv_xz.setAdapter(cowryXZAdapter);
        }

    }


    public interface OnClickZX {
        void onClickZX(int groupPosition, int itemPosition);
    }

    public void setOnClickZX(OnClickZX onClickZX) {
        this.onClickZX = onClickZX;
    }

    /**
     * Keys are group positions and values are selected option indexes. A null map makes setSelect
     * throw.
     */
    public void setHashmap(HashMap<Integer, Integer> map) {
        this.map = map;
    }

    /**
     * Walks every key, but only a key equal to position has an effect. If no key matches, the
     * adapter keeps its default selection.
     */
    private void setSelect(int position, int viewType) {
        Set<Integer> set = map.keySet();
        Iterator<Integer> iter = set.iterator();
        while (iter.hasNext()) {
            int key = iter.next();
            if (position == key) {
                if (viewType != 1) {
                    cowryXZAdapter.setDefSelect(map.get(key));
                }

            }
        }
    }

    /**
     * Given a chosen option index in group 0 or 1, fills the other group's check list with the
     * indexes of options whose ids appear in ids.get(otherGroup).get(index). For example, if group
     * 1's option ids are [a, b, c] and ids.get(1).get(index) is [b, c], checkList2 becomes [1, 2].
     * An index is added again for each matching spec entry, so duplicates are possible. For any
     * other position, neither list changes.
     */
    private void setCheckList(int position, int index) {

        if (position == 0) {
            checkList2.clear();

            for (int i = 0; i < specificationTwoIdList.size(); i++) {

                Log.e("specificationOneIdList", specificationOneIdList.get(i));
                Log.e("specificationOneIdList", data.get(0).getXzList().get(index).getId());
                if (data.get(0).getXzList().get(index).getId().equals(specificationOneIdList.get(i))) {
                    Log.e("specificationOneIdList", data.get(1).getXzList().size() + "sss");
                    for (int j = 0; j < data.get(1).getXzList().size(); j++) {
                        for (int k = 0; k < ids.get(1).get(index).size(); k++) {
                            Log.e("data", data.get(1).getXzList().get(j).getId());
                            Log.e("ids", ids.get(1).get(index).get(k));
                            if (data.get(1).getXzList().get(j).getId().equals(ids.get(1).get(index).get(k))) {
                                checkList2.add(j);
                            }
                        }
                    }
                }
            }
        } else if (position == 1) {
            // Mirror of the group 0 case: options of group 0 are collected into checkList1.
            checkList1.clear();
            for (int i = 0; i < specificationOneIdList.size(); i++) {

                if (data.get(1).getXzList().get(index).getId().equals(specificationTwoIdList.get(i))) {
                    for (int j = 0; j < data.get(0).getXzList().size(); j++) {
                        for (int k = 0; k < ids.get(0).get(index).size(); k++) {
                            if (data.get(0).getXzList().get(j).getId().equals(ids.get(0).get(index).get(k))) {
                                checkList1.add(j);
                            }
                        }
                    }
                }
            }
            Log.e("zhixing", "zhixing");
        }
        Log.e("checkList1", new Gson().toJson(checkList1));
        Log.e("checkList2", new Gson().toJson(checkList2));
    }
}
