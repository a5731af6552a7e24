/*
 * Extends LitePal's DataSupport, so each private field maps to a column of the class's table, and
 * the inherited save and query methods store and load rows. The same object carries both display
 * data (title, content, images, counts) and the user link in uid, so one row stores every
 * displayed field of the item. Getters and setters are plain, with no checks, so null strings and
 * zero counts are stored as given.
 */
package com.beltevo.alzf.shoujilinquan.entity.sqlbean;

import org.litepal.crud.DataSupport;

/**
 * A headline item; also the LitePal row of the browsing history (uid, headlineid).
 */
public class HeadlineInfo extends DataSupport {
    /**
     * uid has a setter but no getter, so it can be written and persisted but not read back through
     * this class.
     */
    private String uid;
    private String headlineid;
    private String title;
    private String time;
    private String content;
    private String url;
    private String www;
    /**
     * read_count and count_evaluate are ints that start at 0 until they are set.
     */
    private int read_count;
    private int count_evaluate;
    private String img1;
    private String img2;
    private String img3;
    private String more_img;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getHeadlineid() {
        return headlineid;
    }

    public void setHeadlineid(String headlineid) {
        this.headlineid = headlineid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWww() {
        return www;
    }

    public void setWww(String www) {
        this.www = www;
    }

    public int getRead_count() {
        return read_count;
    }

    public void setRead_count(int read_count) {
        this.read_count = read_count;
    }

    public int getCount_evaluate() {
        return count_evaluate;
    }

    public void setCount_evaluate(int count_evaluate) {
        this.count_evaluate = count_evaluate;
    }

    public String getImg1() {
        return img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public String getImg2() {
        return img2;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public String getImg3() {
        return img3;
    }

    public void setImg3(String img3) {
        this.img3 = img3;
    }

    public String getMore_img() {
        return more_img;
    }

    public void setMore_img(String more_img) {
        this.more_img = more_img;
    }
}
