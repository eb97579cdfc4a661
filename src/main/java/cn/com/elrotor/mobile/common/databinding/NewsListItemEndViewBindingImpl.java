/*
 * Binds the end-of-list title view to two sources: the view model's title and a shared LiveData of
 * text-size progress held by BaseApplication. Setters and LiveData callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits and
 * recomputes only the outputs whose bits are set. The LiveData is observed through local field
 * slot 0, registered during each text-size pass, so a new value comes back in through
 * onFieldChange.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.common.BR;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.commonview.endview.EndViewModel;

public class NewsListItemEndViewBindingImpl extends NewsListItemEndViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIntArray;
    static {
        includedLayouts = null;
        // No id map is needed because the only view kept is the root text view, which mapBindings
        // places in slot 0.
        sparseIntArray = null;
    }

    public NewsListItemEndViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, sparseIntArray));
    }
    private NewsListItemEndViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, the one the text-size LiveData uses.
        super(bindingComponent, root, 1
            , (TextView) bindings[0]
            );
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both the 0x6 and 0x5 masks, so the next pass recomputes both the
                // title and the text size.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and any other id returns false with no state changed. A
        // value that is not an EndViewModel makes the cast throw.
        if (BR.viewModel == variableId) {
            setViewModel((EndViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EndViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Sets only the title bit, so the next pass leaves the text size alone unless other
            // bits are set too.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTextSizeProgressChanged((MutableLiveData<Float>) object, fieldId);
        }
        return false;
    }
    private boolean onTextSizeProgressChanged(MutableLiveData<Float> TextSizeProgress, int fieldId) {
        // A LiveData observer reports changes with BR._all, so any new progress value sets bit
        // 0x1. Other field ids are ignored.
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
        synchronized(this) {
            // Copying and then clearing under the lock means bits set while this pass runs survive
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float titleTextSize = 0f;
        String viewModelTitle = null;
        EndViewModel viewModel = this.viewModel;

        // Mask 0x6 means view model or invalidate-all. For example, after setViewModel alone
        // dirtyFlags is 0x2, so the title is refreshed and the 0x5 text-size block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
            }
        }
        // Example: say x13 resolves to 26 px and progress holds 2.0, then the size is 28 px. If
        // the LiveData or its value is null, safeUnbox yields 0 and the size is just the
        // dimension.
        if ((dirtyFlags & 0x5L) != 0) {
                LiveData<Float> textSizeProgress = BaseApplication.sTextSizeProgress;
                // Re-registering slot 0 on each pass keeps the observer on whichever LiveData the
                // static field holds now.
                updateLiveDataRegistration(0, textSizeProgress);

                // shared text size progress added to the base x13 dimension
                titleTextSize = safeUnbox(textSizeProgress != null ? textSizeProgress.getValue() : null)
                        + titleText.getResources().getDimension(R.dimen.x13);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null model leaves the title null, which the text view shows as empty text.
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The adapter applies the value in pixels, matching the pixel result of getDimension.
            TextViewBindingAdapter.setTextSize(this.titleText, titleTextSize);
        }
    }
    // dirty flags: 0x1 text size progress, 0x2 view model, 0x4 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
