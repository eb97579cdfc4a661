/*
 * Kotlin response type for the interact endpoints. The constructor hands the given BaseBean, which
 * may be null, to BaseBean, and data starts as null.
 */
package cn.com.elrotor.mobile.xiangwen.api.beans

import cn.com.elrotor.mobile.common.utils.NotProguard
import cn.com.elrotor.mobile.network.beans.BaseBean

/**
 * A page of interaction messages.
 */
@NotProguard
class XiangWenInteractBean(baseBean: BaseBean?) : BaseBean(baseBean) {
    var data: XiangWenInteractData? = null
}
