/*
 * Holds one review entry, built step by step through the nested Builder, whose chained setters
 * each store a value and return the same builder. build() hands the builder to the private
 * constructor, which copies all nine values into a new object, so the builder can be changed or
 * reused afterwards without touching objects already built. Anything never set keeps the Java
 * default: null for strings, 0 for pentacle and false for both flags. The built object still has
 * public setters, so it stays mutable.
 */
package com.beltevo.alzf.shoujilinquan.entity.adapterbean;

public class EvaluateInfo {

    private String userName;
    private String time;
    private String content;
    private String imageUrl;
    private int pentacle;
    /**
     * hasContent and hasImage are stored as given; nothing here derives them from content or
     * imageUrl, so a caller can set hasImage true while imageUrl is null.
     */
    private boolean hasContent;
    private boolean hasImage;
    private String userLogo;
    private String commentid;

    /**
     * Private, so instances come only from Builder.build(); adding a field means adding it to the
     * builder and copying it here, or it stays at its default.
     */
    private EvaluateInfo(Builder builder) {
        userName = builder.userName;
        time = builder.time;
        content = builder.content;
        imageUrl = builder.imageUrl;
        pentacle = builder.pentacle;
        hasContent = builder.hasContent;
        hasImage = builder.hasImage;
        userLogo = builder.userLogo;
        commentid = builder.commentid;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public String getCommentid() {
        return commentid;
    }

    public void setCommentid(String commentid) {
        this.commentid = commentid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getPentacle() {
        return pentacle;
    }

    public void setPentacle(int pentacle) {
        this.pentacle = pentacle;
    }

    public boolean isHasContent() {
        return hasContent;
    }

    public void setHasContent(boolean hasContent) {
        this.hasContent = hasContent;
    }

    public boolean isHasImage() {
        return hasImage;
    }

    public void setHasImage(boolean hasImage) {
        this.hasImage = hasImage;
    }

    /**
     * The builder's fields mirror the outer class one for one and start at their defaults.
     */
    public static class Builder {

        private String userName;
        private String time;
        private String content;
        private String imageUrl;
        private int pentacle;
        private boolean hasContent;
        private boolean hasImage;
        private String userLogo;
        private String commentid;

        public Builder() {
        }

        public Builder setUserLogo(String userLogo) {
            this.userLogo = userLogo;
            return this;
        }

        public Builder setCommentid(String commentid) {
            this.commentid = commentid;
            return this;
        }

        public Builder setUserName(String userName) {
            this.userName = userName;
            return this;
        }

        public Builder setTime(String time) {
            this.time = time;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        /**
         * Stores any int as given; no range is enforced, so negative or large values pass straight
         * through to the built object.
         */
        public Builder setPentacle(int pentacle) {
            this.pentacle = pentacle;
            return this;
        }

        public Builder setHasContent(boolean hasContent) {
            this.hasContent = hasContent;
            return this;
        }

        public Builder setHasImage(boolean hasImage) {
            this.hasImage = hasImage;
            return this;
        }

        public EvaluateInfo build() {
            return new EvaluateInfo(this);
        }


    }
}
