/*
 * Extends BaseBean with a data list of RealmEntity items that starts empty instead of null.
 */
package cn.com.elrotor.mobile.xiangwen.api.beans

import cn.com.elrotor.mobile.common.utils.NotProguard
import cn.com.elrotor.mobile.network.beans.BaseBean
import cn.com.elrotor.mobile.xiangwen.common.selectview.realm.RealmEntity

@NotProguard
class XiangWenRealmBean(baseBean: BaseBean?): BaseBean(baseBean) {
    var data = arrayListOf<RealmEntity>()
}
