/*
 * Turns CommentBean, XiangWenCommentBean and BaseBean results into View calls. getComments and
 * getXwComments both load pages: the first page replaces the list through showFirstPage and later
 * pages append. Posting and replying share PublishCallback, and deleting asks the View to refresh.
 * Every View call goes through view?., so a result that arrives while the view is null is dropped.
 */
package cn.com.elrotor.mobile.xhnnews.comment.presenter

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.base.presenter.BasePresenter
import cn.com.elrotor.mobile.base.rxbus.RxBus
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.basicdata.comment.XiangWenCommentBean
import cn.com.elrotor.mobile.common.commonview.comment.api.CommentApi
import cn.com.elrotor.mobile.common.commonview.comment.bean.CommentBean
import cn.com.elrotor.mobile.common.commonview.comment.model.CommentModel
import cn.com.elrotor.mobile.common.commonview.comment.view.Comment
import cn.com.elrotor.mobile.common.rxbusevent.PublishEvent
import cn.com.elrotor.mobile.network.beans.BaseBean
import cn.com.elrotor.mobile.network.observer.NetworkObserver
import cn.com.elrotor.mobile.xhnnews.comment.contract.CommentContract

/**
 * 文章评论列表的presenter，网络请求交给评论组件的CommentModel / CommentApi
 */
class CommentPresenter(view: CommentContract.View) : BasePresenter<CommentContract.View>(), CommentContract.Presenter {
    private val model = CommentModel()

    init {
        // The view is attached at construction, so requests can report back as soon as the
        // presenter exists.
        attachView(view)
    }

    override fun checkContent(content: String): Boolean {
        return CommentModel.isValidContent(content)
    }

    override fun getComments(id: String, page: Int, zt: String) {
        model.getCommentData(id, page, zt, object : BaseCallbackInterface<CommentBean> {
            override fun onSuccess(t: CommentBean) {
                val dataBean = t.dataBean
                val list = dataBean.list
                // A missing list or missing data becomes an empty list, so the rest of onSuccess
                // never handles null comments.
                val comments = list?.data ?: ArrayList<Comment>()
                //第一页：热门评论和最新评论都重新显示
                if (page == 1) {
                    view?.showSelectComments(dataBean.hot ?: ArrayList<Comment>())
                    // The empty state shows only when both the latest and the hot comments are
                    // empty.
                    showFirstPage(comments, dataBean.hot.isNullOrEmpty())
                } else {
                    view?.appendComments(comments)
                }
                // Example: current_page 3 with last_page 3 ends paging. An empty page or a missing
                // list also ends it, even on page 1.
                if (comments.isEmpty() || list == null || list.current_page >= list.last_page) {
                    view?.showNoMoreData()
                }
            }

            override fun onFailure(t: CommentBean) {
                view?.showError(true, t.message)
            }

            override fun onFinish() {
                view?.finishLoading()
            }
        })
    }

    override fun getXwComments(id: String, page: Int, type: String) {
        CommentApi.getXiangWenComments(id, page, type, object : NetworkObserver<XiangWenCommentBean>(model) {
            override fun onSuccess(value: XiangWenCommentBean) {
                val comments = ArrayList<Comment>()
                // Each item is copied field by field into a Comment and flagged isXW; missing data
                // or a missing list yields no comments.
                value.data?.list?.forEach { item ->
                    val comment = Comment()
                    comment.ID = item.id
                    comment.UserID = item.user_id
                    comment.UserName = item.user_name
                    comment.avatar = item.avatar
                    comment.Content = item.content
                    comment.isXW = true
                    comments.add(comment)
                }
                //想问评论从第0页开始
                if (page == 0) {
                    // This source supplies no hot comments, so noHot is passed as true and an
                    // empty first page shows the empty state.
                    showFirstPage(comments, true)
                } else {
                    view?.appendComments(comments)
                }
                // The response carries no page count, so only an empty page ends paging.
                if (comments.isEmpty()) {
                    view?.showNoMoreData()
                }
            }

            override fun onFailure(error: BaseBean) {
                view?.showError(true, error.message)
            }

            override fun onFinish() {
                view?.finishLoading()
            }
        })
    }

    private fun showFirstPage(comments: List<Comment>, noHot: Boolean) {
        // The list is cleared and then filled through appendComments, so first pages and later
        // pages go through the same add path.
        view?.setComments(ArrayList())
        view?.appendComments(comments)
        if (comments.isEmpty() && noHot) {
            view?.showEmpty()
        } else {
            view?.hideEmpty()
        }
    }

    override fun addComment(id: String, content: String, zt: String) {
        model.addCommentNoGif(id, content, zt, PublishCallback())
    }

    override fun addXwComment(id: String, type: String, content: String) {
        model.addXWComment(id, content, type, PublishCallback())
    }

    override fun addReply(id: String, replyId: String, content: String, zt: String) {
        model.addCommentReplyNoGif(id, replyId, content, zt, PublishCallback())
    }

    override fun deleteComment(commentId: String) {
        model.deleteComment(commentId, object : BaseCallbackInterface<BaseBean> {
            override fun onSuccess(t: BaseBean) {
                // No item is removed locally; the View reloads the list instead.
                view?.refresh()
            }

            override fun onFailure(t: BaseBean) {
                MyToast.show(BaseApplication.INSTANCE, t.message)
                // Failure handling matches PublishCallback: a toast with the server message, then
                // handleErrorCode on ErrorID.
                CommentModel.handleErrorCode(BaseApplication.INSTANCE, t.ErrorID)
            }

            override fun onFinish() {
            }
        })
    }

    /**
     * 发表评论/回复的结果：成功后关闭输入框并通知列表刷新，失败时提示并按错误码处理(如去登录)
     */
    private inner class PublishCallback : BaseCallbackInterface<BaseBean> {
        override fun onSuccess(t: BaseBean) {
            view?.dismissCommentDialog()
            MyToast.show(BaseApplication.INSTANCE, t.message)
            RxBus.getDefault().post(PublishEvent(true))
        }

        override fun onFailure(t: BaseBean) {
            MyToast.show(BaseApplication.INSTANCE, t.message)
            CommentModel.handleErrorCode(BaseApplication.INSTANCE, t.ErrorID)
        }

        override fun onFinish() {
            // The custom dialog is closed in onFinish rather than in onSuccess or onFailure.
            view?.dismissCustomDialog()
        }
    }
}
