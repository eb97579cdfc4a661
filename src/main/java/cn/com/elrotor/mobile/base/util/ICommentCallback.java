/*
 * Lets the comment input hand typed text to its owner and report when it closes.
 */
package cn.com.elrotor.mobile.base.util;

/**
 * Callback of the comment input: the text to send, or the input closed.
 */
public interface ICommentCallback {
    void addComment(String content);

    void dismiss();
}
