/*
 * An event carrying the share setting as the raw String passed in, such as "true", not as a
 * boolean.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * Web 分享按钮的实现：
 * js调用原生的方法 设置是否能够分享
 * setAppShrEnable("true")
 */
public class SetEnableShareEvent {
    public String enable;

    public SetEnableShareEvent(String shareEnable) {
        this.enable = shareEnable;
    }
}
