/*
 * Exposes the detail page's share row (btn_poster, btn_weixin, btn_weixin_circle, btn_sina and
 * sina_layout) as plain View fields. mapBindings fills six slots from the root and five ids, and
 * the private constructor copies them out. With no data to bind, the update hooks are empty.
 */
package cn.com.elrotor.mobile.xhnnews.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.com.elrotor.mobile.xhnnews.R;

/**
 * Binding of news_detail_item_share: the share buttons row, no expressions.
 */
public class NewsDetailItemShareBinding extends ViewDataBinding {
    /**
     * Maps each id to a slot from 1 to 5; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_poster, 1);
        sViewsWithIds.put(R.id.btn_weixin, 2);
        sViewsWithIds.put(R.id.btn_weixin_circle, 3);
        sViewsWithIds.put(R.id.btn_sina, 4);
        sViewsWithIds.put(R.id.sina_layout, 5);
    }

    /**
     * All five fields are typed View, so any widget class in the layout satisfies the casts below.
     */
    @NonNull
    public final View btnPoster;
    @NonNull
    public final View btnWeixin;
    @NonNull
    public final View btnWeixinCircle;
    @NonNull
    public final View btnSina;
    @NonNull
    public final View sinaLayout;

    public NewsDetailItemShareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private NewsDetailItemShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnPoster = (View) bindings[1];
        this.btnWeixin = (View) bindings[2];
        this.btnWeixinCircle = (View) bindings[3];
        this.btnSina = (View) bindings[4];
        this.sinaLayout = (View) bindings[5];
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
        // No variables, so false for every id.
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
