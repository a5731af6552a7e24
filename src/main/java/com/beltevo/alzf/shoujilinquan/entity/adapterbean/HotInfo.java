/*
 * Holds two ints and two strings for one list item, all set by the single constructor and
 * changeable through setters without checks.
 */
package com.beltevo.alzf.shoujilinquan.entity.adapterbean;

public class HotInfo {

    private int hotImage;
    private String tv_hot_text1;
    private String tv_hot_text2;
    /**
     * Stored as a plain int exactly as passed; this class never converts or validates it.
     */
    private int color;

    /**
     * Takes the two text values in order, so tv_hot_text1 gets the second argument and
     * tv_hot_text2 the third.
     */
    public HotInfo(int hotImage, String tv_hot_text1, String tv_hot_text2, int color) {
        this.hotImage = hotImage;
        this.tv_hot_text1 = tv_hot_text1;
        this.tv_hot_text2 = tv_hot_text2;
        this.color = color;
    }

    public int getHotImage() {
        return hotImage;
    }

    public void setHotImage(int hotImage) {
        this.hotImage = hotImage;
    }

    public String getTv_hot_text1() {
        return tv_hot_text1;
    }

    public void setTv_hot_text1(String tv_hot_text1) {
        this.tv_hot_text1 = tv_hot_text1;
    }

    public String getTv_hot_text2() {
        return tv_hot_text2;
    }

    public void setTv_hot_text2(String tv_hot_text2) {
        this.tv_hot_text2 = tv_hot_text2;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
