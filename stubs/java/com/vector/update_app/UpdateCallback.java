/* Stand-in for the update-app library (not served): the steps of UpdateAppManager.checkNewApp. */
package com.vector.update_app;

public abstract class UpdateCallback {

    /** Turns the server's JSON into the update description. */
    protected abstract UpdateAppBean parseJson(String json);

    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        updateAppManager.showDialogFragment();
    }

    protected void noNewApp(String error) {
    }

    protected void onBefore() {
    }

    protected void onAfter() {
    }
}
