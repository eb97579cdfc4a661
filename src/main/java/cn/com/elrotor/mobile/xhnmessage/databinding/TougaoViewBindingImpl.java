/*
 * Concrete row binding. No ids are mapped, so mapBindings finds the four views by their binding
 * tags, and the constructor keeps slot 1 as titleView and slots 2 and 3 as the content and time
 * TextViews. setViewModel, or setVariable with the viewModel id, stores a model and marks it
 * dirty; executeBindings then copies title, content and time into the text views on the next
 * rebind.
 */
package cn.com.elrotor.mobile.xhnmessage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnmessage.BR;
import cn.com.elrotor.mobile.xhnmessage.tougao.itemview.TougaoViewModel;

/**
 * The binding of tougao_view: slot 0 is the root (tag "layout/tougao_view_0"); views bound by
 * expressions carry "binding_N" tags.
 */
public class TougaoViewBindingImpl extends TougaoViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    private long mDirtyFlags = -1L;

    public TougaoViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TougaoViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // Once mapped, each view's binding tag is cleared; only the root gets a new tag, from
        // setRootTag.
        this.titleView.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel id is accepted; a variable of another type passed under that id fails
        // the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((TougaoViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable TougaoViewModel viewModel) {
        // The model's fields are plain strings with no change events. Editing them on a model that
        // is already set shows only after another setViewModel or invalidateAll.
        this.mViewModel = viewModel;
        synchronized (this) {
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
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a setViewModel that arrives during
            // the rebind marks a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TougaoViewModel viewModel = mViewModel;
        // A null model skips all three setText calls, so the row keeps its previous texts until a
        // non-null model arrives.
        if ((dirtyFlags & 0x1L) != 0 && viewModel != null) {
            this.titleView.setText(viewModel.title);
            this.mboundView2.setText(viewModel.content);
            this.mboundView3.setText(viewModel.time);
        }
    }
}
