/*
 * Pushes a BigPictureViewModel into a big-picture news item and forwards its bottom-row model to
 * the included bottom-row binding. setViewModel stores the model, marks the binding dirty and
 * requests a rebind. executeBindings then takes the dirty flag, writes the title, picture URL and
 * play-mark visibility, and hands bottomViewModel to the child before running it. The flag is only
 * touched under the binding's lock, and invalidateAll and hasPendingBindings also reach the child,
 * so both refresh together.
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
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.newslist.views.bigpicture.BigPictureViewModel;

/**
 * Binding of news_list_item_big_picture: title, the big picture (location), the play mark of a
 * video item and the shared bottom row.
 */
public class NewsListItemBigPictureBinding extends ViewDataBinding {
    /**
     * Six slots, matching the array size passed to mapBindings.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(6);

    static {
        // The view at slot 4 contains the news_list_item_common_bottom_view include, whose binding
        // is stored in slot 5.
        sIncludes.setIncludes(4, new String[]{"news_list_item_common_bottom_view"},
                new int[]{5}, new int[]{R.layout.news_list_item_common_bottom_view});
    }

    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final NewsListItemCommonBottomViewBinding bottomView;
    @Bindable
    protected BigPictureViewModel mViewModel;
    /**
     * Starts true so the first executeBindings writes the views even if no model was ever set.
     */
    private boolean dirty = true;

    public NewsListItemBigPictureBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, null));
    }

    private NewsListItemBigPictureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.title = (TextView) bindings[1];
        this.image = (ImageView) bindings[2];
        this.playIcon = (ImageView) bindings[3];
        this.bottomView = (NewsListItemCommonBottomViewBinding) bindings[5];
        // Registers the bottom row as a child of this binding.
        setContainedBinding(this.bottomView);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[4]).setTag(null);
        this.title.setTag(null);
        this.image.setTag(null);
        this.playIcon.setTag(null);
        setRootTag(root);
        // Marks both this binding and the bottom row dirty and schedules the first pass.
        invalidateAll();
    }

    public void setViewModel(@Nullable BigPictureViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirty = true;
        }
        // Tells observers of the bindable viewModel property that it changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public BigPictureViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        // The child is invalidated too, so a full refresh reaches the bottom row.
        bottomView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirty) {
                return true;
            }
        }
        // Pending if either this item or its bottom row still has work.
        return bottomView.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            // A null passes the cast and clears the views; a non-null object of another type
            // throws ClassCastException.
            setViewModel((BigPictureViewModel) variable);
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
        boolean changed;
        // Reads and clears the flag in one locked step, so a setViewModel that arrives during the
        // writes below sets it again and gets another pass.
        synchronized (this) {
            changed = dirty;
            dirty = false;
        }
        if (changed) {
            // Copied to a local so all four writes see the same model.
            BigPictureViewModel viewModel = mViewModel;
            TextViewBindingAdapter.setText(title, viewModel != null ? viewModel.title : null);
            CommonBindingAdapters.setImageUrl(image, viewModel != null ? viewModel.picUrl : null);
            // Example: a model with hasVideo true shows the play mark; hasVideo false or a null
            // model hides it with GONE.
            playIcon.setVisibility(viewModel != null && viewModel.hasVideo ? View.VISIBLE : View.GONE);
            bottomView.setViewModel(viewModel != null ? viewModel.bottomViewModel : null);
        }
        // Outside the if, so the bottom row's pending work runs even when this item was not dirty.
        executeBindingsOn(bottomView);
    }
}
