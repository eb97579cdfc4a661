package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 在打开页面 在h5 页面中 调用了 android 方法 控制 是否的显示 评论和分享按钮
 */

public class WebEnableTopbarEvent {
    public String enableTopbar;

    /**
     * A string flag from H5 that controls whether comment and share buttons show.
     */
    public WebEnableTopbarEvent(String enableTopbar) {
        this.enableTopbar = enableTopbar;
    }
}
