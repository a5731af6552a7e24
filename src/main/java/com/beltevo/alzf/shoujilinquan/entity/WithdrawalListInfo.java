/*
 * Mutable bean of an account row: three strings, an int icon id and a boolean flag, each with a
 * getter and setter.
 */
package com.beltevo.alzf.shoujilinquan.entity;

/**
 * A withdrawal account (Alipay or bank card); drawable is its icon, manage shows the delete
 * control.
 */
public class WithdrawalListInfo {
    private String id;
    private String name;
    private String no;
    /**
     * An int resource id; 0, its default, is never a valid Android resource id, so it means none
     * has been set.
     */
    private int drawable;
    /**
     * Defaults to false until setManage is called.
     */
    private boolean manage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public boolean isManage() {
        return manage;
    }

    public void setManage(boolean manage) {
        this.manage = manage;
    }
}
