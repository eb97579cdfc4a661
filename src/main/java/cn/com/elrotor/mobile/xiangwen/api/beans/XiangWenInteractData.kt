/*
 * A plain holder that, unlike the beans beside it, is not a BaseBean; its InteractViewModel list
 * starts empty.
 */
package cn.com.elrotor.mobile.xiangwen.api.beans

import cn.com.elrotor.mobile.common.utils.NotProguard
import cn.com.elrotor.mobile.xiangwen.common.interact.InteractViewModel

@NotProguard
class XiangWenInteractData {
    var list = arrayListOf<InteractViewModel>()
}
