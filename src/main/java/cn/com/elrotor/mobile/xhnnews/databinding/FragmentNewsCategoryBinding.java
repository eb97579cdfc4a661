/*
 * Holds the category screen's tab strip, its radio group and the pager as final fields.
 * mapBindings puts the root at slot 0 and the three ids at slots 1 to 3 of a four-slot array, and
 * the private constructor casts them into place. The binding carries no data, so its hooks are
 * empty.
 */
package cn.com.elrotor.mobile.xhnnews.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.xhnnews.R;

/**
 * Binding of fragment_news_category: the sub-channel tab strip and the pager, no expressions.
 */
public class FragmentNewsCategoryBinding extends ViewDataBinding {
    /**
     * Maps each id to a slot; these numbers must match the indexes read in the private
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tag_layout, 1);
        sViewsWithIds.put(R.id.tag_radio_group, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    @NonNull
    public final HorizontalScrollView tagLayout;
    @NonNull
    public final RadioGroup tagRadioGroup;
    @NonNull
    public final ViewPager viewPager;

    public FragmentNewsCategoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentNewsCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tagLayout = (HorizontalScrollView) bindings[1];
        // tag_radio_group sits at slot 2 and must inflate as a RadioGroup for this cast to
        // succeed.
        this.tagRadioGroup = (RadioGroup) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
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
        // No variables, so the answer is always false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Empty because no view property comes from an expression.
     */
    @Override
    protected void executeBindings() {
    }
}
