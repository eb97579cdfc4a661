/*
 * Asks the user, in a two-button dialog, whether to subscribe to or switch to a city's channel,
 * and applies their choice. showCityPrompt stores its arguments, picks the wording and wires both
 * buttons on this same dialog. Ignore saves the city as ignored in preferences. Confirm may switch
 * the current city, notify the fragment and post DingyueChangeEvent. It may then also set the
 * local city, update ChangeCityColumnLiveData and post JumpToLocalEvent, and finally turns the
 * dialog into a success message.
 */
package cn.com.elrotor.mobile.xhnnews.main.widget

import android.content.Context

import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.rxbus.RxBus
import cn.com.elrotor.mobile.base.umeng.Monitor
import cn.com.elrotor.mobile.base.widget.sweetalert.SweetAlertDialog
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list
import cn.com.elrotor.mobile.common.livedata.ChangeCityColumnLiveData
import cn.com.elrotor.mobile.common.rxbusevent.DingyueChangeEvent
import cn.com.elrotor.mobile.common.rxbusevent.JumpToLocalEvent
import cn.com.elrotor.mobile.xhnnews.main.NewsIndicatorFragment

/**
 * 定位弹出框处理
 */
class CityDingyueDialog : SweetAlertDialog {

    /**
     * Set to the fragment given to the constructor, which receives onCitySelected when a switch is
     * confirmed.
     */
    private var callback: CityDingyueInterface? = null
    private var context: Context? = null
    /**
     * lateinit: assigned only in showCityPrompt, so reading it before that call throws.
     */
    private lateinit var city: String
    private var dingyue: Dingyue_list? = null
    private var switchCurrent: Boolean = false
    private var fromLocation: Boolean = false

    constructor(context: Context?, alertType: Int, fragment: NewsIndicatorFragment) : super(context, alertType) {
        this.context = context
        callback = fragment
    }

    fun showCityPrompt(city: String, dingyue: Dingyue_list?, switchCurrent: Boolean, fromLocation: Boolean) {
        this.city = city
        this.dingyue = dingyue
        this.switchCurrent = switchCurrent
        this.fromLocation = fromLocation
        val contentText: String
        val titleText: String
        val confirmText: String
        // A location-triggered prompt offers to subscribe; any other prompt offers to switch.
        if (fromLocation) {
            contentText = "系统检测到您的位置在${city}\n是否订阅${city}频道？"
            titleText = "订阅频道"
            confirmText = "订阅"
        } else {
            titleText = "是否切换到${city}频道"
            contentText = "${city}各大县市区资讯动态\n一键切换全掌握"
            confirmText = "立即切换"
        }

        setTitleText(titleText)
                .setContentText(contentText)
                .showCancelButton(true)
                .setCancelText("忽略")
                .setCancelClickListener(object : SweetAlertDialog.OnSweetClickListener {
                    override fun onClick(dialog: SweetAlertDialog) {
                        // A city saved as ignored makes later confirms for that same city skip the
                        // local-city update and the jump.
                        SharedPreferencesTools.setIgnoreCity(context, city)
                        dialog.dismiss()
                    }
                })
                .setConfirmText(confirmText)
                .setConfirmClickListener(object : SweetAlertDialog.OnSweetClickListener {

                    override fun onClick(dialog: SweetAlertDialog) {
                        Monitor.instance().onEvent("ONCLICK_HNGCDZ")
                        // A switch needs both the caller's request and a subscription entry;
                        // dingyue is smart-cast to non-null inside because it is a val parameter.
                        if (switchCurrent && dingyue != null) {
                            SharedPreferencesTools.setCurSelectCity(context, city)
                            callback?.onCitySelected(dingyue, fromLocation)
                            //位置改变，发出通知
                            val event = DingyueChangeEvent()
                            event.setClassId(dingyue.classid)
                            RxBus.getDefault().post(event)
                        }
                        // This check runs on every confirm, switched or not. Example: local city
                        // A, ignored city C, prompt for B gives local B, a live-data update and a
                        // JumpToLocalEvent; a prompt for C changes nothing.
                        if (SharedPreferencesTools.getLocalCurSelectCity(context) != city) {
                            if (SharedPreferencesTools.getIgnoreCity(context) != city) { //切换的城市没有忽略，就触发变化城市
                                SharedPreferencesTools.setLocalCurSelectCity(context, city)
                                // Index 4 of the stored location address is passed as the
                                // district, so that array needs at least five elements.
                                ChangeCityColumnLiveData.getInstance().updateCityAndDistrict(city, SharedPreferencesTools.getLocationAddress(context)[4])
                                //通知跳转到本地频道
                                RxBus.getDefault().post(JumpToLocalEvent())
                            }
                        }
                        // The same dialog is reused as a confirmation, and clearing the confirm
                        // listener keeps the handler above from running again from it.
                        dialog.setTitleText("订阅成功！")
                                .setConfirmText("好的")
                                .showContentText(false)
                                .showCancelButton(false)
                                .setConfirmClickListener(null)
                                .changeAlertType(2)
                    }
                })
    }

    /**
     * Implemented by NewsIndicatorFragment; fromLocation tells it whether the prompt came from a
     * location check.
     */
    interface CityDingyueInterface {
        fun onCitySelected(dingyue: Dingyue_list?, fromLocation: Boolean)
    }
}
