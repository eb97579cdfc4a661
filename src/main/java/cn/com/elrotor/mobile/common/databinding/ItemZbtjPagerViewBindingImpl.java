/*
 * Binds a pager item's title text to the styled title of an EditorBannerItemViewModel. The view
 * tree maps to three slots: the root FrameLayout (0), the title text (1, found through its binding
 * tag) and the cover image (2, found by id). setViewModel sets dirty bit 0x1 and invalidateAll
 * sets 0x2. executeBindings copies and clears the flags under the lock, then sets the title
 * whenever either bit was set. The cover image is held as a field but no value is bound to it
 * here.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.BR;
import cn.com.elrotor.mobile.common.R;

public class ItemZbtjPagerViewBindingImpl extends ItemZbtjPagerViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the cover is located by id; the title in slot 1 is found through its binding tag,
        // which is why the constructor clears that tag and not the cover's.
        sViewsWithIds.put(R.id.iv_cover, 2);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ItemZbtjPagerViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, title and cover.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemZbtjPagerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Frees the title's binding tag once mapBindings has used it to place the view in slot 1.
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a full pass that is not tied to a model change; the value set by the
                // constructor's call also replaces the all-ones start.
                mDirtyFlags = 0x2L;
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
        // Returns false for any other variable id, so callers can tell the variable is not part of
        // this layout.
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if the caller passes another type.
            setViewModel((cn.com.elrotor.mobile.common.commonview.editorview.recyclerview.EditorBannerItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.com.elrotor.mobile.common.commonview.editorview.recyclerview.EditorBannerItemViewModel ViewModel) {
        // The model is stored before the flag is set, so the pass that follows sees the new
        // object.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's viewModel property, then schedules the pass that
        // updates the views.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every change notification is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock, so a setViewModel call made during this pass sets a
        // fresh bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once, so the whole pass works on one consistent object.
        cn.com.elrotor.mobile.common.commonview.editorview.recyclerview.EditorBannerItemViewModel viewModel = mViewModel;
        SpannableStringBuilder viewModelStyledTitle = null;

        // Mask 0x3 covers model replaced (0x1) and full invalidation (0x2); for example, after the
        // constructor the flags are 0x2, and 0x2 & 0x3 = 2, so the title is set.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, styledTitle stays null and the title is set to null.
                if (viewModel != null) {
                    // read viewModel.styledTitle
                    viewModelStyledTitle = viewModel.styledTitle;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs under the same mask, so the title is written after every model change or
            // invalidation.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelStyledTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
