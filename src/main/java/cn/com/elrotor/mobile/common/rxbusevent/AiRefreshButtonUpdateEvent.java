/*
 * Subclass that adds nothing but its own type; both constructors pass straight to the parent's
 * constructors.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * Posted by the AI news list to update the news button of the bottom bar; it is that button's
 * update event, so the bottom bar receives it as one.
 */
public class AiRefreshButtonUpdateEvent extends MainActivityBottomItemNewsButtonUpdateEvent {

    public AiRefreshButtonUpdateEvent(boolean refreshButtonVisible, boolean redDotVisible) {
        super(refreshButtonVisible, redDotVisible);
    }

    /**
     * The one-flag form, which asks only to stop the animation.
     */
    public AiRefreshButtonUpdateEvent(boolean onlyStopAnimation) {
        super(onlyStopAnimation);
    }
}
