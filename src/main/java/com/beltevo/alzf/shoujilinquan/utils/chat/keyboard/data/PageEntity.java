/*
 * Base for one page of a paged view. It holds a root view and an optional listener that can build
 * the page's view on demand instead.
 */
package com.beltevo.alzf.shoujilinquan.utils.chat.keyboard.data;

import android.view.View;
import android.view.ViewGroup;

import com.beltevo.alzf.shoujilinquan.utils.chat.keyboard.interfaces.PageViewInstantiateListener;

public class PageEntity<T extends PageEntity> implements PageViewInstantiateListener<T>{
    protected View mRootView;
    protected PageViewInstantiateListener mPageViewInstantiateListener;

    public void setIPageViewInstantiateItem(PageViewInstantiateListener pageViewInstantiateItem) {
        this.mPageViewInstantiateListener = pageViewInstantiateItem;
    }

    public View getRootView() {
        return mRootView;
    }

    public void setRootView(View mRootView) {
        this.mRootView = mRootView;
    }

    public PageEntity() {
    }

    public PageEntity(View mRootView) {
        this.mRootView = mRootView;
    }

    /**
     * When a listener is set, this delegates to it and passes this page rather than the pageEntity
     * argument. Otherwise it returns the stored root view, which is null until a constructor or
     * setRootView supplies one.
     */
    @Override
    public View instantiateItem(ViewGroup container, int position, T pageEntity) {
         return mPageViewInstantiateListener!=null?mPageViewInstantiateListener.instantiateItem(container,position,this):getRootView();
    }
}
