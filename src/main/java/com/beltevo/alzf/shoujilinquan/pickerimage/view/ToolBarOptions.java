/*
 * Mutable holder of toolbar settings: a title given as a resource id or a string, a navigation
 * icon resource, and whether the navigation button shows.
 */
package com.beltevo.alzf.shoujilinquan.pickerimage.view;

import com.beltevo.alzf.shoujilinquan.R;

public class ToolBarOptions {
    /**
     * ToolBar中标题id  默认没有
     */
    public int titleId = 0;
    /**
     * 标题!!!!!
     */
    public String titleString;
    /**
     * 返回图标id 默认为返回箭头
     */
    public int navigateId = R.drawable.back;
    /**
     * 是否需要回退按钮
     */
    public boolean isNeedNavigate = true;

}
