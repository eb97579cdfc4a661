/*
 * Keeps one shared emoji configuration for the app, fetched from the network. Creating the single
 * instance starts a load and registers for foreground events, and every return to the foreground
 * loads again. A successful response replaces the stored bean. A failure leaves the previous bean
 * in place, so getConfig returns null until the first success.
 */
package cn.com.elrotor.mobile.common.views.emojicomment

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.foreground.ForegroundManager
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.common.basicdata.emoji.EmojiApiInterface
import cn.com.elrotor.mobile.common.beans.EmojiConfigBean
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi

class EmojiConfigInstance private constructor() :
    MvvmBaseModel<EmojiConfigBean, EmojiConfigBean.DataBean>(false, "app_emoji_config", ""),
    ForegroundManager.Listener {
    private val tag = "EmojiConfigManager"
    private var config: EmojiConfigBean? = null

    init {
        load()
        ForegroundManager.getInstance().addListener(this)
    }

    companion object {
        private var instance: EmojiConfigInstance? = null
        /**
         * Locking on the class object means concurrent first calls build only one instance, and so
         * start only one initial load.
         */
        fun getInstance(): EmojiConfigInstance {
            synchronized(EmojiConfigInstance::class.java) {
                if (instance == null) {
                    instance = EmojiConfigInstance()
                }
                return instance!!
            }
        }
    }

    fun getConfig(): EmojiConfigBean? {
        return config
    }

    override fun onSuccess(t: EmojiConfigBean, isFromCache: Boolean) {
        config = t
    }

    /**
     * Requests the v2 config for this app's id and subscribes with this model passed to
     * BaseObserver; config changes only when onSuccess is called.
     */
    override fun load() {
        TuiGuangApi.getApi(EmojiApiInterface::class.java).append(
            "v2",
            BaseApplication.sAppId
        ).subscribe(BaseObserver(null, this))
    }

    override fun onFailure(e: ResponseThrowable) {
    }

    override fun onBecameForeground() {
        load()
    }

    override fun onBecameBackground() {
    }


}
