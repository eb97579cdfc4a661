/*
 * Holds one live item's display strings, each defaulting to an empty string, and compares two
 * items field by field.
 */
package cn.com.elrotor.mobile.xhnmedia.live.views.live

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.common.utils.NotProguard

@NotProguard
class LiveListViewModel : BaseViewModel() {
    var title = ""
    var cover = ""
    var live_url = ""
    var sTime = ""
    var eTime = ""
    var org_name = ""
    var playerPageUrl = ""

    /**
     * Returns true only when other is exactly this class (null or a subclass gives false) and all
     * seven strings match. For example, two items that differ only in eTime are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other?.javaClass != LiveListViewModel::class.java) {
            return false
        }
        val other = other as LiveListViewModel
        if (this.title != other.title) {
            return false
        }
        if (this.cover != other.cover) {
            return false
        }
        if (this.live_url != other.live_url) {
            return false
        }
        if (this.sTime != other.sTime) {
            return false
        }
        if (this.eTime != other.eTime) {
            return false
        }
        if (this.org_name != other.org_name) {
            return false
        }
        if (this.playerPageUrl != other.playerPageUrl) {
            return false
        }

        return true
    }
}
