/*
 * Two calls from the popup: onSubmit with the text and gif url, and dismiss when it closes.
 */
package cn.com.elrotor.mobile.common.views.emojicomment;

/**
 * Told by the emoji comment popup (CommentDialogPopView) when the user sends a comment or the
 * popup closes.
 */
public interface IEmojiCommentCallback {

    /**
     * @param content the typed text, emoji as their tags
     * @param gif     the chosen gif's url, empty when none was chosen
     */
    void onSubmit(String content, String gif);

    void dismiss();
}
