/*
 * Supplies the text MarqueeView sets on the TextView it builds for each item.
 */
package cn.com.elrotor.mobile.base.widget.marqueeview;

/**
 * 跑马灯的一条内容。
 */
public interface IMarqueeItem {
    CharSequence marqueeMessage();
}
