/*
 * Gives typed access to the two views of the read-history layout that have ids. mapBindings walks
 * the inflated tree once and fills a three-slot array: slot 0 is the root, and the slots named in
 * sViewsWithIds hold the rest. The layout binds no variables, so every rebinding hook is a no-op.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnedor.wxhn.newslist.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding of activity_read_history: the refresh layout and the list, by id, no expressions.
 */
public class ActivityReadHistoryBinding extends ViewDataBinding {
    /**
     * Maps a view id to its slot in the array that mapBindings fills, so each number must stay
     * below the slot count of 3 passed in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.smartLayout, 1);
        sViewsWithIds.put(R.id.recyclerview, 2);
    }

    @NonNull
    public final SmartRefreshLayout smartLayout;
    @NonNull
    public final RecyclerView recyclerview;

    public ActivityReadHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityReadHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means the layout has no observable fields and nothing in it is watched for
        // changes.
        super(bindingComponent, root, 0);
        this.smartLayout = (SmartRefreshLayout) bindings[1];
        this.recyclerview = (RecyclerView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells the caller that no variable with that id exists here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
