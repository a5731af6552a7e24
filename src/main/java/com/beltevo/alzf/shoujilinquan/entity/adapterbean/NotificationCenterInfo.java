/*
 * Holds one notice as four strings set once by the constructor and read back through getters.
 * There are no setters, so a notice keeps the values it was built with for its whole life.
 */
package com.beltevo.alzf.shoujilinquan.entity.adapterbean;

/**
 * One notice: picture url, title text, time and content.
 */
public class NotificationCenterInfo {
    private String url;
    private String text;
    private String time;
    private String content;

    public NotificationCenterInfo(String url, String text, String time, String content) {
        this.url = url;
        this.text = text;
        this.time = time;
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public String getText() {
        return text;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}
