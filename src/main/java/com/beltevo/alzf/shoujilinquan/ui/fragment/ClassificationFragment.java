package com.beltevo.alzf.shoujilinquan.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.ClassificationAdapter;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.ClassificationInfo;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the home category pager: a grid of category icons with their names.
 */
public class ClassificationFragment extends Fragment {
    @BindView(R.id.rv_classification)
    RecyclerView rv_classification;
    private List<ClassificationInfo> classificationInfoList = new ArrayList<>();
    private ClassificationAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classification, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Five icons to a row, as on the home grid.
        ManageUtils.setVerticalManage(rv_classification, 5);
        // The adapter shares this list object. setClassificationInfoList clears and refills it but
        // never replaces it.
        adapter = new ClassificationAdapter(classificationInfoList, getActivity());
        rv_classification.setAdapter(adapter);
    }

    /**
     * Copies the items into the page's list; items set before the view exists are shown once it
     * is created.
     */
    public void setClassificationInfoList(List<ClassificationInfo> list) {
        // Replaces rather than appends. A null list throws after the old items are cleared.
        classificationInfoList.clear();
        classificationInfoList.addAll(list);
        // adapter is null until onActivityCreated, so no notify is needed before then.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
