/*
 * Pairs an int image value with a display name; both come from the constructor and can be replaced
 * through setters, with no checks.
 */
package com.beltevo.alzf.shoujilinquan.entity.adapterbean;

public class ClassificationInfo {

    /**
     * An int, not a path or URL, stored exactly as the caller passed it.
     */
    private int classificationImage;
    private String classificationName;

    public ClassificationInfo(int classificationImage, String classificationName) {
        this.classificationImage = classificationImage;
        this.classificationName = classificationName;
    }

    public int getClassificationImage() {
        return classificationImage;
    }

    public void setClassificationImage(int classificationImage) {
        this.classificationImage = classificationImage;
    }

    public String getClassificationName() {
        return classificationName;
    }

    public void setClassificationName(String classificationName) {
        this.classificationName = classificationName;
    }
}
