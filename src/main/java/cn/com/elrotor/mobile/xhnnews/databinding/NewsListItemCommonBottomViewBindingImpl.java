/*
 * Fills a list row's bottom strip of seven views from a CommonBottomViewModel. setViewModel and
 * invalidateAll only record bits in mDirtyFlags under the object's lock and ask for a rebind. The
 * later executeBindings call takes and clears those bits, reads every model field once, and pushes
 * the values through CommonBindingAdapters and TextViewBindingAdapter. Both bits share the 0x3
 * mask, so any pending change refreshes all seven views together.
 */
package cn.com.elrotor.mobile.xhnnews.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;
import cn.com.elrotor.mobile.xhnnews.BR;

public class NewsListItemCommonBottomViewBindingImpl extends NewsListItemCommonBottomViewBinding  {

    /**
     * With no included layouts and no views looked up by id, mapBindings has to find all eight
     * views through their tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public NewsListItemCommonBottomViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: slot 0 is the root LinearLayout, and slots 1 to 7 are handed to the parent
        // constructor in the parent's parameter order, not in slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NewsListItemCommonBottomViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Resets the tags that were used to locate each view, so later tag reads on these views
        // see null.
        this.titleText.setTag(null);
        this.commentText.setTag(null);
        this.readText.setTag(null);
        this.iconImage.setTag(null);
        this.tagText.setTag(null);
        this.timeText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.badgeContainer.setTag(null);
        // Ties this binding to the root view so the library can find it again from that view.
        setRootTag(root);
        // The field initializer has already set every bit; this call replaces them with the single
        // full-refresh bit, so the first pass fills every view even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x2 alone lies inside the 0x3 mask, so a full refresh follows.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending; bits are only cleared inside executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the commonBottomViewModel id is accepted; any other id returns false, which tells
        // the caller the variable does not belong to this layout.
        if (BR.commonBottomViewModel == variableId) {
            setViewModel((CommonBottomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CommonBottomViewModel ViewModel) {
        // A null model is allowed: executeBindings then feeds null text, a time of 0 and false
        // flags to every adapter.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.commonBottomViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so only setViewModel
        // and invalidateAll ever mark this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setViewModel that runs during this pass sets
        // a fresh bit and gets its own rebind, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTag = null;
        java.lang.String viewModelCommentNumber = null;
        java.lang.String viewModelClassName = null;
        java.lang.String viewModelReadNumber = null;
        long viewModelPublishTime = 0;
        cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel viewModel = mViewModel;
        boolean viewModelIsWitnessViewBottom = false;
        boolean viewModelReadNumberJavaLangObjectNull = false;

        // Example: a readNumber of "" or null yields false for the icon flag, so iconImage is
        // hidden while readText still gets the empty value through setOptionalText.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.tag
                    viewModelTag = viewModel.tag;
                    // read viewModel.commentNumber
                    viewModelCommentNumber = viewModel.commentNumber;
                    // read viewModel.className
                    viewModelClassName = viewModel.className;
                    // read viewModel.isWitnessViewBottom
                    viewModelIsWitnessViewBottom = viewModel.isWitnessViewBottom;
                    // read viewModel.readNumber
                    viewModelReadNumber = viewModel.readNumber;
                    // read viewModel.publishTime
                    viewModelPublishTime = viewModel.publishTime;
                }


                // read !(TextUtils.isEmpty(viewModel.readNumber))
                viewModelReadNumberJavaLangObjectNull = !(android.text.TextUtils.isEmpty(viewModelReadNumber));
        }
        // Each helper receives the model value exactly as read; how empty text or a publishTime of
        // 0 is shown is left to CommonBindingAdapters.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelClassName);
            CommonBindingAdapters.setCommentNumber(this.commentText, viewModelCommentNumber);
            CommonBindingAdapters.setOptionalText(this.readText, viewModelReadNumber);
            CommonBindingAdapters.setVisible(this.iconImage, viewModelReadNumberJavaLangObjectNull);
            CommonBindingAdapters.setOptionalText(this.tagText, viewModelTag);
            CommonBindingAdapters.setPublishTime(this.timeText, viewModelPublishTime);
            CommonBindingAdapters.setWitnessViewBottom(this.badgeContainer, viewModelIsWitnessViewBottom);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
