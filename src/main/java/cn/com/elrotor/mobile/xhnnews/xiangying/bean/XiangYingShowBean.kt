/*
 * Carries one page of category items under data. data and its value list start non-null and empty,
 * and support starts as "0", so an absent field leaves a usable default. It can be built empty or
 * from an existing BaseBean.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying.bean

import cn.com.elrotor.mobile.common.utils.NotProguard
import cn.com.elrotor.mobile.network.beans.BaseBean

/**
 * One page of a xiangying category (get_xiangyin_list): data.value holds the items, data.lasttime
 * the refresh time later pages are asked from.
 */
@NotProguard
class XiangYingShowBean : BaseBean {
    constructor() : super()
    constructor(baseBean: BaseBean?) : super(baseBean)

    var data = XYShowDataBean()

    @NotProguard
    class XYShowDataBean {
        var lasttime: String = ""
        var value: ArrayList<XYShowValue> = ArrayList()

        @NotProguard
        class XYShowValue {
            var id: String = ""
            var title: String = ""
            var pic: String = ""
            var support: String = "0"
        }
    }
}
