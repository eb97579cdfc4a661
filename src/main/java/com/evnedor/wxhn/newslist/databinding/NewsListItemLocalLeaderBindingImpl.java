/*
 * Binds a LocalLeaderItemViewModel and the app-wide text size offset in
 * BaseApplication.sTextSizeProgress to the views of one list item. setViewModel and LiveData
 * changes only set bits in mDirtyFlags and request a rebind. executeBindings later copies those
 * bits and recomputes just the affected group. The view model group sets texts, images, tag
 * styling and visibilities based on isTextOnly, the tag and the subtitle. The text size group sets
 * the size of timeView and tagView. The flags are shared between the setters, the change callbacks
 * and the binding pass, so each read or write of them happens under the object's lock.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseRouter;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;
import cn.com.elrotor.mobile.common.views.GradientDrawableUtil;

import com.evnedor.wxhn.newslist.BR;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.newslistfragment.views.localleaderitemview.LocalLeaderItemViewModel;

import java.util.List;

public class NewsListItemLocalLeaderBindingImpl extends NewsListItemLocalLeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViews = null;
    // views
    @NonNull
    private final android.view.View mboundView1;

    /**
     * mapBindings walks the inflated tree and fills a 14-slot array indexed by the binding tags in
     * the layout. With no includes and no extra id map, only tagged views get a slot.
     */
    public NewsListItemLocalLeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViews));
    }
    private NewsListItemLocalLeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot is reserved, and slot 0 of it later holds the text size
        // LiveData. Each cast must match the view type at that tag index, and bindings[0] is the
        // root view.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing the tags removes the binding markers that mapBindings read, so the views keep
        // no leftover tags.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.avatarView.setTag(null);
        this.nameView.setTag(null);
        this.positionView.setTag(null);
        this.contentLayout.setTag(null);
        // Slot 1 has no field in the base class and is kept here, because its visibility depends
        // on whether the tag is empty.
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.cardView.setTag(null);
        this.arrowView.setTag(null);
        this.timeView.setTag(null);
        this.tagView.setTag(null);
        this.sourceView.setTag(null);
        this.countView.setTag(null);
        this.extraView.setTag(null);
        // setRootTag marks the root with this binding so a later bind on the same view finds it.
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any earlier bits with the full-rebind bit
                // 0x4. Both the 0x5 and 0x6 masks in executeBindings include that bit, so every
                // view is set on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one that comes only from a LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here, and any other id returns false so the caller
        // can tell it was not applied. Passing another type for viewModel fails the cast with
        // ClassCastException.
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
        // The field is written and the bit set before requestRebind, so the scheduled pass reads
        // the new model. A null model is accepted: the next pass clears the texts and falls back
        // to the layout that is not text-only.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is always BaseApplication.sTextSizeProgress; its LiveData changes arrive
                // as _all and mark it dirty.
                return onChangeTextSizeProgress((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTextSizeProgress(androidx.lifecycle.MutableLiveData<java.lang.Float> TextSizeProgress, int fieldId) {
        // Only whole-value changes (BR._all) count here. Returning true lets the base class
        // request a rebind, while false ignores the event.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step. A change that arrives during this
            // pass therefore sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LocalLeaderItemViewModel viewModel = mViewModel;
        float timeViewTextSize = 0.0F;
        BaseRouter viewModelRouter = null;
        String viewModelTagColor = null;
        float tagViewTextSize;
        if ((dirtyFlags & 0x5L) != 0) {
            LiveData sTextSizeProgress = BaseApplication.sTextSizeProgress;
            // Registering slot 0 on each text-size pass keeps the binding observing the current
            // LiveData object. LiveData observation only takes effect once a lifecycle owner is
            // set.
            updateLiveDataRegistration(0, sTextSizeProgress);
            // safeUnbox turns a missing value into 0f, so with no LiveData or no value the size is
            // just the dimension.
            float textSizeProgress = ViewDataBinding.safeUnbox(sTextSizeProgress != null ? (Float) sTextSizeProgress.getValue() : null);
            Resources resources = this.timeView.getResources();
            int titleListSize = R.dimen.title_list_size;
            // Example: a dimension of 30px plus a progress of 4 gives 34px, and tagView gets the
            // same sum.
            timeViewTextSize = resources.getDimension(titleListSize) + textSizeProgress;
            tagViewTextSize = this.tagView.getResources().getDimension(titleListSize) + textSizeProgress;
        } else {
            tagViewTextSize = 0.0F;
        }
        // Mask 0x6 is the view model bit or the full-rebind bit.
        long viewModelDirty = dirtyFlags & 0x6L;
        String viewModelName;
        String viewModelImageUrl;
        boolean subtitleVisible;
        boolean viewModelIsTextOnly;
        int notTextOnlyVisibility;
        String viewModelSubtitle;
        int tagEmptyVisibility;
        String viewModelPosition;
        int textOnlyVisibility;
        String viewModelTag;
        long publishTime;
        List<String> viewModelTagColors;
        SpannableStringBuilder viewModelTitle;
        int tagVisibility;
        String viewModelLabel;
        if (viewModelDirty != 0) {
            // A null model leaves every value null and isTextOnly false. The next steps then hide
            // the text-only views and show the card.
            if (viewModel != null) {
                viewModelRouter = viewModel.getRouter();
                viewModelTitle = viewModel.title;
                viewModelTagColor = viewModel.tagColor;
                viewModelIsTextOnly = viewModel.isTextOnly;
                viewModelPosition = viewModel.position;
                viewModelTag = viewModel.tag;
                viewModelTagColors = viewModel.tagColors;
                viewModelName = viewModel.name;
                viewModelLabel = viewModel.label;
                viewModelImageUrl = viewModel.imageUrl;
                viewModelSubtitle = viewModel.subtitle;
            } else {
                viewModelSubtitle = null;
                viewModelImageUrl = null;
                viewModelTagColors = null;
                viewModelPosition = null;
                viewModelTagColor = null;
                viewModelName = null;
                viewModelLabel = null;
                viewModelTitle = null;
                viewModelTag = null;
                viewModelIsTextOnly = false;
            }
            if (viewModelDirty != 0) {
                dirtyFlags |= viewModelIsTextOnly ? 0x100L : 0x80L;
            }
            // publishTime falls back to 0 when the model has no router.
            publishTime = viewModelRouter != null ? viewModelRouter.publishTime : 0L;
            // Example: isTextOnly true makes tagView and extraView VISIBLE and cardView and
            // timeView GONE, and false gives the reverse.
            textOnlyVisibility = viewModelIsTextOnly ? View.VISIBLE : View.GONE;
            boolean notTextOnly = !viewModelIsTextOnly;
            // TextUtils.isEmpty treats null and the empty string alike. A null tag therefore hides
            // sourceView and shows mboundView1.
            boolean tagEmpty = TextUtils.isEmpty(viewModelTag);
            boolean subtitleEmpty = TextUtils.isEmpty(viewModelSubtitle);
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= notTextOnly ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= tagEmpty ? 0x10L : 0x8L;
            }
            notTextOnlyVisibility = notTextOnly ? View.VISIBLE : View.GONE;
            tagEmptyVisibility = tagEmpty ? View.VISIBLE : View.GONE;
            boolean hasTag = !tagEmpty;
            // A non-empty subtitle is what makes avatarView visible further down.
            subtitleVisible = !subtitleEmpty;
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= hasTag ? 0x400L : 0x200L;
            }
            tagVisibility = hasTag ? View.VISIBLE : View.GONE;
        } else {
            // This branch runs only when neither 0x2 nor 0x4 is set. The view updates below are
            // then skipped, so these defaults are not applied.
            viewModelTitle = null;
            viewModelTagColors = null;
            viewModelPosition = null;
            viewModelImageUrl = null;
            viewModelLabel = null;
            viewModelTag = null;
            tagEmptyVisibility = 0;
            notTextOnlyVisibility = 0;
            textOnlyVisibility = 0;
            tagVisibility = 0;
            subtitleVisible = false;
            publishTime = 0L;
            viewModelIsTextOnly = false;
            viewModelName = null;
            viewModelSubtitle = null;
        }

        if((dirtyFlags & 0x6L) != 0) {
            // View updates use the same mask as the computation above. timeView and tagView both
            // get the title text, and isTextOnly decides which of the two is shown.
            CommonBindingAdapters.setLabelText(this.titleView, viewModelName);
            CommonBindingAdapters.setOptionalText(this.subtitleView, viewModelSubtitle);
            CommonBindingAdapters.setImageVisible(this.avatarView, subtitleVisible);
            CommonBindingAdapters.setOptionalText(this.nameView, viewModelLabel);
            TextViewBindingAdapter.setText(this.positionView, viewModelPosition);
            this.mboundView1.setVisibility(tagEmptyVisibility);
            this.cardView.setVisibility(notTextOnlyVisibility);
            CommonBindingAdapters.loadImage(this.arrowView, viewModelImageUrl);
            TextViewBindingAdapter.setText(this.timeView, viewModelTitle);
            this.timeView.setVisibility(notTextOnlyVisibility);
            TextViewBindingAdapter.setText(this.tagView, viewModelTitle);
            this.tagView.setVisibility(textOnlyVisibility);
            this.sourceView.setVisibility(tagVisibility);
            // applyTagStyle receives the tag text together with its single colour and its colour
            // list. sourceView's visibility is set on the line just before.
            GradientDrawableUtil.applyTagStyle(this.sourceView, viewModelTag, viewModelTagColor, viewModelTagColors);
            // countView gets the publish time along with isTextOnly.
            CommonBindingAdapters.setPublishTime(this.countView, publishTime, viewModelIsTextOnly);
            this.extraView.setVisibility(textOnlyVisibility);
        }
        // Sizes are set only for a text-size or full-rebind pass, so a model change alone keeps
        // the current sizes.
        if((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setTextSize(this.timeView, timeViewTextSize);
            TextViewBindingAdapter.setTextSize(this.tagView, tagViewTextSize);
        }
    }
    // dirty flag: 0x1 text size progress, 0x2 view model, 0x4 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
