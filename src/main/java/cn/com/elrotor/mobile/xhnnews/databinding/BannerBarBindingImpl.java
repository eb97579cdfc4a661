/*
 * Connects the inflated banner_bar views to the fields of BannerBarBinding. The static id table
 * decides which slot of the mapBindings array each view lands in. The private constructor then
 * hands those slots to the superclass in the superclass's own parameter order. The layout declares
 * no variables or expressions, so the rebinding hooks are empty or answer false.
 */
package cn.com.elrotor.mobile.xhnnews.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.com.elrotor.mobile.xhnnews.R;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of banner_bar (the detail page's title bar): views by id, no expressions.
 */
public class BannerBarBindingImpl extends BannerBarBinding {
    /**
     * Maps each view id to a slot index in the array that mapBindings builds; numbering starts at
     * 1 because slot 0 always holds the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.banner_btn_back, 1);
        sViewsWithIds.put(R.id.banner_btn_show_video, 2);
        sViewsWithIds.put(R.id.banner_btn_audio, 3);
        sViewsWithIds.put(R.id.banner_iv_audio, 4);
        sViewsWithIds.put(R.id.banner_lottie_audio, 5);
        sViewsWithIds.put(R.id.banner_btn_share, 6);
    }

    public BannerBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 and the six ids at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private BannerBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's parameter order, not slot order: slot 3
        // (banner_btn_audio) goes first as the FrameLayout, and slot 0, the root, is passed as a
        // LinearLayout.
        super(bindingComponent, root, 0, (FrameLayout) bindings[3], (ImageView) bindings[1], (ImageView) bindings[4],
                (ImageView) bindings[6], (LinearLayout) bindings[0], (LinearLayout) bindings[2], (LottieAnimationView) bindings[5]);
        this.titleLayout.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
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
        // No variables exist, so every id is refused.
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
