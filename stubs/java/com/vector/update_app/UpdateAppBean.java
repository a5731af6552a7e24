/* Stand-in for the update-app library (not served): what parseJson makes of the server's answer. */
package com.vector.update_app;

public class UpdateAppBean {

    private String update;
    private String newVersion;
    private String apkFileUrl;
    private String updateLog;
    private boolean constraint;
    private String targetPath;

    /** "Yes" when a newer version is offered. */
    public boolean isUpdate() {
        return "Yes".equals(update);
    }

    public UpdateAppBean setUpdate(String update) {
        this.update = update;
        return this;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public UpdateAppBean setNewVersion(String newVersion) {
        this.newVersion = newVersion;
        return this;
    }

    public String getApkFileUrl() {
        return apkFileUrl;
    }

    public UpdateAppBean setApkFileUrl(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
        return this;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public UpdateAppBean setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
        return this;
    }

    /** A forced update: the dialog cannot be dismissed. */
    public boolean isConstraint() {
        return constraint;
    }

    public UpdateAppBean setConstraint(boolean constraint) {
        this.constraint = constraint;
        return this;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public UpdateAppBean setTargetPath(String targetPath) {
        this.targetPath = targetPath;
        return this;
    }
}
