/*
 * Fills the local-leader list row from a LocalLeaderItemViewModel and switches between two layouts
 * inside the same row. One is an image layout (cardView with its thumbnail, plus titleText); the
 * other is a no-image layout (noImageTitleText plus noImageInfoText). Which one shows depends on
 * whether channelName is empty. setViewModel and invalidateAll only set bits in mDirtyFlags and
 * request a rebind; executeBindings then reads the model once, derives the visibilities and pushes
 * every value to its view. The time view receives the same hide-image flag, so its style can
 * follow the chosen layout.
 */
package cn.com.elrotor.mobile.xhnnews.databinding;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.com.elrotor.mobile.base.customview.BaseRouter;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;
import cn.com.elrotor.mobile.xhnnews.BR;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.newslist.views.localleaderitemview.LocalLeaderItemViewModel;

public class NewsListItemLocalLeaderBindingImpl extends NewsListItemLocalLeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 12 (the divider) is looked up by id rather than by tag, so it is the one view left
        // out of the tag resets in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_sub_line, 12);
    }

    public NewsListItemLocalLeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: 0 is the root container, 1 to 11 are the bound views, and 12 is the
        // divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private NewsListItemLocalLeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.commentText.setTag(null);
        this.readText.setTag(null);
        this.badgeImage.setTag(null);
        this.tagText.setTag(null);
        this.classNameText.setTag(null);
        this.container.setTag(null);
        this.cardView.setTag(null);
        this.thumbnailImage.setTag(null);
        this.titleText.setTag(null);
        this.noImageTitleText.setTag(null);
        this.timeText.setTag(null);
        this.noImageInfoText.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so both layouts get a visibility even before any model
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so the next pass refreshes every view.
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
        // Only BR.viewModel is accepted; any other id returns false and leaves the model
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((LocalLeaderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LocalLeaderItemViewModel ViewModel) {
        // Null is allowed; executeBindings then shows the image layout with empty values.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so later edits to the model's fields appear only
        // after another setViewModel or invalidateAll.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together under the lock means a model set during this pass
        // leaves a new bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LocalLeaderItemViewModel viewModel = mViewModel;
        String viewModelReadNumber = null;
        String viewModelCommentNumber = null;
        String viewModelTag = null;
        SpannableStringBuilder viewModelTitle = null;
        String viewModelImageUrl = null;
        boolean viewModelHideImage = false;
        String viewModelClassName = null;
        long viewModelGetRouterPublishTime = 0;
        int viewModelHideImageViewGONEViewVISIBLE = 0;
        int viewModelHideImageViewVISIBLEViewGONE = 0;
        boolean viewModelReadNumberNotEmpty = false;

        // With a null model every value keeps its default: hideImage stays false, so the image
        // layout shows with null text and a null image URL, and the time gets 0.
        if ((dirtyFlags & 0x3L) != 0) {
                BaseRouter viewModelGetRouter = null;

                // The pairing of fields to views follows these reads: time goes to classNameText,
                // source to commentText, columnName to tagText, channelName both to the thumbnail
                // URL and to the hide test, and author to readText and the badge test.
                if (viewModel != null) {
                    // read viewModel.time
                    viewModelClassName = viewModel.time;
                    // read viewModel.getRouter()
                    viewModelGetRouter = viewModel.getRouter();
                    // read viewModel.source
                    viewModelCommentNumber = viewModel.source;
                    // read viewModel.columnName
                    viewModelTag = viewModel.columnName;
                    // read viewModel.titleSpan
                    viewModelTitle = viewModel.titleSpan;
                    // read viewModel.channelName
                    viewModelImageUrl = viewModel.channelName;
                    // read TextUtils.isEmpty(viewModel.channelName)
                    viewModelHideImage = TextUtils.isEmpty(viewModel.channelName);
                    // read viewModel.author
                    viewModelReadNumber = viewModel.author;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelHideImage) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read viewModel.getRouter().publishTime
                viewModelGetRouterPublishTime = viewModelGetRouter != null ? viewModelGetRouter.publishTime : 0;
                // read viewModel.hideImage ? View.VISIBLE : View.GONE
                viewModelHideImageViewVISIBLEViewGONE = ((viewModelHideImage) ? (View.VISIBLE) : (View.GONE));
                // An empty or null author hides badgeImage, while readText still receives the
                // value through setOptionalText.
                boolean viewModelReadNumberEmpty = TextUtils.isEmpty(viewModelReadNumber);
            if((dirtyFlags & 0x3L) != 0) {
                if(!viewModelHideImage) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read !viewModel.hideImage ? View.VISIBLE : View.GONE
                viewModelHideImageViewGONEViewVISIBLE = ((!viewModelHideImage) ? (View.VISIBLE) : (View.GONE));
                // read !(TextUtils.isEmpty(viewModel.readNumber))
                viewModelReadNumberNotEmpty = !viewModelReadNumberEmpty;
        }

        // Example: a channelName of "" makes hideImage true, so cardView and titleText become GONE
        // while noImageTitleText and noImageInfoText become VISIBLE, and both titles still get
        // titleSpan; a non-empty channelName reverses all four visibilities.
        if ((dirtyFlags & 0x3L) != 0) {

            CommonBindingAdapters.setCommentNumber(this.commentText, viewModelCommentNumber);
            CommonBindingAdapters.setOptionalText(this.readText, viewModelReadNumber);
            CommonBindingAdapters.setVisible(this.badgeImage, viewModelReadNumberNotEmpty);
            CommonBindingAdapters.setOptionalText(this.tagText, viewModelTag);
            TextViewBindingAdapter.setText(this.classNameText, viewModelClassName);
            this.cardView.setVisibility(viewModelHideImageViewGONEViewVISIBLE);
            CommonBindingAdapters.setImageUrl(this.thumbnailImage, viewModelImageUrl);
            this.titleText.setVisibility(viewModelHideImageViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
            this.noImageTitleText.setVisibility(viewModelHideImageViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.noImageTitleText, viewModelTitle);
            // publishTime comes from the model's router, not from the model itself, and is 0 when
            // getRouter() returns null; hideImage is passed along so the adapter can style the
            // time for the chosen layout.
            CommonBindingAdapters.setPublishTimeWithStyle(this.timeText, viewModelGetRouterPublishTime, viewModelHideImage);
            this.noImageInfoText.setVisibility(viewModelHideImageViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): !viewModel.hideImage is false
        flag 3 (0x8L): !viewModel.hideImage is true
        flag 4 (0x10L): viewModel.hideImage is false
        flag 5 (0x20L): viewModel.hideImage is true
    flag mapping end*/
}
