/*
 * Attaches the view on creation and loads one batch per getTodayNews call, showing loading first
 * and, in onFinish, hiding both loading and the dialog whatever the outcome.
 */
package cn.com.elrotor.mobile.wxhn.speech.audio

import androidx.lifecycle.LifecycleOwner
import cn.com.elrotor.mobile.base.model.BaseModel
import cn.com.elrotor.mobile.base.presenter.BasePresenter
import cn.com.elrotor.mobile.network.beans.BaseBean
import cn.com.elrotor.mobile.network.observer.NetworkObserver
import cn.com.elrotor.mobile.wxhn.speech.audio.bean.TodayNewsPackage
import cn.com.elrotor.mobile.xhnmedia.audio.AudioContract

/**
 * Loads today's news for the audio list: each call asks for the batch after the one shown last
 * (换一批); the server starts again from the first batch after its last.
 */
class AudioPresenter(view: AudioContract.View) : BasePresenter<AudioContract.View>(), AudioContract.Presenter {
    private val model = BaseModel()
    /**
     * The last page shown; it moves only on success, so a failed call asks for the same page
     * again. Example: after two successes page is 2 and the next call asks for page 3.
     */
    private var page = 0

    init {
        attachView(view)
    }

    override fun getTodayNews() {
        view?.showLoading()
        AudioApi.getTodayNews(page + 1, object : NetworkObserver<TodayNewsPackage>(model) {
            override fun onFailure(response: BaseBean) {
                view?.showError2(response.message ?: "")
            }

            override fun onFinish() {
                view?.hideLoading()
                view?.dismissCustomDialog()
            }

            override fun onSuccess(response: TodayNewsPackage) {
                page++
                view?.showTodayNews(response.data ?: emptyList())
            }
        })
    }

    override fun onDestroy(owner: LifecycleOwner) {
        model.destroy()
        super.onDestroy(owner)
    }
}
