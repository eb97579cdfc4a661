/*
 * Fills NewSettingActivityBinding from an inflated root. mapBindings puts each view whose id is
 * listed in sViewsWithIds at that id's slot in a 32-entry array, and the private constructor casts
 * slots 1 to 31 into the parent's fields in order. The layout has no variables or expressions, so
 * the dirty-flag cycle is trivial: invalidateAll sets flag 1 and requests a rebind, and
 * executeBindings only clears the flags.
 */
package cn.com.elrotor.loginutil.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.loginutil.R;

public class NewSettingActivityBindingImpl extends NewSettingActivityBinding  {

    /**
     * null means no child of this layout is bound as an included layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must run from 1 to 31 with no gaps or repeats, and must match argument
        // positions in the private constructor, e.g. R.id.cloud_version to slot 29 to bindings[29]
        // to cloudVersion. Adding a view takes a new slot here, a count above 32 in mapBindings,
        // and a new field and parameter in NewSettingActivityBinding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_flipper, 1);
        sViewsWithIds.put(R.id.clear_cache_content_layout, 2);
        sViewsWithIds.put(R.id.clear_cache_text, 3);
        sViewsWithIds.put(R.id.total_cache_size, 4);
        sViewsWithIds.put(R.id.announcer_content_layout, 5);
        sViewsWithIds.put(R.id.announcer_name, 6);
        sViewsWithIds.put(R.id.video_setting_layout, 7);
        sViewsWithIds.put(R.id.video_content, 8);
        sViewsWithIds.put(R.id.privacy_layout, 9);
        sViewsWithIds.put(R.id.privacy_content, 10);
        sViewsWithIds.put(R.id.about_us_layout, 11);
        sViewsWithIds.put(R.id.about_us_content, 12);
        sViewsWithIds.put(R.id.agreement_layout, 13);
        sViewsWithIds.put(R.id.agreement_content, 14);
        sViewsWithIds.put(R.id.copyright_layout, 15);
        sViewsWithIds.put(R.id.copyright_content, 16);
        sViewsWithIds.put(R.id.version_layout, 17);
        sViewsWithIds.put(R.id.version_content, 18);
        sViewsWithIds.put(R.id.push_switch, 19);
        sViewsWithIds.put(R.id.auto_update_switch, 20);
        sViewsWithIds.put(R.id.cloud_clear_cache_content_layout, 21);
        sViewsWithIds.put(R.id.cloud_clear_cache_text, 22);
        sViewsWithIds.put(R.id.cloud_total_cache_size, 23);
        sViewsWithIds.put(R.id.cloud_font_size_layout, 24);
        sViewsWithIds.put(R.id.cloud_font_size_content, 25);
        sViewsWithIds.put(R.id.cloud_font_size, 26);
        sViewsWithIds.put(R.id.cloud_video_setting_layout, 27);
        sViewsWithIds.put(R.id.cloud_video_content, 28);
        sViewsWithIds.put(R.id.cloud_version, 29);
        sViewsWithIds.put(R.id.cloud_push_switch, 30);
        sViewsWithIds.put(R.id.cloud_auto_update_switch, 31);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 32 is slot 0 plus the 31 ids above; a listed id that is not found in the inflated tree
     * leaves its slot null, and that null is passed on as the field.
     */
    public NewSettingActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view class in the layout: if the view at R.id.push_switch became a
     * plain Switch, the cast at slot 19 would throw ClassCastException.
     */
    private NewSettingActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ViewFlipper) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.SwitchCompat) bindings[19]
            , (androidx.appcompat.widget.SwitchCompat) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (androidx.appcompat.widget.SwitchCompat) bindings[30]
            , (androidx.appcompat.widget.SwitchCompat) bindings[31]
            );
        // Slot 0 is the root, found by its "layout/new_setting_activity_0" tag rather than by an
        // id; clearing the tag removes the marker that DataBinderMapperImpl.getDataBinder matched.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // The mDirtyFlags initializer has already run, since field initializers run right after
        // the super call, so its all-ones value is replaced by 1 here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count is 0, so no change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Uses the same lock as invalidateAll and hasPendingBindings, so flag writes from
        // different threads stay visible to each other.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
