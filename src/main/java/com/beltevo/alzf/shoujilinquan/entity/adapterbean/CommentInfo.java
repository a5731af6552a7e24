/*
 * Holds one comment with its nested list of replies. Most fields have setters, but reply_name and
 * link_evaluate have only getters, so they are set only when the object is filled. The nested
 * reply type maps two JSON keys to fields with different names.
 */
package com.beltevo.alzf.shoujilinquan.entity.adapterbean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A comment with its replies (link_evaluate), filled by Gson; backgroundColor is a colour resource
 * id set locally.
 */
public class CommentInfo {
    private String id;
    private String name;
    private String url;
    private String time;
    private String title;
    private String content;
    private String reply_name;
    /**
     * Null when the source has no replies; the getter returns this same list, so callers that edit
     * it change the comment's replies.
     */
    private List<LinkEvaluateBean> link_evaluate;
    /**
     * An int that stays 0 until setBackgroundColor is called.
     */
    private int backgroundColor;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReply_name() {
        return reply_name;
    }

    public List<LinkEvaluateBean> getLink_evaluate() {
        return link_evaluate;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /** One reply; allNumber is only set on the "more replies" marker entry. */
    public static class LinkEvaluateBean {
        @SerializedName("username")
        private String usernameX;
        /**
         * Same mapping for the "details" key.
         */
        @SerializedName("details")
        private String detailsX;
        private String reply_name;
        /**
         * A primitive, so it reads 0 when the JSON leaves it out and before setAllNumber is
         * called.
         */
        private int allNumber;

        public String getUsernameX() {
            return usernameX;
        }

        public String getDetailsX() {
            return detailsX;
        }

        public String getReply_name() {
            return reply_name;
        }

        public int getAllNumber() {
            return allNumber;
        }

        public void setAllNumber(int allNumber) {
            this.allNumber = allNumber;
        }
    }
}
