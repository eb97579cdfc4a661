package cn.com.elrotor.mobile.xhnnews.xiangying.bean

import cn.com.elrotor.mobile.common.utils.NotProguard
import cn.com.elrotor.mobile.network.beans.BaseBean

/**
 * Answer of an image upload to the xiangying submission.
 */
@NotProguard
class XiangYingUploadImageBean : BaseBean()
