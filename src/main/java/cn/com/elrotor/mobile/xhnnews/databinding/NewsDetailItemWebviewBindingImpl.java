/*
 * Finds the article web view of news_detail_item_webview and keeps it as the final webview field.
 * The root takes slot 0 and the web view slot 1 of a two-slot array. No variables exist, so
 * rebinding does nothing.
 */
package cn.com.elrotor.mobile.xhnnews.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.com.elrotor.mobile.common.x5webview.X5WebView;
import cn.com.elrotor.mobile.xhnnews.R;

/**
 * Binding of news_detail_item_webview: the article web view, no expressions.
 */
public class NewsDetailItemWebviewBindingImpl extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The only id-listed view, placed at slot 1.
        sViewsWithIds.put(R.id.webview, 1);
    }

    @NonNull
    public final X5WebView webview;

    public NewsDetailItemWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private NewsDetailItemWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Must inflate as the project's X5WebView; any other class throws ClassCastException here.
        this.webview = (X5WebView) bindings[1];
        ((View) bindings[0]).setTag(null);
        // Records this binding on the root, whose marker tag has just been reset.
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
        // No variables, so every id is refused.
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
