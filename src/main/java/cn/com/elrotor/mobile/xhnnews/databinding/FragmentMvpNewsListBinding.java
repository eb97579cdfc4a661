/*
 * Collects the news list fragment's tip container, refresh layout, recycler view and refresh
 * button into final fields. mapBindings fills a five-slot array from the root and the four ids in
 * the static table. The private constructor casts each slot to the widget type its field expects.
 * Nothing is bound from data, so the update hooks do nothing.
 */
package cn.com.elrotor.mobile.xhnnews.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.views.fab.FloatingActionButton;
import cn.com.elrotor.mobile.common.views.fab.ObservableRecyclerview;
import cn.com.elrotor.mobile.xhnnews.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding of fragment_mvp_news_list: the views by id, no expressions.
 */
public class FragmentMvpNewsListBinding extends ViewDataBinding {
    /**
     * Maps each id to a slot index; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tips_container, 1);
        sViewsWithIds.put(R.id.smart_refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.ai_refresh_button, 4);
    }

    @NonNull
    public final FrameLayout tipsContainer;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final ObservableRecyclerview recyclerView;
    @NonNull
    public final FloatingActionButton aiRefreshButton;

    public FragmentMvpNewsListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 for the root, 1 to 4 for the ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentMvpNewsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tipsContainer = (FrameLayout) bindings[1];
        this.smartRefreshLayout = (SmartRefreshLayout) bindings[2];
        // The recycler_view view must be the project's ObservableRecyclerview; any other class
        // makes this cast throw ClassCastException during construction.
        this.recyclerView = (ObservableRecyclerview) bindings[3];
        this.aiRefreshButton = (FloatingActionButton) bindings[4];
        ((View) bindings[0]).setTag(null);
        // Once the root's marker tag is cleared, the binding itself is stored on the root.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Never pending, because there are no expressions to evaluate.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Empty: no view property comes from an expression.
     */
    @Override
    protected void executeBindings() {
    }
}
