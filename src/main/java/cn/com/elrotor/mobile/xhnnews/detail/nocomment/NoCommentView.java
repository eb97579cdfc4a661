/*
 * Shows the news_detail_item_no_comment layout and forwards root clicks to the listener held by
 * NoCommentViewModel. setDataToView binds nothing, because the row carries no data.
 */
package cn.com.elrotor.mobile.xhnnews.detail.nocomment;

import android.content.Context;
import android.view.View;

import cn.com.elrotor.mobile.base.customview.BaseViewImpl;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.databinding.NewsDetailItemNoCommentBinding;

/**
 * “暂无评论”一行，点击交给NoCommentViewModel的监听
 */
public class NoCommentView extends BaseViewImpl<NewsDetailItemNoCommentBinding, NoCommentViewModel> {

    public NoCommentView(Context context) {
        super(context);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.news_detail_item_no_comment;
    }

    @Override
    public void setDataToView(NoCommentViewModel viewModel) {
    }

    @Override
    public void onRootClick(View view) {
        // The view model or its listener may be null; in either case the click is ignored.
        if (viewModel != null && viewModel.onClickListener != null) {
            viewModel.onClickListener.onClick(view);
        }
    }
}
