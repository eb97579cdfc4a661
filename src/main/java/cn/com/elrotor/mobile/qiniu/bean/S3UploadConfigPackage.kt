/*
 * Response type carrying S3-style upload settings: endpoint, bucket and region, access keys, and a
 * path-style flag. Built from an error BaseBean, it keeps data null.
 */
package cn.com.elrotor.mobile.qiniu.bean

import cn.com.elrotor.mobile.common.utils.NotProguard
import cn.com.elrotor.mobile.network.beans.BaseBean

@NotProguard
class S3UploadConfigPackage(baseBean: BaseBean) : BaseBean(baseBean) {

    var data: DataBean? = null

    @NotProguard
    class DataBean {
        /**
         * Defaults to false, so virtual-host-style addressing applies unless the flag is set.
         */
        var path_style_access: Boolean = false
        var upload_url: String = ""
        var file_name: String = ""
        var endpoint: String = ""
        var access_key: String = ""
        var secret_key: String = ""
        var bucket_name: String = ""
        var bucket_region: String = ""
    }
}
