/*
 * An event carrying the bottom-bar news button flags. The two constructors set separate fields, so
 * unset flags stay false. The one-argument form, for example, leaves both visibility flags false.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 修改底部导航栏中的 新闻按钮 状态 is redDotVisible
 */

public class MainActivityBottomItemNewsButtonUpdateEvent {
    public boolean refreshButtonVisible;
    public boolean onlyStopAnimation;

    public boolean redDotVisible;

    public MainActivityBottomItemNewsButtonUpdateEvent(boolean refreshButtonVisible, boolean redDotVisible) {
        this.redDotVisible = redDotVisible;
        this.refreshButtonVisible = refreshButtonVisible;
    }
    /**
     * Only onlyStopAnimation is set here.
     */
    public MainActivityBottomItemNewsButtonUpdateEvent(boolean onlyStopAnimation) {
        this.onlyStopAnimation = onlyStopAnimation;
    }
}
