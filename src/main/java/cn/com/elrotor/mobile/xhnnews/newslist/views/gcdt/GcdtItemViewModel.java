/*
 * Holds one line of the scrolling headline list and hands its text to the marquee through the
 * IMarqueeItem interface.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.views.gcdt;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.widget.marqueeview.IMarqueeItem;

public class GcdtItemViewModel extends BaseViewModel implements IMarqueeItem {
    /**
     * 跑马灯的文本，跑马灯只需要这一个字段即可
     */
    public  String marqueeText;
    @Override
    public CharSequence marqueeMessage() {
        return marqueeText;
    }
}
