/*
 * Callback that receives a vertical scroll distance.
 */
package cn.com.elrotor.mobile.xhnnews.newslist;

public interface INewsListScrollListener {
    void onScrolled(int dy);
}
