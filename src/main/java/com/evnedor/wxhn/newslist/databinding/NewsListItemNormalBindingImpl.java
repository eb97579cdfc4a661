/*
 * Binds a NewsNormalViewModel, the shared BaseApplication.sTextSizeProgress value and an included
 * bottom-view binding to one news list item. Setters and change callbacks set bits in mDirtyFlags
 * under the lock and request a rebind. executeBindings copies and clears the bits, then recomputes
 * the view-model group: tag, left or right picture, type-based extras and live state. It also
 * recomputes the title text size group and finally runs the included binding's own pass. The
 * included binding is attached at construction and kept in step for invalidation, pending checks
 * and lifecycle owner, so both rebind together.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;
import cn.com.elrotor.mobile.common.views.GradientDrawableUtil;

import com.evnedor.wxhn.newslist.BR;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.newslistfragment.views.newsnormal.NewsNormalViewModel;

import java.util.List;

public class NewsListItemNormalBindingImpl extends NewsListItemNormalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViews;
    // views
    @NonNull
    private final android.view.View mboundView1;
    static {
        // The layout has 20 slots. Slot 14 (layoutRight) holds the include of
        // news_list_item_common_bottom_view, whose binding lands in slot 16.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(14, 
            new String[] {"news_list_item_common_bottom_view"},
            new int[] {16},
            new int[] {com.evnedor.wxhn.newslist.R.layout.news_list_item_common_bottom_view});
        // Views that have ids but no binding tags get fixed slots 15, 17, 18 and 19, so they can
        // still be exposed as fields.
        sViews = new android.util.SparseIntArray();
        sViews.put(com.evnedor.wxhn.newslist.R.id.list_sub_line, 15);
        sViews.put(com.evnedor.wxhn.newslist.R.id.news_list_normal_video_play, 17);
        sViews.put(com.evnedor.wxhn.newslist.R.id.news_list_normal_video_play_r, 18);
        sViews.put(com.evnedor.wxhn.newslist.R.id.related_list_line, 19);
    }
    // dirty flag: 0x1 text size progress, 0x2 bottom view, 0x4 view model, 0x8 full rebind
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout layoutLeft;
    @NonNull
    private final android.widget.TextView textLeft;
    @NonNull
    private final android.widget.LinearLayout layoutRight;
    @NonNull
    private final android.widget.LinearLayout layoutFooter;
    @NonNull
    private final android.widget.TextView textFooter;

    public NewsListItemNormalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViews));
    }
    private NewsListItemNormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved. onFieldChange handles slot 0 as the text size
        // LiveData and slot 1 as the included binding.
        super(bindingComponent, root, 2
            , (com.evnedor.wxhn.newslist.databinding.NewsListItemCommonBottomViewBinding) bindings[16]
            , (android.view.View) bindings[15]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (cn.com.elrotor.mobile.common.views.livestateview.LiveStateView) bindings[7]
            , (cn.com.elrotor.mobile.common.views.livestateview.LiveStateView) bindings[13]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[2]
            );
        // setContainedBinding makes the included binding hand its rebind requests up to this
        // binding, so both rebind in one pass.
        setContainedBinding(this.commonBottomView);
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.layoutLeft = (android.widget.LinearLayout) bindings[11];
        this.layoutLeft.setTag(null);
        this.textLeft = (android.widget.TextView) bindings[12];
        this.textLeft.setTag(null);
        this.layoutRight = (android.widget.LinearLayout) bindings[14];
        this.layoutRight.setTag(null);
        this.layoutFooter = (android.widget.LinearLayout) bindings[5];
        this.layoutFooter.setTag(null);
        this.textFooter = (android.widget.TextView) bindings[6];
        this.textFooter.setTag(null);
        this.cardLeft.setTag(null);
        this.cardRight.setTag(null);
        this.imageLeft.setTag(null);
        this.imageRight.setTag(null);
        this.titleText.setTag(null);
        this.liveStateLeft.setTag(null);
        this.liveStateRight.setTag(null);
        this.sourceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in both the 0x9 and 0xc masks, so the next pass sets every view. The
                // included binding is invalidated too, because its flags are kept separately.
                mDirtyFlags = 0x8L;
        }
        commonBottomView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (commonBottomView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((NewsNormalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NewsNormalViewModel ViewModel) {
        // A null model is accepted. The next pass then clears the texts and images and hands null
        // to the bottom view as well.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner to observe its own LiveData.
        commonBottomView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTextSizeProgress((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 1 :
                return onChangeCommonBottomView((com.evnedor.wxhn.newslist.databinding.NewsListItemCommonBottomViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTextSizeProgress(androidx.lifecycle.MutableLiveData<java.lang.Float> TextSizeProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommonBottomView(com.evnedor.wxhn.newslist.databinding.NewsListItemCommonBottomViewBinding CommonBottomView, int fieldId) {
        // Only the included binding's txtSizeProgress property sets bit 0x2. Returning true lets
        // the base class request a rebind, and during that pass executeBindingsOn refreshes the
        // included views.
        if (fieldId == BR.txtSizeProgress) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float titleTextSize = 0.0F;
        NewsNormalViewModel viewModel = this.viewModel;
        String viewModelPicUrl = null;
        // Mask 0x9 is the text-size bit or the full-rebind bit. Example: a progress of 2 plus a
        // 32px dimension sizes titleText at 34px.
        if ((dirtyFlags & 0x9L) != 0) {
            LiveData sTextSizeProgress = BaseApplication.sTextSizeProgress;
            updateLiveDataRegistration(0, sTextSizeProgress);
            titleTextSize = ViewDataBinding.safeUnbox(sTextSizeProgress != null ? (Float) sTextSizeProgress.getValue() : null)
                    + this.titleText.getResources().getDimension(R.dimen.title_list_size);
        }
        // Mask 0xc is the view-model bit or the full-rebind bit.
        long viewModelDirty = dirtyFlags & 0xcL;
        CommonBottomViewModel viewModelBottomViewModel;
        SpannableStringBuilder viewModelTitle;
        String viewModelTagColor;
        boolean viewModelIsLeftPic;
        List<String> viewModelTagColors;
        String viewModelExtraText;
        boolean isRightPic;
        boolean isLiveType;
        int tagVisibility;
        int extraVisibility;
        int tagEmptyVisibility;
        String viewModelTag;
        if (viewModelDirty != 0) {
            int viewModelType;
            // A null model yields type 0 and isLeftPic false. The right-picture path is then
            // chosen and each type-based view is hidden.
            if (viewModel != null) {
                viewModelExtraText = viewModel.extraText;
                viewModelBottomViewModel = viewModel.bottomViewModel;
                viewModelTitle = viewModel.title;
                viewModelTagColor = viewModel.tagColor;
                viewModelTag = viewModel.tag;
                viewModelIsLeftPic = viewModel.isLeftPic;
                viewModelTagColors = viewModel.tagColors;
                viewModelPicUrl = viewModel.picUrl;
                viewModelType = viewModel.type;
            } else {
                viewModelExtraText = null;
                viewModelPicUrl = null;
                viewModelTagColor = null;
                viewModelBottomViewModel = null;
                viewModelTitle = null;
                viewModelTagColors = null;
                viewModelTag = null;
                viewModelType = 0;
                viewModelIsLeftPic = false;
            }
            if (viewModelDirty != 0) {
                // Bit 0x80 records a left picture and 0x800 below records a right one. Exactly one
                // of them is set whenever this block runs, and the 0x880 check further down relies
                // on that.
                dirtyFlags |= viewModelIsLeftPic ? 0x80L : 0x40L;
            }
            boolean tagEmpty = TextUtils.isEmpty(viewModelTag);
            isRightPic = !viewModelIsLeftPic;
            // Only type 14 shows the extra text views and only type 10 turns on live state; any
            // other type gets neither.
            boolean isType14 = viewModelType == 14;
            isLiveType = viewModelType == 10;
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= tagEmpty ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= isRightPic ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= isType14 ? 0x2000L : 0x1000L;
            }
            // An empty or null tag shows mboundView1 and hides sourceText, and a non-empty tag
            // does the opposite.
            tagEmptyVisibility = tagEmpty ? View.VISIBLE : View.GONE;
            boolean hasTag = !tagEmpty;
            extraVisibility = isType14 ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= hasTag ? 0x200L : 0x100L;
            }
            tagVisibility = hasTag ? View.VISIBLE : View.GONE;
        } else {
            viewModelExtraText = null;
            viewModelTag = null;
            viewModelTagColor = null;
            viewModelBottomViewModel = null;
            viewModelTitle = null;
            viewModelTagColors = null;
            isLiveType = false;
            tagEmptyVisibility = 0;
            viewModelIsLeftPic = false;
            extraVisibility = 0;
            tagVisibility = 0;
            isRightPic = false;
        }
        // a null picture URL counts as present, as in the layout expression
        boolean hasPic;
        // Example: isLeftPic true with picUrl "a.jpg" gives hasPic true, so only cardLeft is
        // shown. An empty picUrl hides both cards.
        if ((dirtyFlags & 0x880L) != 0) {
            hasPic = !(viewModelPicUrl != null ? viewModelPicUrl.isEmpty() : false);
        } else {
            hasPic = false;
        }
        long bindingDirty = dirtyFlags & 0xcL;
        boolean showLeftCard;
        boolean showRightCard;
        if (bindingDirty != 0) {
            showLeftCard = viewModelIsLeftPic ? hasPic : false;
            showRightCard = isRightPic ? hasPic : false;
        } else {
            showRightCard = false;
            showLeftCard = false;
        }
        if (bindingDirty != 0) {
            // The bottom model is handed to the included binding here, and executeBindingsOn binds
            // it at the end of this same pass.
            this.commonBottomView.setViewModel(viewModelBottomViewModel);
            this.mboundView1.setVisibility(tagEmptyVisibility);
            this.layoutLeft.setVisibility(extraVisibility);
            TextViewBindingAdapter.setText(this.textLeft, viewModelExtraText);
            this.layoutFooter.setVisibility(extraVisibility);
            TextViewBindingAdapter.setText(this.textFooter, viewModelExtraText);
            CommonBindingAdapters.setCardVisible(this.cardLeft, showLeftCard);
            CommonBindingAdapters.setCardVisible(this.cardRight, showRightCard);
            // Both images load the same URL. Which one is seen depends on the card visibilities
            // set just above.
            CommonBindingAdapters.loadImage(this.imageLeft, viewModelPicUrl);
            CommonBindingAdapters.loadImage(this.imageRight, viewModelPicUrl);
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
            CommonBindingAdapters.setLiveState(this.liveStateLeft, isLiveType);
            CommonBindingAdapters.setLiveState(this.liveStateRight, isLiveType);
            this.sourceText.setVisibility(tagVisibility);
            GradientDrawableUtil.applyTagStyle(this.sourceText, viewModelTag, viewModelTagColor, viewModelTagColors);
        }
        // The size is touched only on a text-size change or a full rebind, so a model change keeps
        // the current size.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setTextSize(this.titleText, titleTextSize);
        }
        // Runs the included binding's pending work on every pass, after its view model was handed
        // over above.
        executeBindingsOn(commonBottomView);
    }
}
