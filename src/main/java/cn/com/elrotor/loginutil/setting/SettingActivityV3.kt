/*
 * Sets up a Compose settings screen on a slide-back activity. onCreate fetches the update service
 * from the route manager and obtains the view model, then passes both to mainView inside the theme
 * on a white surface. Both fields are assigned before setContent, so the non-null assertions in
 * the content lambda only see values set here.
 */
package cn.com.elrotor.loginutil.setting

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material.Surface
import androidx.compose.ui.graphics.Color
import androidx.core.view.WindowCompat
import cn.com.elrotor.loginutil.setting.ui.theme.SettingTheme
import cn.com.elrotor.loginutil.setting.viewModel.SettingViewModel
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity
import cn.com.elrotor.mobile.base.route.RouteServiceManager
import cn.com.elrotor.mobile.common.router.versionupdate.UpdateAppService

class SettingActivityV3 : BaseSlideBackActivity() {


    var viewModel: SettingViewModel? = null
    private var updateAppService: UpdateAppService? = null
    var emptyValue: Void? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing false lets the Compose content draw under the status and navigation bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        updateAppService = RouteServiceManager.provide(UpdateAppService::class.java, "/app_update/application")
        viewModel = obtainViewModel(this)
        setContent {
            SettingTheme {
                Surface(color = Color.White) {
                    mainView(viewModel!!, updateAppService!!)
                }
            }
        }
    }
}
