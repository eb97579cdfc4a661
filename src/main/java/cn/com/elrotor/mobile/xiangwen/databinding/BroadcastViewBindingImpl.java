/*
 * Concrete broadcast view binding that loads the view model's headimgRes into an ImageView.
 * setViewModel stores the model, sets dirty bit 0x1 and requests a rebind; setVariable forwards to
 * it when given BR.viewModel. executeBindings later takes and clears the dirty bits under the
 * lock, reads headimgRes when the model is non-null, and passes it to
 * CommonBindingAdapters.loadImage. The MarqueeView is exposed but not bound to data.
 */
package cn.com.elrotor.mobile.xiangwen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xiangwen.BR;
import cn.com.elrotor.mobile.xiangwen.R;

public class BroadcastViewBindingImpl extends BroadcastViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the marquee view has an id entry; slots 0 and 1 are read below as the CardView and
        // the ImageView.
        sViewsWithIds.put(R.id.margee_view, 2);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public BroadcastViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the CardView, the ImageView and the marquee view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BroadcastViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.com.elrotor.mobile.common.views.marqueeview.MarqueeView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // Both held views have their tags cleared after mapping; setRootTag then tags the root
        // with this binding.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. It also passes the 0x3 mask in executeBindings,
                // so the first rebind calls loadImage even when no model has been set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; the cast throws ClassCastException for an object of
        // another type passed with this id.
        if (BR.viewModel == variableId) {
            setViewModel((cn.com.elrotor.mobile.xiangwen.home.views.broadcastview.BroadcastViewModel) variable);
        }
        else {
            // Any other id returns false, so the caller can tell the variable was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.com.elrotor.mobile.xiangwen.home.views.broadcastview.BroadcastViewModel ViewModel) {
        // The field is written before the flag and the rebind request, so the rebind that follows
        // reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that BR.viewModel changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setViewModel during this pass sets fresh bits
        // for the next rebind rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHeadimgRes = null;
        cn.com.elrotor.mobile.xiangwen.home.views.broadcastview.BroadcastViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model, viewModelHeadimgRes stays null and loadImage is still called,
                // with null.
                if (viewModel != null) {
                    // read viewModel.headimgRes
                    viewModelHeadimgRes = viewModel.headimgRes;
                }
        }
        // Example: after setViewModel only bit 0x1 is set, 0x1 & 0x3 is nonzero, so the image is
        // loaded again; a pass with neither bit set skips the call.
        if ((dirtyFlags & 0x3L) != 0) {
            cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters.loadImage(this.mboundView1, viewModelHeadimgRes);
        }
    }
    // dirty flag: 0x1L viewModel changed, 0x2L invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
