/*
 * Binds one Witness object to a detail layout of thumbnail, title, content, location, VIP icon,
 * like button and like count. The constructor resolves the layout's views into a 20-slot array,
 * passes them to the base binding and schedules a first bind. setWitness and invalidateAll set
 * bits in mDirtyFlags under the object lock and request a rebind. executeBindings later takes and
 * clears those bits, reads the witness once and pushes its values into texts, visibility, the VIP
 * icon and the liked state. Witness is the only bindable variable.
 */
package cn.com.elrotor.mobile.xhnmedia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;
import cn.com.elrotor.mobile.xhnmedia.BR;
import cn.com.elrotor.mobile.xhnmedia.R;

public class WitnessDetailViewV2BindingImpl extends WitnessDetailViewV2Binding  {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array built by mapBindings; slots 9 to 19 are found
        // by id, while the views bound to expressions fill slots 0 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_thumb, 9);
        sViewsWithIds.put(R.id.play_btn, 10);
        sViewsWithIds.put(R.id.loading_view, 11);
        sViewsWithIds.put(R.id.left_menu, 12);
        sViewsWithIds.put(R.id.head_ll, 13);
        sViewsWithIds.put(R.id.iv_head, 14);
        sViewsWithIds.put(R.id.zan_ll, 15);
        sViewsWithIds.put(R.id.comment_ll, 16);
        sViewsWithIds.put(R.id.tv_comment, 17);
        sViewsWithIds.put(R.id.btn_share, 18);
        sViewsWithIds.put(R.id.btn_title_content, 19);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public WitnessDetailViewV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count, covering indices 0 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private WitnessDetailViewV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding tracks; each cast takes its view
        // from the slot assigned by the id map or the layout tags.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (com.like.LikeButton) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[13]
            );
        // Clears the tags that mapBindings used to find these views, so the views carry no binding
        // markers.
        this.vipImage.setTag(null);
        this.likeButton.setTag(null);
        this.locationLayout.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText.setTag(null);
        this.locationText.setTag(null);
        this.titleText.setTag(null);
        this.zanCountText.setTag(null);
        this.tvComment.setTag(null);
        this.fromNewsListLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the views get filled even if setWitness is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the rebind-everything flag; overwriting drops the witness bit, but
                // executeBindings tests both with the 0x3 mask.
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
        // Returns false for any id other than BR.witness, so callers can tell that the layout
        // lacks that variable.
        boolean variableSet = true;
        if (BR.witness == variableId) {
            setWitness((cn.com.elrotor.mobile.common.beans.Witness) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWitness(@Nullable cn.com.elrotor.mobile.common.beans.Witness Witness) {
        this.mWitness = Witness;
        synchronized(this) {
            // Flags are set under the lock because executeBindings reads and clears them in its
            // own locked block.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.witness);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one step; a setWitness arriving during binding sets a fresh
            // bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String witnessZanCount = null;
        java.lang.String witnessLocation = null;
        java.lang.String witnessContent = null;
        boolean witnessShowLocation = false;
        java.lang.String witnessTitle = null;
        boolean witnessIsVip = false;
        boolean witnessZan = false;
        boolean witnessIsFromNewsList = false;
        cn.com.elrotor.mobile.common.beans.Witness witness = this.mWitness;

        // True after setWitness (0x1) or invalidateAll (0x2); for example, flags 0x2 masked with
        // 0x3 gives 2, which is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null witness the defaults stay: texts are set to null, the location and
                // news-list layouts are hidden, the VIP icon is off and the like button is
                // unliked.
                if (witness != null) {
                    // read witness.isVip()
                    witnessIsVip = witness.isVip();
                    // read witness.showLocation
                    witnessShowLocation = witness.isShowLocation();
                    // read witness.zan
                    witnessZan = witness.isZan();
                    // read witness.zanCount
                    witnessZanCount = witness.getZanCount();
                    // read witness.content
                    witnessContent = witness.content;
                    // read witness.title
                    witnessTitle = witness.title;
                    // read witness.isFromNewsList
                    witnessIsFromNewsList = witness.isFromNewsList;
                    // read witness.location
                    witnessLocation = witness.location;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            CommonBindingAdapters.setVipIconVisible(this.vipImage, witnessIsVip);
            this.likeButton.setLiked(witnessZan);
            CommonBindingAdapters.setVisible(this.locationLayout, witnessShowLocation);
            TextViewBindingAdapter.setText(this.contentText, witnessContent);
            TextViewBindingAdapter.setText(this.locationText, witnessLocation);
            TextViewBindingAdapter.setText(this.titleText, witnessTitle);
            TextViewBindingAdapter.setText(this.zanCountText, witnessZanCount);
            CommonBindingAdapters.setVisible(this.fromNewsListLayout, witnessIsFromNewsList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): witness
        flag 1 (0x2L): null
    flag mapping end*/
}
