/*
 * Holds one entry with text plus, depending on the constructor used, an int image, an id, a url
 * and a hasInterval flag; fields a constructor skips stay null, 0 or false.
 */
package com.beltevo.alzf.shoujilinquan.entity.adapterbean;

public class MyInfo {

    private int myImage;
    private String text;
    private boolean hasInterval;
    private String url;
    private String id;

    public MyInfo(String text, String url, String id) {
        this.text = text;
        this.url = url;
        this.id = id;
    }

    public MyInfo(int myImage, String text) {
        this.myImage = myImage;
        this.text = text;
    }

    /**
     * Puts id first and text second, while the three-String constructor above takes text first and
     * id last, so ("a", "b", "c") there sets text to "a", url to "b" and id to "c".
     */
    public MyInfo(String id, String text, boolean hasInterval, String url) {
        this.id = id;
        this.text = text;
        this.hasInterval = hasInterval;
        this.url = url;
    }

    /**
     * Leaves url and id null.
     */
    public MyInfo(int myImage, String text, boolean hasInterval) {
        this.myImage = myImage;
        this.text = text;
        this.hasInterval = hasInterval;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getMyImage() {
        return myImage;
    }

    public void setMyImage(int myImage) {
        this.myImage = myImage;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isHasInterval() {
        return hasInterval;
    }

    public void setHasInterval(boolean hasInterval) {
        this.hasInterval = hasInterval;
    }
}
