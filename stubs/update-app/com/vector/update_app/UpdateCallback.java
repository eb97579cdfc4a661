// Stand-in for the AppUpdate library's check callback (com.vector.update_app): onBefore and
// onAfter bracket the request; the answer goes through parseJson, then to hasNewApp or noNewApp.
package com.vector.update_app;

public abstract class UpdateCallback {

    protected abstract UpdateAppBean parseJson(String json);

    /**
     * The body is empty here; the library's default shows its own update dialog.
     */
    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
    }

    protected void noNewApp(String error) {
    }

    protected void onBefore() {
    }

    protected void onAfter() {
    }
}
