package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * js调用原生 android 代码 设置webtitle
 * settitle("aaa")
 *
 * android 调用 js 代码的地方 ：
 * docment.ready(function() {
 *  setAppTitleHint("")
 * })
 */
public class SetWebTitleEvent {
    public String title;
    /**
     * The title is a raw string from JS and may be empty.
     */
    public SetWebTitleEvent(String title) {
        this.title = title;
    }
}
