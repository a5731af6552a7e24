package com.beltevo.alzf.shoujilinquan.entity.adapterbean;

/**
 * A picked photo, by file path.
 */
public class IssuePhotoInfo {
    /**
     * Null until setPath is called; nothing here checks that the file exists.
     */
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
