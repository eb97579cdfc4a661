/*
 * Holds the data for one editor news item; MainEditorItemView binds it to its layout and uses
 * newsId to check read state and open the item.
 */
package cn.com.elrotor.mobile.common.commonview.editorview.recyclerview;

import android.text.SpannableStringBuilder;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

public class EditorBannerItemViewModel extends BaseViewModel {
    public String title;
    public String coverUrl;
    public String newsId;
    public String subtitle;
    public String author;
    public String summary;
    public long publishTime;
    /**
     * Starts as an empty builder, not null, so code can append to it without a null check.
     */
    public SpannableStringBuilder styledTitle = new SpannableStringBuilder();
}
