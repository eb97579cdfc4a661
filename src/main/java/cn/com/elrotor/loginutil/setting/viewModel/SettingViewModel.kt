/*
 * Plain mutable state for the settings screen: three display strings and two flags, starting empty
 * or false.
 */
package cn.com.elrotor.loginutil.setting.viewModel

import androidx.lifecycle.ViewModel

class SettingViewModel:ViewModel(){
    var versionText: String = ""
    var cacheSizeText: String = ""
    var accountText: String = ""
    var loading: Boolean = false
    var dialogShown: Boolean = false
}
