/*
 * A mutable event whose package-private noScroll flag is read and changed through a getter and
 * setter.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

//设置控件不可滑动
public class WebNoScrollEvent {
    boolean noScroll;
    public WebNoScrollEvent(boolean noScroll) {
        this.noScroll = noScroll;
    }


    public boolean getNoScroll() {
        return noScroll;
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }
}
