package cn.com.elrotor.mobile.xhnnews.xiangying.bean

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.common.utils.NotProguard

/**
 * One banner of the xiangying home ("arr"): its picture (imageUrl), title and the router a tap opens.
 */
@NotProguard
class XY_home_head : BaseViewModel()
