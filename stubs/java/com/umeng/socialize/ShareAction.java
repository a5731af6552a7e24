/* Stand-in for Umeng share (not served): sharing is not rebuilt; open() records the share in SHARED. */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareAction {
    public static final List<ShareAction> SHARED = new ArrayList<>();

    private List<SHARE_MEDIA> displayList = new ArrayList<>();
    private UMWeb media;

    public ShareAction(Activity activity) {
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = Arrays.asList(list);
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public List<SHARE_MEDIA> getDisplayList() {
        return displayList;
    }

    public UMWeb getMedia() {
        return media;
    }

    /**
     * Umeng opens a share board here; this stub shows nothing and only appends the action to
     * SHARED.
     */
    public void open() {
        SHARED.add(this);
    }
}
