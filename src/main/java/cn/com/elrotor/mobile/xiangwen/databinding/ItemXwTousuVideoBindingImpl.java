/*
 * Concrete binding for the complaint-video item. The constructor maps seven slots out of the
 * inflated tree, keeps the four inner views and asks for a first bind. setViewModel and
 * invalidateAll mark bit 0x1 in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears the flags, then writes both videos' picture and title. Every touch of mDirtyFlags is
 * synchronized on the binding, because a setter may run while a pass is pending.
 */
package cn.com.elrotor.mobile.xiangwen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xiangwen.BR;
import cn.com.elrotor.mobile.xiangwen.R;

/**
 * The binding of item_xw_tousu_video: slot 0 is the root (tag "layout/item_xw_tousu_video_0"),
 * slots 1-4 the two cards' picture and title ("binding_N"), 5 and 6 the cards (by id).
 */
public class ItemXwTousuVideoBindingImpl extends ItemXwTousuVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Cards are found by id, not by tag, and land in slots 5 and 6 after the four tagged
        // views.
        sViewsWithIds.put(R.id.video1_cardview, 5);
        sViewsWithIds.put(R.id.video2_cardview, 6);
    }

    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * Only bit 0x1, the view model, is ever tested, and invalidateAll narrows the word to that
     * bit.
     */
    private long mDirtyFlags = -1L;

    public ItemXwTousuVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 7 slots: the root, the four tagged views and the two cards.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemXwTousuVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0, (CardView) bindings[5], (CardView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // Each tag has served mapBindings to place its view, and it is cleared once the view is
        // held.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Queues the first pass. With no view model yet, that pass writes nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, which tells the caller the variable was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((cn.com.elrotor.mobile.xiangwen.xiangwenchannel.views.xiangwenvideoview.XiangWenVideoViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable cn.com.elrotor.mobile.xiangwen.xiangwenchannel.views.xiangwenvideoview.XiangWenVideoViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear happen in one locked step. A setter arriving during the pass sets the
            // bit again and so gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.elrotor.mobile.xiangwen.xiangwenchannel.views.xiangwenvideoview.XiangWenVideoViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x1L) != 0 && viewModel != null) {
            // Example: with video1 set and video2 null, views 1 and 2 get a picture and title,
            // while views 3 and 4 keep what they showed before.
            if (viewModel.video1 != null) {
                cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters.loadImage(this.mboundView1, viewModel.video1.pic);
                this.mboundView2.setText(viewModel.video1.title);
            }
            if (viewModel.video2 != null) {
                cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters.loadImage(this.mboundView3, viewModel.video2.pic);
                this.mboundView4.setText(viewModel.video2.title);
            }
        }
    }
}
