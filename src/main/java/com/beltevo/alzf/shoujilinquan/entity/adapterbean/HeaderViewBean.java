/*
 * Holds a name plus either a url or an int icon; each constructor sets one, leaving the other null
 * or 0.
 */
package com.beltevo.alzf.shoujilinquan.entity.adapterbean;

public class HeaderViewBean {

    public int iconRes;
    public String name;
    public String url;

    public HeaderViewBean(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public HeaderViewBean(String name, int iconRes) {
        this.name = name;
        this.iconRes = iconRes;
    }
}
