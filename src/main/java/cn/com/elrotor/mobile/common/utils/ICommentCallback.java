/*
 * Gives the base callback's addComment a default, so an implementation need not override it and
 * can pick any single name in the chain.
 */
package cn.com.elrotor.mobile.common.utils;

/**
 * Told when the comment dialog submits a comment or closes. The comment is handed on
 * addComment → onSubmit → onSend → onCommentSubmit, so an implementation overrides the one name it
 * uses; the dialogs call sendComment, onComment or onCommentSubmit.
 */
public interface ICommentCallback extends cn.com.elrotor.mobile.base.util.ICommentCallback {

    @Override
    default void addComment(String content) {
        onSubmit(content);
    }

    default void onSubmit(String content) {
        onSend(content);
    }

    default void onSend(String content) {
        onCommentSubmit(content);
    }

    default void onCommentSubmit(String content) {
    }

    /**
     * sendComment and onComment both enter at addComment. Overriding addComment, onSubmit or
     * onSend ends the chain at that method, so the later names are no longer reached.
     */
    default void sendComment(String content) {
        addComment(content);
    }

    default void onComment(String content) {
        addComment(content);
    }
}
