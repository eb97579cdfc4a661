/*
 * Holds one interaction entry. Every field is a string that defaults to empty, and InteractView
 * reads id, type, url and related_title from it.
 */
package cn.com.elrotor.mobile.xiangwen.common.interact

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.common.utils.NotProguard

@NotProguard
class InteractViewModel : BaseViewModel() {
    var id = ""
    var from = ""
    var avatar = ""
    var from_uid = ""
    var subject = ""
    var type = ""
    var send_time = ""
    var content = ""
    var status = ""
    var url = ""
    var related_title = ""
    var pic = ""
}
