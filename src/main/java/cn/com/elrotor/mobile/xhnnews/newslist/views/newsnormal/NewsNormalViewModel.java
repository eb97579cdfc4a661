/*
 * Binding data for a standard news row, with a content check that compares the fields that drive
 * its display.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.views.newsnormal;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;

public class NewsNormalViewModel extends BaseViewModel 
{
    public  SpannableStringBuilder titleSpan =new SpannableStringBuilder();

    /**
     * id
     */
    public String newsId;

    /**
     * 文章类别id，14：视频
     */
    public int articleType;

    /**
     * 标签类型，1 时显示标签
     */
    public int tagType;
    public String extraTag;
    public CommonBottomViewModel bottomModel;
    public long timestamp;

    /**
     * 内容是否相同
     */
    public boolean isContentSame(NewsNormalViewModel other)
    {
        // Compares title, id, article type, extra tag (null-safe) and tag type, but not
        // bottomModel or timestamp. newsId must be non-null on this object, or the equals call
        // throws.
        return titleSpan.equals(other.titleSpan)&&newsId.equals(other.newsId)&&articleType == other.articleType
                &&TextUtils.equals(extraTag, other.extraTag)&&tagType == other.tagType;
    }
}
