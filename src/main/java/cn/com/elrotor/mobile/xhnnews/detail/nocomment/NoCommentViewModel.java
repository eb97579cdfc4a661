/*
 * Carries only the click listener for the no-comment row; the listener may be null, and
 * NoCommentView checks for that before calling it.
 */
package cn.com.elrotor.mobile.xhnnews.detail.nocomment;

import android.view.View;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * 详情页没有评论时的一行；点击后由页面打开评论框
 */
public class NoCommentViewModel extends BaseViewModel {
    public View.OnClickListener onClickListener;

    public NoCommentViewModel(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
