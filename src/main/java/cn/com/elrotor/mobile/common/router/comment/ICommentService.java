/*
 * Contract for the comment actions that other modules use. Each network call reports its result
 * through a BaseCallbackInterface of BaseBean. The wz methods mirror the news ones for government
 * comments, so a caller picks the pair that matches the content it shows. Only checkContent
 * returns its answer directly; the other calls report through callbacks or act on the given
 * Context.
 */
package cn.com.elrotor.mobile.common.router.comment;

import android.content.Context;

import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.network.beans.BaseBean;

/**
 * The comment service other modules use, found through VocServiceLoader (CommentService).
 */
public interface ICommentService {

    /**
     * Deletes a news comment by its comment id alone; deleteWzComment does the same for a
     * government comment.
     */
    void deleteComment(String commentID, BaseCallbackInterface<BaseBean> callback);

    void deleteWzComment(String commentID, BaseCallbackInterface<BaseBean> callback);

    /**
     * Likes a news comment; id is the news the comment belongs to.
     */
    void addCommentZan(String id, String commentID, BaseCallbackInterface<BaseBean> callback);

    /**
     * Likes a government (wz) comment.
     */
    void addWzCommentZan(String id, String commentID, BaseCallbackInterface<BaseBean> callback);

    /**
     * Replies to comment cid of content id.
     */
    void replyComment(String id, String cid, String content, String gif, String type, BaseCallbackInterface<BaseBean> callback);

    /**
     * Reports a comment using only its comment id, with no content id.
     */
    void reportComment(String cid, BaseCallbackInterface<BaseBean> callback);

    /**
     * Sends to login or phone binding for the server's error codes 20000-20003.
     */
    void handleError(Context context, int errorCode);

    /**
     * Shows the comment list of a news item as a bottom dialog.
     */
    void showCommentListDialog(Context activity, String newsID, CommentShowCallBack commentShowCallBack);

    /**
     * False (with a toast) when the content is empty or too short.
     */
    boolean checkContent(String value);
}
