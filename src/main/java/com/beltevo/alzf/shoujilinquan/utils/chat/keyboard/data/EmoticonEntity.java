/*
 * Mutable holder for one emoticon: an event-type number, an icon reference kept as a string, and
 * the content text. The constructors let callers supply only the content, the icon and content, or
 * all three. Any field not supplied stays 0 or null until a setter fills it.
 */
package com.beltevo.alzf.shoujilinquan.utils.chat.keyboard.data;

public class EmoticonEntity {
    private long mEventType;
    private String mIconUri;
    private String mContent;

    public long getEventType() {
        return mEventType;
    }

    public void setEventType(long eventType) {
        this.mEventType = eventType;
    }

    public String getIconUri() {
        return mIconUri;
    }

    public void setIconUri(String mIconUri) {
        this.mIconUri = mIconUri;
    }

    /**
     * An integer icon is stored as its decimal text, so 42 becomes "42" and getIconUri always
     * returns a string.
     */
    public void setIconUri(int mIconUri) {
        this.mIconUri = mIconUri + "";
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String mContent) {
        this.mContent = mContent;
    }

    public EmoticonEntity(long mEventType, String mIconUri, String mContent) {
        this.mEventType = mEventType;
        this.mIconUri = mIconUri;
        this.mContent = mContent;
    }

    public EmoticonEntity(String mIconUri, String mContent) {
        this.mIconUri = mIconUri;
        this.mContent = mContent;
    }

    public EmoticonEntity(String mContent) {
        this.mContent = mContent;
    }

    public EmoticonEntity(){

    }
}
