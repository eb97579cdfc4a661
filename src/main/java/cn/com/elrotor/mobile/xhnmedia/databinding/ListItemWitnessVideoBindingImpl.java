/*
 * Copies a WitnessVideoViewModel's title, cover url, icon flags, nickname, creation time and
 * description into views, and keeps countView in step with the model's observable count. Three
 * dirty bits drive it: 0x2 for a new model, 0x4 for invalidateAll and 0x1 for a change of the
 * count field, which updateRegistration subscribes to in slot 0. executeBindings snapshots and
 * clears the bits, reads only the model members the set bits need, then writes the matching views,
 * so a count change alone rewrites only countView. The plain model fields are not observed and
 * reach the views only through setViewModel or invalidateAll.
 */
package cn.com.elrotor.mobile.xhnmedia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnmedia.BR;
import cn.com.elrotor.mobile.xhnmedia.R;

public class ListItemWitnessVideoBindingImpl extends ListItemWitnessVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the two views without expressions are looked up by id, at slots 9 and 10; slots 0
        // to 8 come from binding tags on the root and on the expression-bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.like_layout, 9);
        sViewsWithIds.put(R.id.like_image, 10);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public ListItemWitnessVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A slot count of 11 covers indices 0 to 10, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ListItemWitnessVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves the single observable slot, which holds viewModel.count.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // These tags only served mapBindings in placing the views, so they are cleared once the
        // views are in their fields.
        this.titleView.setTag(null);
        this.countView.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.nameView.setTag(null);
        this.cardView.setTag(null);
        this.timeView.setTag(null);
        this.descView.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so the views show defaults such as a count of "0" even before
        // a model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both the 0x6 and 0x7 masks, so a full invalidation rewrites
                // every bound view.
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
        // Only BR.viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((cn.com.elrotor.mobile.xhnmedia.witness.views.videoview.WitnessVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.com.elrotor.mobile.xhnmedia.witness.views.videoview.WitnessVideoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls in both masks, so every view including countView is refreshed and the
            // count subscription moves to the new model's field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, the one passed to
                // updateRegistration(0, ...) in executeBindings.
                return onCountChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onCountChanged(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCount, int fieldId) {
        // ObservableField.set notifies with BR._all; any other field id returns false and
        // schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class schedule a rebind, which then sees bit 0x1.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes that arrive during the pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCountAndroidxDatabindingViewDataBindingSafeUnboxViewModelCount = null;
        cn.com.elrotor.mobile.xhnmedia.witness.views.videoview.WitnessVideoViewModel viewModel = mViewModel;
        java.lang.String viewModelNickName = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCount = 0;
        java.lang.String viewModelCreateTime = null;
        java.lang.String viewModelDescription = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCount = null;
        java.lang.Integer viewModelCountGet = null;
        java.lang.String viewModelTitle = null;
        boolean viewModelDisplayPlayIcon = false;
        java.lang.String viewModelCoverUrl = null;
        boolean viewModelDisplayLiveIcon = false;

        // Mask 0x6 means a new model or invalidateAll; a count change alone (0x1) skips rereading
        // these fields.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.nickName
                    viewModelNickName = viewModel.nickName;
                    // read viewModel.createTime
                    viewModelCreateTime = viewModel.createTime;
                    // read viewModel.description
                    viewModelDescription = viewModel.description;
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                    // read viewModel.displayPlayIcon
                    viewModelDisplayPlayIcon = viewModel.displayPlayIcon;
                    // read viewModel.coverUrl
                    viewModelCoverUrl = viewModel.coverUrl;
                    // read viewModel.displayLiveIcon
                    viewModelDisplayLiveIcon = viewModel.displayLiveIcon;
                }
        }
        // Mask 0x7 adds the count bit: with flags 0x1, 0x1 & 0x6 is 0 but 0x1 & 0x7 is 1, so only
        // this block and the countView write run.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.count
                    viewModelCount = viewModel.count;
                }
                // Runs even when viewModelCount is null, which drops the listener on the previous
                // model's field; a non-null field is listened to from here on.
                updateRegistration(0, viewModelCount);


                if (viewModelCount != null) {
                    // read viewModel.count.get()
                    viewModelCountGet = viewModelCount.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.count.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelCount = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCountGet);


                // read String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.count.get()))
                viewModelCountAndroidxDatabindingViewDataBindingSafeUnboxViewModelCount = java.lang.String.valueOf(androidxDatabindingViewDataBindingSafeUnboxViewModelCount);
        }
        // With a null model the strings stay null and both icon flags false when they are written
        // below.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
            cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters.loadImageUrl(this.mboundView1, viewModelCoverUrl);
            cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters.setVisible(this.mboundView2, viewModelDisplayLiveIcon);
            cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters.setVisible(this.mboundView3, viewModelDisplayPlayIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, viewModelNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, viewModelCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descView, viewModelDescription);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, a count holding 12 becomes the text "12".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, viewModelCountAndroidxDatabindingViewDataBindingSafeUnboxViewModelCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.count
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
