package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 用户的登录和退出
 */

public class LoginEvent {
    public boolean isLogin = false; // false 表示用户没有登录 ，ture 表示用户已经登录
    /**
     * Sent for both login and logout; isLogin tells the two apart.
     */
    public LoginEvent(boolean isLogin) {
        this.isLogin = isLogin;
    }
}
