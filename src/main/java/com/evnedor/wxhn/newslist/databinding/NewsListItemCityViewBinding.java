/*
 * Fills a city item's title and subtitle from a CityViewModel and exposes its selector button.
 * Setting the model, or calling invalidateAll, marks the binding dirty and asks for a rebind. The
 * later executeBindings clears the flag and copies both texts, so several changes before one pass
 * are written only once. The dirty flag is read and written only while holding the binding's own
 * lock.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evnedor.wxhn.newslist.BR;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.newslistfragment.views.city.CityViewModel;

/**
 * Binding of news_list_item_city_view: the city column's title and subtitle from the bound
 * CityViewModel ("data"), and the city selector button.
 */
public class NewsListItemCityViewBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the selector is found by id, in slot 3. Slots 1 and 2 are the title and subtitle,
        // which the layout tags because they carry expressions, and slot 0 is the root.
        sViewsWithIds.put(R.id.city_selector, 3);
    }

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView citySelector;
    @Bindable
    protected CityViewModel mData;
    /**
     * Starts true, so the first executeBindings writes the texts even before any model is set.
     */
    private boolean dirty = true;

    public NewsListItemCityViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private NewsListItemCityViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleText = (TextView) bindings[1];
        this.subtitleText = (TextView) bindings[2];
        this.citySelector = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        // The two text views lose their binding tags once they are held in the array.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The model is stored first, then the flag is set and a rebind is requested. The notification
     * uses BR.viewModel, the same id that setVariable accepts.
     */
    public void setData(@Nullable CityViewModel data) {
        this.mData = data;
        synchronized (this) {
            dirty = true;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public CityViewModel getData() {
        return mData;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            // A value that is not a CityViewModel fails here with ClassCastException. Null is
            // accepted, and the next bind then clears both texts.
            setData((CityViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is checked and cleared in one locked step, so two racing rebinds copy the texts
        // only once. A change made after the clear sets the flag again and is picked up by the
        // next pass.
        synchronized (this) {
            if (!dirty) {
                return;
            }
            dirty = false;
        }
        // The model is read once into a local, so both texts come from the same model even if
        // setData runs meanwhile.
        CityViewModel data = mData;
        TextViewBindingAdapter.setText(titleText, data != null ? data.getTitle() : null);
        TextViewBindingAdapter.setText(subtitleText, data != null ? data.getSubtitle() : null);
    }
}
