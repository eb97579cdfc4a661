/*
 * Binds a HuatiViewModel to a topic tile. setViewModel stores the model, raises the dirty flag and
 * asks for a rebind. executeBindings later writes the cover URL and the title. Views are found
 * only by their binding tags, since there is no id table.
 */
package cn.com.elrotor.mobile.xhnnews.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;
import cn.com.elrotor.mobile.xhnnews.BR;
import cn.com.elrotor.mobile.xhnnews.newslist.views.huati.HuatiViewModel;

/**
 * Binding of news_list_item_topic_square: a topic's icon and name.
 */
public class NewsListItemTopicSquareBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView titleText;
    @Bindable
    protected HuatiViewModel mViewModel;
    /**
     * True from the start, so the first pass writes the views even without a model.
     */
    private boolean dirty = true;

    public NewsListItemTopicSquareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two tagged views, with no includes and no id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private NewsListItemTopicSquareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.coverImage = (ImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        // These marker tags have already been used by mapBindings to find the views; clearing them
        // gives each view a null tag.
        this.coverImage.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Schedules the initial pass.
        invalidateAll();
    }

    public void setViewModel(@Nullable HuatiViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirty = true;
        }
        notifyPropertyChanged(BR.viewModel);
        // Requests that executeBindings run; that pass will find dirty set.
        super.requestRebind();
    }

    @Nullable
    public HuatiViewModel getViewModel() {
        return mViewModel;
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
            // Unlike the items with a bottom row, there is no child binding to ask.
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            // A null model is accepted and blanks both views; any other type throws
            // ClassCastException on the cast.
            setViewModel((HuatiViewModel) variable);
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
        synchronized (this) {
            // Returns without touching the views when nothing has changed since the last pass.
            if (!dirty) {
                return;
            }
            dirty = false;
        }
        // A local copy, so both writes use one model; a null model passes null for both the URL
        // and the text.
        HuatiViewModel viewModel = mViewModel;
        CommonBindingAdapters.setImageUrl(coverImage, viewModel != null ? viewModel.coverUrl : null);
        TextViewBindingAdapter.setText(titleText, viewModel != null ? viewModel.title : null);
    }
}
