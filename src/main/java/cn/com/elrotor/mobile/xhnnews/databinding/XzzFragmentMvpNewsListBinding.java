/*
 * Holds the four views of a news list screen, resolved by id: the tips container, the refresh
 * layout, the recycler view and the linear_find_new bar. The layout binds no variables and has no
 * expressions. As a result invalidateAll and executeBindings do nothing, hasPendingBindings is
 * always false and setVariable rejects every id. Callers use only the public view fields.
 */
package cn.com.elrotor.mobile.xhnnews.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.xhnnews.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding of xzz_fragment_mvp_news_list (the government inquiries' list): the views by id, no
 * expressions.
 */
public class XzzFragmentMvpNewsListBinding extends ViewDataBinding {
    /**
     * All four views are found by id rather than by binding tag; each number is the view's slot in
     * the bindings array, and slot 0 is left for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tips_container, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.linear_find_new, 4);
    }

    @NonNull
    public final FrameLayout tipsContainer;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout linearFindNew;

    public XzzFragmentMvpNewsListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private XzzFragmentMvpNewsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tipsContainer = (FrameLayout) bindings[1];
        this.refreshLayout = (SmartRefreshLayout) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        this.linearFindNew = (LinearLayout) bindings[4];
        ((View) bindings[0]).setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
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
        // Returning false for every id tells callers that no variable belongs to this layout.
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
