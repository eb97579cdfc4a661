/*
 * Fills a witness post item from a WitnessViewModel and forwards its bottom-row model to the
 * included bottom-row binding. setViewModel stores the model, raises the dirty flag and requests a
 * rebind. executeBindings takes and clears the flag, writes the content, summary, picture URL and
 * poster name, then hands bottomViewModel to the child and executes it. The media name view comes
 * through the id table and is wrapped in BottomLayout, while the other views come from binding
 * tags and the include. invalidateAll and hasPendingBindings also cover the child, so both refresh
 * together.
 */
package cn.com.elrotor.mobile.xhnnews.databinding;

import android.util.SparseIntArray;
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
import cn.com.elrotor.mobile.xhnnews.newslist.views.witnessview.WitnessViewModel;

/**
 * Binding of news_list_item_witness: the witness post's text, summary and picture, the media
 * (poster) name under it and the shared bottom row.
 */
public class NewsListItemWitnessBinding extends ViewDataBinding {
    /**
     * Seven slots, the same count that mapBindings receives.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 5 holds the view containing the bottom-row include; the included binding goes to
        // slot 6.
        sIncludes.setIncludes(5, new String[]{"news_list_item_common_bottom_view"},
                new int[]{6}, new int[]{R.layout.news_list_item_common_bottom_view});
        // witness_media_name is found by id and placed at slot 4.
        sViewsWithIds.put(R.id.witness_media_name, 4);
    }

    /**
     * The row under the picture: who posted it.
     */
    public static class BottomLayout {
        @NonNull
        public final TextView mediaName;

        BottomLayout(TextView mediaName) {
            this.mediaName = mediaName;
        }
    }

    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final ImageView pictureImage;
    @NonNull
    public final BottomLayout bottomLayout;
    @NonNull
    public final NewsListItemCommonBottomViewBinding bottomView;
    @Bindable
    protected WitnessViewModel mViewModel;
    /**
     * Starts true so the first pass writes the views.
     */
    private boolean dirty = true;

    public NewsListItemWitnessBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private NewsListItemWitnessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.contentText = (TextView) bindings[1];
        this.summaryText = (TextView) bindings[2];
        this.pictureImage = (ImageView) bindings[3];
        // Slot 4 came from the id table, and its view is not among those whose marker tag is
        // cleared below.
        this.bottomLayout = new BottomLayout((TextView) bindings[4]);
        this.bottomView = (NewsListItemCommonBottomViewBinding) bindings[6];
        // Registers the bottom row as this binding's child.
        setContainedBinding(this.bottomView);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[5]).setTag(null);
        this.contentText.setTag(null);
        this.summaryText.setTag(null);
        this.pictureImage.setTag(null);
        setRootTag(root);
        // Marks this item and the bottom row dirty and requests the first pass.
        invalidateAll();
    }

    public void setViewModel(@Nullable WitnessViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirty = true;
        }
        notifyPropertyChanged(BR.viewModel);
        // executeBindings then sees the flag and rewrites every view.
        super.requestRebind();
    }

    @Nullable
    public WitnessViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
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
        // Checks its own flag first; otherwise the item is pending only if the bottom row has
        // work.
        return bottomView.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            // A null passes the cast; an object of another type throws ClassCastException.
            setViewModel((WitnessViewModel) variable);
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
        synchronized (this) {
            // Read and cleared under one lock, so a model set during the writes below raises the
            // flag again for another pass.
            changed = dirty;
            dirty = false;
        }
        if (changed) {
            WitnessViewModel viewModel = mViewModel;
            // Guards the nested witness. A model whose witness is null still sets the content and
            // summary, but the picture URL and media name get null.
            boolean hasWitness = viewModel != null && viewModel.witness != null;
            TextViewBindingAdapter.setText(contentText, viewModel != null ? viewModel.spannableContent : null);
            CommonBindingAdapters.setOptionalText(summaryText, viewModel != null ? viewModel.summary : null);
            // hasWitness already proves viewModel is non-null, so viewModel.witness is
            // dereferenced only when it is present.
            CommonBindingAdapters.setImageUrl(pictureImage, hasWitness ? viewModel.witness.picture : null);
            TextViewBindingAdapter.setText(bottomLayout.mediaName, hasWitness ? viewModel.witness.username : null);
            // A null model passes null to the bottom row as well.
            bottomView.setViewModel(viewModel != null ? viewModel.bottomViewModel : null);
        }
        // Outside the if, so the bottom row's own pending work runs even when this item was
        // unchanged.
        executeBindingsOn(bottomView);
    }
}
