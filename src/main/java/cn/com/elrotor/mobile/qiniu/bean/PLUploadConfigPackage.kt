/*
 * Response type for the PL upload configuration. The BaseBean copy constructor lets QiNiuModel
 * turn an error into this type, and data stays null in that case.
 */
package cn.com.elrotor.mobile.qiniu.bean

import cn.com.elrotor.mobile.common.utils.NotProguard
import cn.com.elrotor.mobile.network.beans.BaseBean

@NotProguard
class PLUploadConfigPackage(baseBean: BaseBean) : BaseBean(baseBean) {
    /**
     * token : token
     * file_name : 文件名
     */
    var data: DataBean? = null

    @NotProguard
    class DataBean {
        /**
         * Fields start as empty strings, so readers get "" rather than null when nothing was set.
         */
        var token: String = ""
        var videohost: String = ""
        var file_name: String = ""
        var endpoint: String = ""
    }
}
