/*
 * Serializable record of one image folder: its name, its path, a cover image and the list of
 * images it holds.
 */
package com.beltevo.alzf.shoujilinquan.utils.chat.imagepicker.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ImageFolder implements Serializable {

    public String name;      //当前文件夹的名字
    public String path;      //当前文件夹的路径
    public ImageItem cover;  //当前文件夹需要要显示的缩略图，默认为最近的一次图片
    public ArrayList<ImageItem> images;  //当前文件夹下所有图片的集合

    /**
     * Two folders are equal when both the path and the name match, ignoring case. A
     * non-ImageFolder argument has its cast failure logged and then falls back to identity
     * comparison.
     */
    @Override
    public boolean equals(Object o) {
        try {
            ImageFolder other = (ImageFolder) o;
            return this.path.equalsIgnoreCase(other.path) && this.name.equalsIgnoreCase(other.name);

        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }
}
