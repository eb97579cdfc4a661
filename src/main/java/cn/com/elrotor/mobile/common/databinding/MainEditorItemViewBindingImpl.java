/*
 * Binds the main editor item's views to an EditorBannerItemViewModel and sizes the title from the
 * app-wide text-size LiveData. The dirty word uses 0x1 when the LiveData reports a change, 0x2
 * when the model is replaced and 0x4 for a full invalidation; bits 0x8 to 0x100 record which way
 * each emptiness check went during a pass. executeBindings copies and clears the flags, then runs
 * two independent groups. The model group (mask 0x6) reads the model's fields, hides three views
 * whose text is empty and pushes the values into the views. The size group (mask 0x5) re-registers
 * the LiveData and sets the title size. A new model therefore leaves the title size alone, and a
 * size change does not re-read the model.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.common.BR;
import cn.com.elrotor.mobile.common.R;

public class MainEditorItemViewBindingImpl extends MainEditorItemViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, all nine views are found through their binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public MainEditorItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus eight views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MainEditorItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, reserved for the text-size LiveData registered during each size
        // pass.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Clears each binding tag after mapping, freeing the tags for other use.
        this.classText.setTag(null);
        this.commentCount.setTag(null);
        this.listItemTag.setTag(null);
        this.locationText.setTag(null);
        this.locationLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.newsBannerImage.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sets off both groups, because 0x4 & 0x5 and 0x4 & 0x6 are both nonzero.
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
        if (BR.viewModel == variableId) {
            setViewModel((cn.com.elrotor.mobile.common.commonview.editorview.recyclerview.EditorBannerItemViewModel) variable);
        }
        else {
            // Any other variable id is rejected with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.com.elrotor.mobile.common.commonview.editorview.recyclerview.EditorBannerItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 sets off only the model group; the title size keeps its last value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules the pass; the views do not change until executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered in executeBindings.
                return onChangeViewModelTextSizeProgress((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTextSizeProgress(androidx.lifecycle.MutableLiveData<java.lang.Float> BaseApplicationSTextSizeProgress, int fieldId) {
        // Sets 0x1 only for a whole-object notification, so the next pass recomputes the title
        // size; any other field id is ignored.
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
        // Copies and clears under the lock, so changes that arrive during the pass set fresh bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays 0f when the size group is skipped; it is only read under the same mask.
        float androidxDatabindingViewDataBindingSafeUnboxViewModelTextSizeProgress = 0f;
        cn.com.elrotor.mobile.common.commonview.editorview.recyclerview.EditorBannerItemViewModel viewModel = mViewModel;
        java.lang.String viewModelSubtitle = null;
        long viewModelPublishTime = 0;
        java.lang.String viewModelSummary = null;
        int viewModelSubtitleEmptyViewGONEViewVISIBLE = 0;
        int viewModelSummaryEmptyViewGONEViewVISIBLE = 0;
        boolean viewModelSubtitleEmpty = false;
        boolean viewModelSummaryEmpty = false;
        boolean viewModelCoverUrlEmpty = false;
        java.lang.String viewModelAuthor = null;
        java.lang.String viewModelTitle = null;
        int viewModelCoverUrlEmptyViewGONEViewVISIBLE = 0;
        java.lang.String viewModelCoverUrl = null;
        SpannableStringBuilder viewModelStyledTitle = null;

        // Mask 0x5 covers a LiveData change (0x1) and full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // read BaseApplication.sTextSizeProgress
                LiveData<java.lang.Float> baseApplicationSTextSizeProgress = BaseApplication.sTextSizeProgress;
                // Re-registers the static LiveData at local field 0 on every size pass; LiveData
                // updates reach onFieldChange only while a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, baseApplicationSTextSizeProgress);
                // A null LiveData or a null value unboxes to 0, so the size falls back to the
                // dimension alone; if the LiveData holds 4.0 and the dimension resolves to 30
                // pixels, the title size is 34.
                androidxDatabindingViewDataBindingSafeUnboxViewModelTextSizeProgress = androidx.databinding.ViewDataBinding.safeUnbox(baseApplicationSTextSizeProgress != null ? baseApplicationSTextSizeProgress.getValue() : null) + (this.titleText.getResources().getDimension(cn.com.elrotor.mobile.common.R.dimen.x15));
        }
        // Mask 0x6 covers a model change (0x2) and full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model, every string stays null and publishTime stays 0;
                // TextUtils.isEmpty(null) is true, so all three views end up hidden.
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.subtitle;
                    // read viewModel.summary
                    viewModelSummary = viewModel.summary;
                    // read viewModel.publishTime
                    viewModelPublishTime = viewModel.publishTime;
                    // read viewModel.author
                    viewModelAuthor = viewModel.author;
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                    // read viewModel.styledTitle
                    viewModelStyledTitle = viewModel.styledTitle;
                    // read viewModel.coverUrl
                    viewModelCoverUrl = viewModel.coverUrl;
                }


                // read TextUtils.isEmpty(viewModel.subtitle)
                viewModelSubtitleEmpty = android.text.TextUtils.isEmpty(viewModelSubtitle);
                // read TextUtils.isEmpty(viewModel.summary)
                viewModelSummaryEmpty = android.text.TextUtils.isEmpty(viewModelSummary);
                // read TextUtils.isEmpty(viewModel.coverUrl)
                viewModelCoverUrlEmpty = android.text.TextUtils.isEmpty(viewModelCoverUrl);
            // Branch bits are set only on the local copy, recording which outcome the subtitle
            // check took in this pass.
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelSubtitleEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // Same recording for the summary check, using 0x10 for empty and 0x8 for non-empty.
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelSummaryEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Same recording for the coverUrl check, using 0x40 for empty and 0x20 for non-empty.
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelCoverUrlEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read TextUtils.isEmpty(viewModel.subtitle) ? View.GONE : View.VISIBLE
                viewModelSubtitleEmptyViewGONEViewVISIBLE = ((viewModelSubtitleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(viewModel.summary) ? View.GONE : View.VISIBLE
                viewModelSummaryEmptyViewGONEViewVISIBLE = ((viewModelSummaryEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(viewModel.coverUrl) ? View.GONE : View.VISIBLE
                viewModelCoverUrlEmptyViewGONEViewVISIBLE = ((viewModelCoverUrlEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // An empty subtitle hides classText, an empty summary hides listItemTag and an empty
        // coverUrl hides locationLayout; GONE also frees the layout space those views took.
        if ((dirtyFlags & 0x6L) != 0) {

            this.classText.setVisibility(viewModelSubtitleEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classText, viewModelSubtitle);
            CommonBindingAdapters.setCommentCountText(this.commentCount, viewModelAuthor);
            this.listItemTag.setVisibility(viewModelSummaryEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listItemTag, viewModelSummary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, viewModelCoverUrl);
            this.locationLayout.setVisibility(viewModelCoverUrlEmptyViewGONEViewVISIBLE);
            CommonBindingAdapters.loadImage(this.newsBannerImage, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelStyledTitle);
            CommonBindingAdapters.bindListTimeTextAndVisibility(this.timeText, viewModelPublishTime, null);
        }
        // Applied after the model group; it runs only on 0x1 or 0x4.
        if ((dirtyFlags & 0x5L) != 0) {

            // The computed size is passed to the adapter as one float, the sum of the LiveData
            // value and the dimension.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.titleText, androidxDatabindingViewDataBindingSafeUnboxViewModelTextSizeProgress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): BaseApplication.sTextSizeProgress
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): TextUtils.isEmpty(viewModel.summary) is false
        flag 4 (0x10L): TextUtils.isEmpty(viewModel.summary) is true
        flag 5 (0x20L): TextUtils.isEmpty(viewModel.coverUrl) is false
        flag 6 (0x40L): TextUtils.isEmpty(viewModel.coverUrl) is true
        flag 7 (0x80L): TextUtils.isEmpty(viewModel.subtitle) is false
        flag 8 (0x100L): TextUtils.isEmpty(viewModel.subtitle) is true
    flag mapping end*/
}
