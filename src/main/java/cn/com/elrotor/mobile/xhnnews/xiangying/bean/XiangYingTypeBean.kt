/*
 * Wraps the category answer in BaseBean, with an empty constructor and one copying an optional
 * existing BaseBean.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying.bean

import cn.com.elrotor.mobile.common.utils.NotProguard
import cn.com.elrotor.mobile.network.beans.BaseBean

/**
 * Answer of get_xiangyin_class (one category).
 */
@NotProguard
class XiangYingTypeBean : BaseBean {
    constructor() : super()
    constructor(baseBean: BaseBean?) : super(baseBean)
}
