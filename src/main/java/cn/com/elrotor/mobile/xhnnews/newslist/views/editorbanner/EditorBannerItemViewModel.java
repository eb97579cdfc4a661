/*
 * Holds one editor banner entry; EditorModel fills each field from a parsed News_list, and title
 * holds an optional styled tag before the headline.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.views.editorbanner;

import android.text.SpannableStringBuilder;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

public class EditorBannerItemViewModel extends BaseViewModel {
    public String picUrl;
    public String newsId;
    public SpannableStringBuilder title = new SpannableStringBuilder();
    public String location;
    public String className;
    public String replyNumber;
    public String tag;
}
