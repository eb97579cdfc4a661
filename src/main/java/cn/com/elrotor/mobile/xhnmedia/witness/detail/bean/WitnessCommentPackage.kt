/*
 * Gson-mapped response for one page of comments on a piece of content. The inherited BaseBean
 * envelope carries the response status, and `data.list` holds the paging counters plus the
 * top-level comments. Each comment nests its replies as a list of the same type.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail.bean

import cn.com.elrotor.mobile.common.utils.NotProguard
import cn.com.elrotor.mobile.network.beans.BaseBean
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@NotProguard
class WitnessCommentPackage(baseBean: BaseBean?) : BaseBean(baseBean), Serializable {
    var data: DataBean? = null

    @NotProguard
    class DataBean {
        // 分页
        var list: ListDataBean? = null
    }

    @NotProguard
    class ListDataBean {
        /**
         * Paging counters are plain ints that default to 0, so a response without them reads as an
         * empty first page.
         */
        var total: Int = 0
        var per_page: Int = 0
        var current_page: Int = 0
        var last_page: Int = 0
        // 评论列表
        var data = ArrayList<CommentDataBean>()
    }

    @NotProguard
    class CommentDataBean {
        @Expose
        @SerializedName("ID")
        var id = ""  // 评论ID
        @Expose
        @SerializedName("NewsID")
        var newsID = ""  // 稿件ID
        @Expose
        @SerializedName("UserID")
        var userID = ""  // 用户ID
        /**
         * Like-count and reply-count arrive as strings, so callers must parse them before doing
         * arithmetic.
         */
        @Expose
        @SerializedName("upvote")
        var upvote = ""  // 点赞数量
        @Expose
        @SerializedName("UserName")
        var userName = ""  // 用户名称
        @Expose
        @SerializedName("Content")
        var content = ""  // 评论内容
        @Expose
        @SerializedName("AddTime")
        var addTime = ""  // 添加时间
        @Expose
        @SerializedName("reply_num")
        var reply_num = ""  // 评论总数量
        @Expose
        @SerializedName("avatar")
        var avatar = ""  // 用户头像
        /**
         * Replies reuse CommentDataBean recursively. The list starts out empty, so a comment with
         * no "reply" key yields an empty list rather than null.
         */
        @Expose
        @SerializedName("reply")
        var reply = ArrayList<CommentDataBean>() // 回复列表
    }
}
