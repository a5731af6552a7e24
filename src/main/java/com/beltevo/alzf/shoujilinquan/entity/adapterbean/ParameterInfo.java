package com.beltevo.alzf.shoujilinquan.entity.adapterbean;

/**
 * A name/content pair of a goods parameter or service.
 */
public class ParameterInfo {
    /**
     * Both fields start null and are filled only through the setters.
     */
    private String name;
    private String content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
