/*
 * Mutable holder for one list item's data; the fields are public, and the two getters just return
 * them.
 */
package cn.com.elrotor.mobile.base.customview;

/**
 * Data of one list item view; router tells where a tap on it leads.
 */
public class BaseViewModel {
    public BaseRouter router;
    /**
     * 原始新闻数据(News_list)的json
     */
    public String newsListString;
    public String title;
    public String imageUrl;
    /**
     * 是否显示在阅读历史列表中
     */
    public boolean isHistory;
    /**
     * 是否显示在收藏列表中
     */
    public boolean isShouCang;

    /**
     * May be null: nothing here assigns router.
     */
    public BaseRouter getRouter() {
        return router;
    }

    public boolean isHistory() {
        return isHistory;
    }
}
