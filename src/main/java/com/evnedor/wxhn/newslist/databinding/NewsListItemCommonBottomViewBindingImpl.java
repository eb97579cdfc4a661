/*
 * Fills the common bottom-bar views from a CommonBottomViewModel: comment and read counts, tag, ad
 * tag, class name, publish time, the witness bottom view and the close icon. The view model is a
 * plain object with no observed fields, so views refresh only when setViewModel or invalidateAll
 * sets a dirty bit and requests a rebind. executeBindings then reads every field once and writes
 * every bound view. Most views are updated through CommonBindingAdapters, the rest through setText
 * and setVisibility.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;

import com.evnedor.wxhn.newslist.BR;
import com.evnedor.wxhn.newslist.R;

public class NewsListItemCommonBottomViewBindingImpl extends NewsListItemCommonBottomViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // view_related is located by id into slot 10 and becomes relatedView in the base class.
        sViewsWithIds.put(R.id.view_related, 10);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    // bit 0: view model, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public NewsListItemCommonBottomViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: indices 0 to 9 are the tagged views cleared below, and index 10 is
        // view_related.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private NewsListItemCommonBottomViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed and changes inside the view model are not seen
        // on their own.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (ImageView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[8]
                , (ImageView) bindings[9]
                , (View) bindings[10]
        );
        this.adTagView.setTag(null);
        this.commentNumberView.setTag(null);
        this.readNumberView.setTag(null);
        this.witnessIconView.setTag(null);
        this.tagView.setTag(null);
        this.publishTimeView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.witnessBottomView.setTag(null);
        this.closeIconView.setTag(null);
        setRootTag(root);
        // Starts with a full rebind pending so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 2 alone still passes the 3 mask in executeBindings, so all views are refreshed.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only commonBottomViewModel is accepted; other ids return false.
        if (BR.commonBottomViewModel == variableId) {
            setViewModel((CommonBottomViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CommonBottomViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Flag 1 marks a new model. Later edits inside the same model object stay invisible
            // until setViewModel or invalidateAll runs again.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.commonBottomViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a change during binding triggers
            // a further pass instead of being dropped.
            mDirtyFlags = 0;
        }
        // With a null model, strings stay null, publishTime stays 0 and booleans stay false. The
        // close icon and mboundView1 are then GONE, and the adapters receive empty values.
        CommonBottomViewModel viewModel = this.viewModel;
        java.lang.String viewModelCommentNumber = null;
        boolean viewModelIsWitnessViewBottom = false;
        long viewModelPublishTime = 0;
        java.lang.String viewModelTag = null;
        int viewModelIsShowClose80 = 0;
        int viewModelTagEmpty8 = 0;
        java.lang.String viewModelAdTag = null;
        boolean viewModelTagEmpty = false;
        java.lang.String viewModelPublishTimeStr = null;
        java.lang.String viewModelClassName = null;
        boolean viewModelIsShowClose = false;
        java.lang.String viewModelReadNumber = null;
        boolean viewModelReadNumberNotEmpty = false;

        // Either flag leads to the same full refresh, since every view depends only on the view
        // model.
        if ((dirtyFlags & 3L) != 0) {


            if (viewModel != null) {
                // read viewModel.commentNumber
                viewModelCommentNumber = viewModel.commentNumber;
                // read viewModel.isWitnessViewBottom
                viewModelIsWitnessViewBottom = viewModel.isWitnessViewBottom;
                // read viewModel.publishTime
                viewModelPublishTime = viewModel.publishTime;
                // read viewModel.tag
                viewModelTag = viewModel.tag;
                // read viewModel.isShowClose
                viewModelIsShowClose = viewModel.isShowClose;
                // read viewModel.adTag
                viewModelAdTag = viewModel.adTag;
                // read viewModel.publishTimeStr
                viewModelPublishTimeStr = viewModel.publishTimeStr;
                // read viewModel.className
                viewModelClassName = viewModel.className;
                // read viewModel.readNumber
                viewModelReadNumber = viewModel.readNumber;
            }
            if((dirtyFlags & 3L) != 0) {
                if(viewModelIsShowClose) {
                        dirtyFlags |= 32L;
                }
                else {
                        dirtyFlags |= 16L;
                }
            }


            // read viewModel.isShowClose ? View.VISIBLE : View.GONE
            viewModelIsShowClose80 = ((viewModelIsShowClose) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


            // read TextUtils.isEmpty(viewModel.adTag)
            viewModelTagEmpty = android.text.TextUtils.isEmpty(viewModelAdTag);


            // read !TextUtils.isEmpty(viewModel.readNumber)
            viewModelReadNumberNotEmpty = !android.text.TextUtils.isEmpty(viewModelReadNumber);
            // Ad tag visibility: a null or empty adTag gives GONE, and any non-empty text gives
            // VISIBLE.
            if((dirtyFlags & 3L) != 0) {
                if(viewModelTagEmpty) {
                        dirtyFlags |= 8L;
                }
                else {
                        dirtyFlags |= 4L;
                }
            }


            // read TextUtils.isEmpty(viewModel.adTag) ? View.GONE : View.VISIBLE
            viewModelTagEmpty8 = ((viewModelTagEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 3L) != 0) {
            // adTagView shows className, while the adTag text itself goes to mboundView1 below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adTagView, viewModelClassName);
            CommonBindingAdapters.setCommentNumber(this.commentNumberView, viewModelCommentNumber);
            CommonBindingAdapters.bindText(this.readNumberView, viewModelReadNumber);
            // The witness icon is driven by whether readNumber is non-empty, not by a flag of its
            // own.
            CommonBindingAdapters.setVisible(this.witnessIconView, viewModelReadNumberNotEmpty);
            CommonBindingAdapters.bindText(this.tagView, viewModelTag);
            // The raw publishTime and the preformatted publishTimeStr are passed to setPublishTime
            // together.
            CommonBindingAdapters.setPublishTime(this.publishTimeView, viewModelPublishTime, viewModelPublishTimeStr);
            this.mboundView1.setVisibility(viewModelTagEmpty8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelAdTag);
            CommonBindingAdapters.setWitnessViewBottom(this.witnessBottomView, viewModelIsWitnessViewBottom);
            this.closeIconView.setVisibility(viewModelIsShowClose80);
        }
    }
}
