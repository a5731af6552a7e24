/*
 * Serializable description of one image: its name, path, byte size, pixel width and height, MIME
 * type and the time it was added.
 */
package com.beltevo.alzf.shoujilinquan.utils.chat.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String name;       //图片的名字
    public String path;       //图片的路径
    public long size;         //图片的大小
    public int width;         //图片的宽度
    public int height;        //图片的高度
    public String mimeType;   //图片的类型
    public long addTime;      //图片的创建时间

    /**
     * Two images are equal when their paths match ignoring case and their addTime values are
     * identical. Any other type is logged and compared by identity instead.
     */
    @Override
    public boolean equals(Object o) {
        try {
            ImageItem other = (ImageItem) o;
            return this.path.equalsIgnoreCase(other.path) && this.addTime == other.addTime;

        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }
}
