/*
 * Base for list adapters that keep a caller-supplied list and count a null list as empty. It uses
 * each position as the item id, and it launches activities with a bundle from the adapter's own
 * context.
 */
package com.beltevo.alzf.shoujilinquan.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/** ListView adapter over a list; subclasses write getView. */
public abstract class MyBaseAdapter<T> extends BaseAdapter {
    protected List<T> dataList;
    protected Context context;
    protected LayoutInflater layoutInflater;

    public MyBaseAdapter(List<T> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
        // The inflater is built once here so that subclasses can inflate row layouts from this
        // field.
        layoutInflater = LayoutInflater.from(context);
    }

    /** Replaces the list; callers notify afterwards. */
    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes when setDataList or list edits move it.
        return position;
    }

    /** Starts cls with the bundle under the "bundle" extra, as IntentUtils does. */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("bundle", bundle);
        if (!(context instanceof Activity)) {
            // Android needs this flag to start an activity from a context that is not an Activity,
            // such as an application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
