/*
 * Holds the title, subtitle and class ID that CityView binds and navigates with.
 */
package com.evnedor.wxhn.newslist.newslistfragment.views.city

import cn.com.elrotor.mobile.base.customview.BaseViewModel

class CityViewModel : BaseViewModel() {
    var title=""
    var subtitle=""
    var classId = ""
}
