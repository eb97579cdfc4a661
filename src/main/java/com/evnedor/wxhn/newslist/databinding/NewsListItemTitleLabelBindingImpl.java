/*
 * Binds a TitleLabelViewModel's icon URL and title, plus the shared
 * BaseApplication.sTextSizeProgress offset, to a small label row. setViewModel and LiveData
 * changes set bits in mDirtyFlags under the lock and request a rebind. executeBindings takes and
 * clears those bits. It updates the icon and title when the model changed and the title's text
 * size when the size changed. The full-rebind bit 0x4 is in both masks, so the first pass after
 * construction sets everything.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;

import com.evnedor.wxhn.newslist.BR;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.newslistfragment.views.titlelableview.TitleLabelViewModel;

public class NewsListItemTitleLabelBindingImpl extends NewsListItemTitleLabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViews = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public NewsListItemTitleLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: 0 is the root LinearLayout, 1 the icon image and 2 the title
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViews));
    }
    private NewsListItemTitleLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any earlier bits with only the full-rebind bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Other variable ids return false and are not applied.
        if (BR.viewModel == variableId) {
            setViewModel((TitleLabelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TitleLabelViewModel ViewModel) {
        // A null model clears the title and loads a null URL on the next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTextSizeProgress((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTextSizeProgress(androidx.lifecycle.MutableLiveData<java.lang.Float> TextSizeProgress, int fieldId) {
        // Only whole-value changes mark the size dirty. Returning true makes the base class
        // request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means bits set during this pass start another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float titleTextSize = 0.0F;
        TitleLabelViewModel viewModel = mViewModel;
        String viewModelIconUrl = null;
        long textSizeDirty = 0x5L & dirtyFlags;
        if (textSizeDirty != 0) {
            LiveData sTextSizeProgress = BaseApplication.sTextSizeProgress;
            updateLiveDataRegistration(0, sTextSizeProgress);
            // safeUnbox turns a missing value into 0f. Example: an x13 dimension of 26px plus a
            // progress of 3 gives 29px.
            titleTextSize = ViewDataBinding.safeUnbox(sTextSizeProgress != null ? (Float) sTextSizeProgress.getValue() : null)
                    + this.titleView.getResources().getDimension(R.dimen.x13);
        }
        long viewModelDirty = dirtyFlags & 0x6L;
        String viewModelTitle;
        // With a dirty model bit but a null model, both values stay null. The image loader then
        // gets null and the title is cleared.
        if (viewModelDirty != 0 && viewModel != null) {
            viewModelTitle = viewModel.title;
            viewModelIconUrl = viewModel.iconUrl;
        } else {
            viewModelTitle = null;
        }
        if (viewModelDirty != 0) {
            CommonBindingAdapters.loadImage(this.imageView, viewModelIconUrl);
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
        // A model change alone does not reset the size.
        if (textSizeDirty != 0) {
            TextViewBindingAdapter.setTextSize(this.titleView, titleTextSize);
        }
    }
    // dirty flag: 0x1 text size progress, 0x2 view model, 0x4 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
