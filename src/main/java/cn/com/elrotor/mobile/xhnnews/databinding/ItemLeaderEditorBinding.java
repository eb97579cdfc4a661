/*
 * Gives code direct access to the editor banner and the "more" row of the news list's editor
 * block. The public constructor maps the root and three ids into a four-slot array. The private
 * constructor casts them into fields and marks the root with this binding. Nothing is data-bound,
 * so the update hooks stay empty.
 */
package cn.com.elrotor.mobile.xhnnews.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.newslist.views.editorbanner.EditorBannerView;

/**
 * Binding of news_list_item_editor (the news list's editor block): the editor banner and its
 * "more" row, by id.
 */
public class ItemLeaderEditorBinding extends ViewDataBinding {
    /**
     * Slots 1 to 3 hold the banner, the more row and the more button in that order; slot 0 is the
     * root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.editor_banner, 1);
        sViewsWithIds.put(R.id.more_layout, 2);
        sViewsWithIds.put(R.id.more_button, 3);
    }

    @NonNull
    public final EditorBannerView editorBanner;
    @NonNull
    public final LinearLayout moreLayout;
    @NonNull
    public final TextView moreButton;

    public ItemLeaderEditorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, so the highest id slot, 3, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemLeaderEditorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // editor_banner must inflate as the project's EditorBannerView for this cast to succeed.
        this.editorBanner = (EditorBannerView) bindings[1];
        this.moreLayout = (LinearLayout) bindings[2];
        this.moreButton = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        // Clearing the root's marker tag just before leaves its tag free, and setRootTag then
        // stores this binding on it.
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
