/*
 * A label row's data: the inherited title and an icon url that may be empty.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.views.titlelableview;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * 列表中的标签行：标题（title）和可选的图标
 */
public class TitleLabelViewModel extends BaseViewModel {
    public String picUrl;
}
