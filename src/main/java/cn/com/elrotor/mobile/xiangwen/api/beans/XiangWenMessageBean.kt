/*
 * Wraps a BaseBean and adds a data list of XiangWenMessageViewModel items, declared with an
 * explicit type and starting empty.
 */
package cn.com.elrotor.mobile.xiangwen.api.beans

import cn.com.elrotor.mobile.common.utils.NotProguard
import cn.com.elrotor.mobile.network.beans.BaseBean
import cn.com.elrotor.mobile.xiangwen.message.view.XiangWenMessageViewModel

@NotProguard
class XiangWenMessageBean(baseBean: BaseBean?) : BaseBean(baseBean) {
    var data: ArrayList<XiangWenMessageViewModel> = arrayListOf()
}
