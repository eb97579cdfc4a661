/*
 * Lets the caller react while the comment dialog is on screen.
 */
package cn.com.elrotor.mobile.common.router.comment;

/**
 * Told when the comment list dialog opened by ICommentService.showCommentListDialog shows and
 * closes.
 */
public interface CommentShowCallBack {

    void show();

    void dismiss();
}
