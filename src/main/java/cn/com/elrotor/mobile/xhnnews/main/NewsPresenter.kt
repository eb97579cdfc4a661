/*
 * Presenter for the news home page; it attaches the given view as soon as it is constructed, so
 * callers need no separate attach call.
 */
package cn.com.elrotor.mobile.xhnnews.main

import android.content.Context
import cn.com.elrotor.mobile.base.presenter.BasePresenter

/**
 * 新闻首页的presenter：创建时把页面作为view挂上，页面销毁时由BaseMvpFragment摘下
 */
class NewsPresenter(val context: Context?, view: NewsContract.View) : BasePresenter<NewsContract.View>() {
    init {
        attachView(view)
    }
}
