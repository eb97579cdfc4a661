/*
 * An event carrying a page background color as an unparsed String.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * js调用原生 android 代码 设置给页面。
 */
public class SetWebBgColorEvent {
    public String color;
    public SetWebBgColorEvent(String bgColor) {
        this.color = bgColor;
    }
}
