/*
 * Data for a gallery row: the news id, source class, three picture urls, display-ready counts and
 * a title that may carry spans.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.views.tuji;

import android.text.SpannableStringBuilder;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;

/**
 * 图集列表项：标题和三张图
 */
public class TujiViewModel extends BaseViewModel {
    public String newsId;
    public String className;
    public String imageUrl1;
    public String imageUrl2;
    public String imageUrl3;
    public String readNumber;
    public String commentNumber;
    /**
     * 标签在前，标题在后
     */
    public SpannableStringBuilder title = new SpannableStringBuilder();
    /**
     * true 时一大两小，否则三张并排
     */
    public boolean useAlternateLayout;
    public boolean hideReadNumber;
    public CommonBottomViewModel bottomViewModel;
}
