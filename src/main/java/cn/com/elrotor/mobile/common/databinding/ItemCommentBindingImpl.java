/*
 * Builds one comment row's binding by finding twenty-one views by id in a single pass over the row
 * layout. mapBindings fills a twenty-two-slot array, with slot 0 always the root. The private
 * constructor casts slots 1 to 21 in the parent's parameter order, then tags the root and marks
 * the binding dirty. The layout has no variables and no observed fields, so setVariable and
 * onFieldChange always return false. The binding's only state is a dirty flag: invalidateAll sets
 * it and executeBindings clears it.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.R;

/**
 * The layout has no variables: its views are only looked up.
 */
public class ItemCommentBindingImpl extends ItemCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No include tags, so mapBindings receives null for includes.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots are handed out alphabetically by id from 1 to 21. For example,
        // R.id.nine_grid_layout takes slot 13, which the constructor casts to
        // CommentNineGridLayout.
        sViewsWithIds.put(R.id.address_layout, 1);
        sViewsWithIds.put(R.id.avatar_layout, 2);
        sViewsWithIds.put(R.id.btn_delete, 3);
        sViewsWithIds.put(R.id.comment_like_vf, 4);
        sViewsWithIds.put(R.id.content_layout, 5);
        sViewsWithIds.put(R.id.delete_flipper, 6);
        sViewsWithIds.put(R.id.digest_tag, 7);
        sViewsWithIds.put(R.id.iv_avatar, 8);
        sViewsWithIds.put(R.id.like_layout, 9);
        sViewsWithIds.put(R.id.lv_Item_likes_count, 10);
        sViewsWithIds.put(R.id.more_reply_layout, 11);
        sViewsWithIds.put(R.id.news_layout, 12);
        sViewsWithIds.put(R.id.nine_grid_layout, 13);
        sViewsWithIds.put(R.id.reply_layout, 14);
        sViewsWithIds.put(R.id.reply_list_layout, 15);
        sViewsWithIds.put(R.id.tv_address, 16);
        sViewsWithIds.put(R.id.tv_content, 17);
        sViewsWithIds.put(R.id.tv_more_reply, 18);
        sViewsWithIds.put(R.id.tv_news_title, 19);
        sViewsWithIds.put(R.id.tv_time, 20);
        sViewsWithIds.put(R.id.tv_user_name, 21);
    }

    /**
     * All bits are set at first; invalidateAll sets the flag to 1 and executeBindings to 0.
     */
    private long mDirtyFlags = -1L;

    public ItemCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the root slot plus the twenty-one ids above; an id added to the map needs this
        // number raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ItemCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields. Each cast must match both the view class in the layout and the
        // parameter type at that position. A mismatch, such as slot 17 not being an
        // ExpandableTextView, throws ClassCastException when the row is created.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ViewFlipper) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.ViewFlipper) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[12]
                , (cn.com.elrotor.mobile.common.views.ninegrid.CommentNineGridLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (cn.com.elrotor.mobile.common.views.ExpandableTextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[21]
        );
        // The layout tag on the root is cleared first, so setRootTag can store this binding on the
        // root.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Raised under the lock that hasPendingBindings and executeBindings also use;
            // requestRebind is called after the lock is released.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until executeBindings next runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        // Clearing the flag is the whole effect; the row's views are filled by whatever code holds
        // the binding.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
