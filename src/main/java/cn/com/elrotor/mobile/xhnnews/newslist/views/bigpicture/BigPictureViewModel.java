/*
 * Holds the display data of one big-picture list item; the title starts as an empty
 * SpannableStringBuilder so text and spans can be appended without a null check.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.views.bigpicture;

import android.text.SpannableStringBuilder;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;

/**
 * 带有大图的列表项
 */
public class BigPictureViewModel extends BaseViewModel {
    /**
     * Also the read-history key of this item.
     */
    public String newsId;
    public String picUrl;
    public boolean hasVideo;
    public SpannableStringBuilder title = new SpannableStringBuilder();
    public CommonBottomViewModel bottomViewModel;
}
