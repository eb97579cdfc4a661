/*
 * Declares the comment row's single variable, an XiangWenCommentViewModel, with a getter; the
 * subclass implements setViewModel, which stores the value and requests a rebind.
 */
package cn.com.elrotor.mobile.xiangwen.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.basicdata.comment.XiangWenCommentViewModel;

/**
 * Binding of a comment row: author, content and time.
 */
public abstract class ItemXwCommentViewBinding extends ViewDataBinding {
    @Bindable
    protected XiangWenCommentViewModel mViewModel;

    protected ItemXwCommentViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable XiangWenCommentViewModel viewModel);

    @Nullable
    public XiangWenCommentViewModel getViewModel() {
        return mViewModel;
    }
}
