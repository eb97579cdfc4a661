/*
 * Fills the title and subtitle TextViews of a tag header row from a Zhuanti_tag. All pending work
 * is tracked in mDirtyFlags: setViewModel sets bit 0x1 and invalidateAll resets the flags to 0x2.
 * executeBindings takes and clears the flags under the lock, then writes both texts when either
 * bit is set. No view is mapped by id, so all three slots come from binding tags.
 */
package cn.com.elrotor.mobile.xhnnews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.com.elrotor.mobile.common.db.tables.Zhuanti_tag;
import cn.com.elrotor.mobile.xhnnews.BR;

/**
 * Binds a special-topic tag header: slot 0 root, 1 title, 2 subtitle. Bits: 0x1 view model,
 * 0x2 full rebind.
 */
public class ZhuantiExpandableParentItemBindingImpl extends ZhuantiExpandableParentItemBinding {

    /**
     * There are no included layouts and no id-only views, so mapBindings relies on tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViews = null;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ZhuantiExpandableParentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViews));
    }

    private ZhuantiExpandableParentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots 1 and 2 to the base class, which stores them as titleText and subtitleText;
        // the local field count is 0 because no observable is watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Field initializers run before this body, so mDirtyFlags holds all ones here, and
        // invalidateAll then narrows it to 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: a pending 0x1 can be dropped because 0x2 already
                // rebinds both texts.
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
        if (BR.viewModel == variableId) {
            setViewModel((Zhuanti_tag) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable Zhuanti_tag ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2; either bit passes the 0x3 test in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Zhuanti_tag viewModel = mViewModel;
        String viewModelTitle = null;
        String viewModelSubtitle = null;
        // Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 is 1, so both texts are
        // written; with flags of 0 neither view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null view model leaves both strings null, which empties both TextViews.
            if (viewModel != null) {
                viewModelTitle = viewModel.title;
                viewModelSubtitle = viewModel.subtitle;
            }
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitle);
        }
    }

    /**
     * Starts with every bit set, so a bind is already pending while the constructor runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
