/*
 * Stores the top picture url in the inherited imageUrl field, where TopPicView reads it.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.views.toppic;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * 栏目列表顶部的题图
 */
public class TopPicViewModel extends BaseViewModel {

    public void setData(String topPicUrl) {
        this.imageUrl = topPicUrl;
    }
}
