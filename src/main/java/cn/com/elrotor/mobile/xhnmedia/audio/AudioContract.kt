/*
 * Contract between the audio headlines screen and its presenter. A presenter bound to View exposes
 * getTodayNews, and the View receives the resulting TodayNews list along with loading, error and
 * dialog callbacks.
 */
package cn.com.elrotor.mobile.xhnmedia.audio

import cn.com.elrotor.mobile.base.presenter.BasePresenterInterface
import cn.com.elrotor.mobile.base.presenter.BaseViewInterface
import cn.com.elrotor.mobile.wxhn.speech.audio.bean.TodayNews

interface AudioContract {

    interface View : BaseViewInterface {

        // 显示音频头条列表
        fun showTodayNews(list: List<TodayNews>)

        // 显示音频详情
        fun showAudioDetail(id: String)

        // 显示加载提示
        fun showLoading()

        fun showError2(error: String)

        // 隐藏加载提示
        fun hideLoading()

        fun dismissCustomDialog()
    }

    interface Presenter : BasePresenterInterface<View> {
        fun getTodayNews()
    }
}
