/* Stand-in for Umeng share (not served): share targets the app offers. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
