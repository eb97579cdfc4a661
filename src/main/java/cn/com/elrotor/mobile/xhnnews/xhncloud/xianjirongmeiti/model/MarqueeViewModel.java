/*
 * Adapts one WatchTvListBean to the marquee widget's IMarqueeItem, so the marquee shows the
 * programme's title while the public bean keeps the whole programme at hand.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.model;

import cn.com.elrotor.mobile.base.widget.marqueeview.IMarqueeItem;
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean.WatchTvListBean;

/**
 * One preview shown in the watch-TV marquee: the programme's title.
 */
public class MarqueeViewModel implements IMarqueeItem {
    public WatchTvListBean bean;

    public MarqueeViewModel(WatchTvListBean bean) {
        this.bean = bean;
    }

    @Override
    public CharSequence marqueeMessage() {
        // Reads the title on each call, so a later change to bean.title shows in the next message.
        return bean.title;
    }
}
