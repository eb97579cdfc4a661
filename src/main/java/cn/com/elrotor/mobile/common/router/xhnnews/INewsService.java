/*
 * Service contract that exposes the news module to other modules. Through it they open detail,
 * column and page screens from a Context and save a News_list row. They can also subscribe by id,
 * with the BaseBean result going to an RxJava Observer, and get the news Fragment and its index.
 */
package cn.com.elrotor.mobile.common.router.xhnnews;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.network.beans.BaseBean;

import com.alibaba.android.arouter.facade.template.IProvider;

import io.reactivex.Observer;

/**
 * 新闻模块所提供的服务
 */
public interface INewsService extends IProvider {


    void openNewsDetail(Context context, String url, int categoryType, View view);

    /**
     * The result arrives asynchronously through the given Observer instead of a return value.
     */
    void subscribeNews(String id, Observer<BaseBean> subscribeObserver);

    void openColumn(Context context, String url, int categoryType, String enterReason);

    void openNewsPage(Context context, String topId, int categoryType);

    void saveNews(News_list item);

    Fragment getNewsFragment();

    int getNewsIndex();
}
