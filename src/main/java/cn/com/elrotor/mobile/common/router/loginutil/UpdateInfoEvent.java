/*
 * Event object carrying one updated flag, set when it is built or later; the no-argument
 * constructor leaves the flag false.
 */
package cn.com.elrotor.mobile.common.router.loginutil;

/**
 * Posted when the user info has changed (login, logout, binding), so the screens showing it
 * redraw.
 */
public class UpdateInfoEvent {
    private boolean updated;

    public UpdateInfoEvent() {
    }

    public UpdateInfoEvent(boolean updated) {
        this.updated = updated;
    }

    public boolean isUpdated() {
        return updated;
    }

    /**
     * Returns the same flag as isUpdated.
     */
    public boolean isUpdate() {
        return updated;
    }

    public void setUpdated(boolean updated) {
        this.updated = updated;
    }
}
