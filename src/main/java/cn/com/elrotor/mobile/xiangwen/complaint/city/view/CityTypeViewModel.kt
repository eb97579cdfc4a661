/*
 * Holds one city's fields for the city list and the wheel picker, where getWheelText supplies the
 * full, unshortened area name.
 */
package cn.com.elrotor.mobile.xiangwen.complaint.city.view

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.common.utils.NotProguard
import com.zyyoona7.wheel.IWheelEntity

@NotProguard
class CityTypeViewModel : BaseViewModel(), IWheelEntity {
    var area_id: String = ""
    var area_name: String? = ""
    var icon_url: String = ""
    var city_source: String? = ""

    /**
     * A null name gives an empty string; only the full Xiangxi prefecture name is shortened to its
     * short form, and every other name passes through unchanged.
     */
    fun getAreaText(): String {
        return (area_name?:"").run{
            when {
                this =="湘西土家族苗族自治州" -> "湘西"
                else ->  this
            }
        }
    }

    override fun getWheelText(): String {
        return area_name?:""
    }
}
