/*
 * Finds the picture and marquee views of item_gcdt and keeps them as final fields. The layout has
 * no variables, so the mapping done in the constructor is the only work this binding does.
 */
package cn.com.elrotor.mobile.xhnnews.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.widget.marqueeview.MarqueeView;
import cn.com.elrotor.mobile.xhnnews.R;

/**
 * Binding of item_gcdt: the scrolling-headline picture and marquee, by id; GcdtView fills them.
 */
public class ItemGcdtBinding extends ViewDataBinding {
    /**
     * gcdt_pic_image goes to slot 1 and gcdt_marquee_view to slot 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.gcdt_pic_image, 1);
        sViewsWithIds.put(R.id.gcdt_marquee_view, 2);
    }

    @NonNull
    public final ImageView picImage;
    @NonNull
    public final MarqueeView marqueeView;

    public ItemGcdtBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the picture and the marquee.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemGcdtBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.picImage = (ImageView) bindings[1];
        // The marquee view must be the MarqueeView class from the base widget package, or this
        // cast fails.
        this.marqueeView = (MarqueeView) bindings[2];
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
        // No variables, so every id is rejected.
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
