/*
 * Response for one comment's reply page. The paging counters and replies sit directly under
 * `data`, without the extra `list` level the comment package has, and `origial` carries the parent
 * comment.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail.bean

import cn.com.elrotor.mobile.common.utils.NotProguard
import cn.com.elrotor.mobile.network.beans.BaseBean
import cn.com.elrotor.mobile.xhnmedia.witness.detail.bean.WitnessCommentPackage.CommentDataBean
import java.io.Serializable

@NotProguard
class WitnessReplyPackage(baseBean: BaseBean?) : BaseBean(baseBean), Serializable {
    var data: DataBean? = null

    @NotProguard
    class DataBean {
        var total: Int = 0
        var per_page: Int = 0
        var current_page: Int = 0
        var last_page: Int = 0

        // 回复列表
        var data = ArrayList<CommentDataBean>()

        // 评论详情
        var origial: CommentDataBean? = null
    }
}
