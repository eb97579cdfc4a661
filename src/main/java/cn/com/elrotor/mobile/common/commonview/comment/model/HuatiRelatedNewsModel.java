/*
 * Loads the related-news list for one topic class id from the comment API and hands it to
 * listeners as News_list rows. load sends classId, the current pageNumber and the device id, time
 * and hash from XhnapiApi.getMd5String("huati") as request parameters. The overridden onSuccess
 * turns a response into rows, and onFailure passes the error message on.
 */
package cn.com.elrotor.mobile.common.commonview.comment.model;

import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.common.beans.NewsListBean;
import cn.com.elrotor.mobile.common.commonview.comment.api.XhnapiCommentApiInterface;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhn.XhnapiApi;

import java.util.List;
import java.util.Map;

/**
 * 相关新闻
 */
public class HuatiRelatedNewsModel extends MvvmBaseModel<NewsListBean, List<News_list>> {

    /**
     * Set once in the constructor; it is both the request's topic id and the id handed to
     * News_list.parseNewsList for every parsed row.
     */
    private String classId;

    public HuatiRelatedNewsModel(String classId) {
        super(true, null, null, 1);
        this.classId = classId;
    }

    @Override
    public void onSuccess(NewsListBean t, boolean isFromCache) {
        // A null bean or a null data block leaves value null, and parseNewsList still receives it
        // instead of this method returning early.
        List<NewsListBean.NewsItem> value = null;
        if (t != null && t.data != null) {
            value = t.data.value;
        }
        List<News_list> parsedData = News_list.parseNewsList(value, classId, false);
        // Listeners get both the raw bean and the parsed list, along with the cache flag.
        notifyResultToListeners(t, parsedData, isFromCache);
    }

    @Override
    public void load() {
        // getTopicNews reads the map under exactly the keys "deviceid", "time" and "hash".
        Map<String, String> md5String = XhnapiApi.getMd5String("huati");
        XhnapiApi.getService(XhnapiCommentApiInterface.class)
                .getTopicNews(classId,
                        String.valueOf(pageNumber),
                        md5String.get("deviceid"),
                        md5String.get("time"),
                        md5String.get("hash")
                )
                .subscribe(new BaseObserver(this, this));
    }

    @Override
    public void onFailure(ResponseThrowable e) {
        // Only the message text reaches loadFail, not the throwable itself.
        loadFail(e.getMessage());
    }
}
