/*
 * Extends BaseBean with a data list of CityEntity items that stays empty until something fills it.
 */
package cn.com.elrotor.mobile.xiangwen.api.beans

import cn.com.elrotor.mobile.common.utils.NotProguard
import cn.com.elrotor.mobile.network.beans.BaseBean
import cn.com.elrotor.mobile.xiangwen.common.selectview.region.CityEntity

@NotProguard
class XiangWenRegionBean(baseBean: BaseBean?) : BaseBean(baseBean) {
    var data = arrayListOf<CityEntity>()
}
