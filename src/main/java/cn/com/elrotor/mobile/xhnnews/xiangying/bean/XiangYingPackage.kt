/*
 * Holds the home screen payload: the JSON field "arr" fills the head entries and "data" fills the
 * list items. Both lists start empty when the field is absent.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying.bean

import cn.com.elrotor.mobile.common.utils.NotProguard
import cn.com.elrotor.mobile.network.beans.BaseBean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@NotProguard
class XiangYingPackage(baseBean: BaseBean?) : BaseBean(baseBean),Serializable {
    @SerializedName("arr")
    var headData:ArrayList<XY_home_head> = ArrayList()
    @SerializedName("data")
    var listData:ArrayList<XY_home_item> = ArrayList()
}
