/*
 * Exposes the views of editor_list_activity as final fields. The public constructor lets
 * mapBindings collect the root and the five id-listed views into a six-slot array. The private
 * constructor casts each slot into its field, clears the root's marker tag and stores the binding
 * on the root. With no variables or expressions, every rebinding hook is empty or returns false.
 */
package cn.com.elrotor.mobile.xhnnews.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.com.elrotor.mobile.xhnnews.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Binding of editor_list_activity: the collapsing app bar of the editor list, no expressions.
 */
public class EditorListActivityBinding extends ViewDataBinding {
    /**
     * Maps each id to a slot; slot 0 is reserved for the root, so the ids take slots 1 to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.feedback_button, 5);
    }

    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final View titleBar;
    @NonNull
    public final ImageView feedbackButton;

    public EditorListActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five ids at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private EditorListActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[2];
        this.toolbar = (Toolbar) bindings[3];
        // Kept as a plain View, so callers that need a subtype must cast it themselves.
        this.titleBar = (View) bindings[4];
        this.feedbackButton = (ImageView) bindings[5];
        ((View) bindings[0]).setTag(null);
        // The root's marker tag, cleared just above, served only to locate the root; setRootTag
        // now ties this binding to the root instead.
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
        // No variables are declared, so false tells the caller the id was not taken.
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
