/*
 * Binds the title of a TitleGridViewModel onto a TextView above an OtherGridView; the grid itself
 * gets no values from here. Setting the view model or invalidating sets a single dirty flag and
 * asks the data binding framework for a rebind. The framework later calls executeBindings, which
 * clears the flag and copies the title. The flag is read and written only under the binding's own
 * lock, so hasPendingBindings sees a consistent value across threads.
 */
package cn.com.elrotor.mobile.xhnnews.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnnews.BR;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.dingyue.views.OtherGridView;
import cn.com.elrotor.mobile.xhnnews.dingyue.views.TitleGridViewModel;

/**
 * Binding of title_grid_view: the group title (text bound to viewModel.title) and the grid.
 */
public class TitleGridViewBinding extends ViewDataBinding {
    /**
     * Maps grid_view to slot 2 for mapBindings, because that view carries no binding tag; the root
     * and the title are found through their tags in slots 0 and 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.grid_view, 2);
    }

    @NonNull
    public final TextView titleText;
    @NonNull
    public final OtherGridView gridView;
    @Nullable
    private TitleGridViewModel mViewModel;
    private boolean dirty = true;

    public TitleGridViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots in all: 0 for the root, 1 for the title and 2 for the grid.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TitleGridViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleText = (TextView) bindings[1];
        this.gridView = (OtherGridView) bindings[2];
        ((View) bindings[0]).setTag(null);
        // Clears the title's binding tag now that mapBindings has resolved it.
        this.titleText.setTag(null);
        setRootTag(root);
        // Forces a first bind, so the title is set to null even before any view model arrives.
        invalidateAll();
    }

    public void setViewModel(@Nullable TitleGridViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirty = true;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Nullable
    public TitleGridViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            // A value of another type throws ClassCastException at this cast.
            setViewModel((TitleGridViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before mViewModel is read, so a setViewModel that arrives during
            // this bind marks the binding dirty again and is not lost.
            dirty = false;
        }
        TitleGridViewModel viewModel = mViewModel;
        // A null view model empties the title.
        titleText.setText(viewModel != null ? viewModel.title : null);
    }
}
