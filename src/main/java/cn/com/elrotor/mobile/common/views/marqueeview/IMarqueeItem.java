package cn.com.elrotor.mobile.common.views.marqueeview;

/**
 * An item a MarqueeView shows (the base module's, under this name).
 */
public interface IMarqueeItem extends cn.com.elrotor.mobile.base.widget.marqueeview.IMarqueeItem {
}
