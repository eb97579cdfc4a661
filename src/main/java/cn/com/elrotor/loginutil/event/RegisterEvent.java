/*
 * Holds a registration's outcome: success has a getter and a setter, while phone and password can
 * only be set here.
 */
package cn.com.elrotor.loginutil.event;

/**
 * Posted when a registration has been done, with the phone and password it used.
 */
public class RegisterEvent {
    private boolean success;
    private String phone;
    private String password;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
