/*
 * Implements the INewsService contract by forwarding each call to the news module's own classes.
 * The read-history helper marks and records reads and reports the history size, NewsDetailApi
 * fetches a story, and intents open the column list and the editor list. The class keeps no state
 * of its own, and init does nothing.
 */
package cn.com.elrotor.mobile.xhnnews;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.com.elrotor.mobile.common.commonview.comment.list.CommentFragment;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.common.router.xhnnews.INewsService;
import cn.com.elrotor.mobile.network.beans.BaseBean;
import cn.com.elrotor.mobile.xhnnews.detail.api.NewsDetailApi;
import cn.com.elrotor.mobile.xhnnews.editor.EditorListActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evnedor.wxhn.newslist.NewsListActivity;
import com.evnedor.wxhn.newslist.readhistory.UpdateNewsListReadHistory;
import com.google.auto.service.AutoService;

import io.reactivex.Observer;

/**
 * Exposed as an INewsService service entry; the router path /xhnnews/news_list_fragment_service
 * belongs to NewsListFragmentService, which its callers ask for.
 */
@AutoService(value = {INewsService.class})
public class NewsService implements INewsService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void openNewsDetail(Context context, String mainId, int newsType, View view) {
        // Hands the same arguments to the read-history helper; no screen is started by this method
        // itself.
        UpdateNewsListReadHistory.Companion.markAsRead(context, mainId, newsType, view);
    }

    @Override
    public void subscribeNews(String newsId, Observer<BaseBean> observer) {
        // The caller receives the response and any error only through the given observer.
        NewsDetailApi.Companion.getNewsDetail(newsId, observer);
    }

    @Override
    public void openColumn(Context context, String title, int what, String id) {
        Intent intent = new Intent(context, NewsListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("what", what);
        // A null or empty id adds no extra, so the list screen finds the "id" key absent rather
        // than empty.
        if (!TextUtils.isEmpty(id)) {
            intent.putExtra("id", id);
        }
        context.startActivity(intent);
    }

    @Override
    public void openNewsPage(Context context, String id, int newsType) {
        Intent intent = new Intent(context, EditorListActivity.class);
        // The id is sent under the "title" key and newsType under "what".
        intent.putExtra("title", id);
        intent.putExtra("what", newsType);
        context.startActivity(intent);
    }

    @Override
    public void saveNews(News_list news_list) {
        UpdateNewsListReadHistory.Companion.recordRead(news_list);
    }

    @Override
    public Fragment getNewsFragment() {
        // Each call builds a new fragment, so every caller gets its own instance.
        return new CommentFragment();
    }

    @Override
    public int getNewsIndex() {
        // Returns the size reported by the read-history helper.
        return UpdateNewsListReadHistory.Companion.getHistorySize();
    }
}
