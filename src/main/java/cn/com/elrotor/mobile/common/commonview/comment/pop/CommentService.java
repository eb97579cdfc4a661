/*
 * Exposes comment actions through ICommentService and is registered for lookup by @AutoService.
 * Each instance method passes its arguments and callback straight to one CommentModel instance, or
 * to the static helpers on CommentModel.Companion. The comment-list dialog is opened through
 * CommentListDialog.Companion.show. Results reach the caller only through the
 * BaseCallbackInterface passed in, since none of the delete, like, reply or report methods returns
 * a value.
 */
package cn.com.elrotor.mobile.common.commonview.comment.pop;

import android.content.Context;

import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.common.commonview.comment.model.CommentModel;
import cn.com.elrotor.mobile.common.router.comment.CommentShowCallBack;
import cn.com.elrotor.mobile.common.router.comment.ICommentService;
import cn.com.elrotor.mobile.network.beans.BaseBean;

import com.google.auto.service.AutoService;

@AutoService(ICommentService.class)
public class CommentService implements ICommentService {
   /**
    * One CommentModel per service instance, shared by every delete, like, reply and report call.
    */
   private CommentModel commentModel = new CommentModel();


    @Override
    public void deleteComment(String commentID, BaseCallbackInterface<BaseBean> baseBeanBaseCallbackInterface) {
        commentModel.deleteComment(commentID, baseBeanBaseCallbackInterface);
    }

    @Override
    public void deleteWzComment(String commentID, BaseCallbackInterface<BaseBean> baseBeanBaseCallbackInterface) {
        // WZ comments use a separate model method from deleteComment, with the same comment-id and
        // callback arguments.
        commentModel.deleteWZComment(commentID, baseBeanBaseCallbackInterface);
    }

    @Override
    public void addCommentZan(String id, String commentID, BaseCallbackInterface<BaseBean> baseBeanBaseCallbackInterface) {
        commentModel.addCommentZan(id, commentID, baseBeanBaseCallbackInterface);
    }

    @Override
    public void handleError(Context context, int errorCode) {
        CommentModel.Companion.handleErrorCode(context, errorCode);
    }

    /**
     * The gif, when one was chosen, is sent with the reply.
     */
    @Override
    public void replyComment(String id, String cid, String content, String gif, String type, BaseCallbackInterface<BaseBean> baseBeanBaseCallbackInterface) {
        // The parameter order changes here: the interface takes gif before type, but the model
        // call takes type before gif. Swapping them would send each value in the other's field.
        commentModel.addCommentReplyWithGif(id, cid, content, type, gif, baseBeanBaseCallbackInterface);
    }

    @Override
    public void showCommentListDialog(Context activity, String newsID, CommentShowCallBack commentShowCallBack) {
        // The given Context is passed on as the dialog's host, together with the news id and the
        // show callback.
        CommentListDialog.Companion.show(activity, newsID, commentShowCallBack);

    }

    @Override
    public boolean checkContent(String value) {
        // The result comes straight from CommentModel's validity check, with no extra handling
        // here.
        return CommentModel.Companion.isValidContent(value);
    }

    @Override
    public void addWzCommentZan(String id, String commentID, BaseCallbackInterface<BaseBean> baseBeanBaseCallbackInterface) {
        // This goes to the WZ variant of the like call, with the same id, comment-id and callback
        // order as addCommentZan.
        commentModel.addWZCommentZan(id, commentID, baseBeanBaseCallbackInterface);
    }

    @Override
    public void reportComment(String cid, BaseCallbackInterface<BaseBean> baseBeanBaseCallbackInterface) {
        commentModel.reportComment(cid, baseBeanBaseCallbackInterface);
    }
}
