// Stand-in for LikeButton (com.like) OnLikeListener: the button was liked or unliked by a tap.
package com.like;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
