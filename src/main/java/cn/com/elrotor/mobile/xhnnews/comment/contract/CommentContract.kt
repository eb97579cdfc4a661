/*
 * Contract between the comment list screen and CommentPresenter. The presenter fetches, posts and
 * deletes comments, then drives the View through these calls to fill the list, switch the empty
 * state and dismiss dialogs.
 */
package cn.com.elrotor.mobile.xhnnews.comment.contract

import android.content.Context
import cn.com.elrotor.mobile.base.presenter.BasePresenterInterface
import cn.com.elrotor.mobile.base.presenter.BaseViewInterface
import cn.com.elrotor.mobile.common.commonview.comment.view.Comment
import cn.com.elrotor.mobile.network.beans.BaseBean

/**
 * 文章评论列表(CommentMvpFragment)的MVP约定
 */
class CommentContract {
    interface View : BaseViewInterface {
        fun publishComment()

        fun showCommentDialog(userName: String)

        fun dismissCommentDialog()

        fun dismissCustomDialog()

        fun hideBottomBar()

        fun showBottomBar()

        fun refresh()

        fun showEmpty()

        fun hideEmpty()

        /**
         * 替换整个评论列表
         */
        fun setComments(commentsList: List<Comment>)

        /**
         * 追加一页最新评论
         */
        fun appendComments(commentsList: List<Comment>)

        /**
         * 热门(精选)评论
         */
        fun showSelectComments(commentsList: List<Comment>)

        fun showNoMoreData()

        /**
         * Called from the onFinish of every fetch, after success and failure alike.
         */
        fun finishLoading()

        fun createHeaderView(context: Context, title: String): android.view.View

        fun openCommentDetail(cacheAndError: BaseBean)
    }

    interface Presenter : BasePresenterInterface<View> {
        /**
         * 评论内容是否有效，无效时已提示
         */
        fun checkContent(content: String): Boolean

        /**
         * Pages start at 1. Page 1 reloads the hot comments and replaces the list; later pages
         * append.
         */
        fun getComments(id: String, page: Int, zt: String)

        /**
         * Pages start at 0 here, and page 0 replaces the list.
         */
        fun getXwComments(id: String, page: Int, type: String)

        fun addComment(id: String, content: String, zt: String)

        fun addXwComment(id: String, type: String, content: String)

        fun addReply(id: String, replyId: String, content: String, zt: String)

        /**
         * On success the presenter calls refresh on the View.
         */
        fun deleteComment(commentId: String)
    }
}
