/*
 * Plain binding data for a local leader news row, read by the layout; titleSpan starts as an empty
 * builder so it is non-null before any title is set.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.views.localleaderitemview;

import android.text.SpannableStringBuilder;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

public class LocalLeaderItemViewModel extends BaseViewModel {

    public String channelName;
    public  SpannableStringBuilder titleSpan =new SpannableStringBuilder();
    /**
     * 时间：5分前
     */
    public String time;

    /**
     * 来源
     */
    public String source;
    /**
     * 栏目：专栏
     */
    public String columnName;
    /**
     * 作者
     */
    public String author;

    /**
     * 是否有视频
     */
    public boolean hasVideo;

}
