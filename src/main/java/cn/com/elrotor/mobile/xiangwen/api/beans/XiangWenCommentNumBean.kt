/*
 * Adds a String data field to BaseBean that starts as "0" rather than empty.
 */
package cn.com.elrotor.mobile.xiangwen.api.beans

import cn.com.elrotor.mobile.common.utils.NotProguard
import cn.com.elrotor.mobile.network.beans.BaseBean

@NotProguard
class XiangWenCommentNumBean(baseBean: BaseBean?) : BaseBean(baseBean) {
    var data: String = "0"
}
