/*
 * Callback that creates and returns the view for a page at a given position inside its container,
 * given that page's entity.
 */
package com.beltevo.alzf.shoujilinquan.utils.chat.keyboard.interfaces;

import android.view.View;
import android.view.ViewGroup;

import com.beltevo.alzf.shoujilinquan.utils.chat.keyboard.data.PageEntity;

public interface PageViewInstantiateListener<T extends PageEntity> {
    public View instantiateItem(ViewGroup container, int position, T pageEntity);
}
