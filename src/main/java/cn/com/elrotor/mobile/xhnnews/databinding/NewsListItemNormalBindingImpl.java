/*
 * Fills the normal news row from a NewsNormalViewModel and drives the nested bottom-strip binding.
 * Its own pass sets the cover image and the title, then hands the model's bottomModel to the
 * nested binding. It then runs that binding through executeBindingsOn, so the bottom strip is
 * updated in the same pass as the row. Invalidation, pending checks and the lifecycle owner are
 * all passed down to the nested binding, and a whole-object change reported by it sets a bit here.
 */
package cn.com.elrotor.mobile.xhnnews.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;
import cn.com.elrotor.mobile.xhnnews.BR;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.newslist.views.newsnormal.NewsNormalViewModel;

public class NewsListItemNormalBindingImpl extends NewsListItemNormalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 2 is a LinearLayout holding one include of news_list_item_common_bottom_view, whose
        // binding lands in slot 4; slots 5 to 7 are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
            2, new String[] {"news_list_item_common_bottom_view"},
            new int[] {4},
            new int[] {R.layout.news_list_item_common_bottom_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.news_list_normal_cardview, 5);
        sViewsWithIds.put(R.id.news_list_normal_video_play, 6);
        sViewsWithIds.put(R.id.list_sub_line, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView2;

    public NewsListItemNormalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 root container, 1 cover, 2 include holder, 3 title, 4 nested binding, 5
        // cardView, 6 play button, 7 sub-line.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NewsListItemNormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed field 0 for the nested binding, matching case
        // 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (cn.com.elrotor.mobile.xhnnews.databinding.NewsListItemCommonBottomViewBinding) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            );
        this.container.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.coverImage.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x4 bit, which lies inside the 0x6 mask, then invalidates the
                // nested binding too, so both refresh fully.
                mDirtyFlags = 0x4L;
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
        // Also reports pending when the nested binding still has work, even if this binding's own
        // bits are clear.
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x6 mask, so the next pass re-reads the model; a null model
            // is allowed and passes a null bottomModel down.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the nested binding on the same lifecycle owner as this one.
        commonBottomView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommonBottomView((cn.com.elrotor.mobile.xhnnews.databinding.NewsListItemCommonBottomViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonBottomView(cn.com.elrotor.mobile.xhnnews.databinding.NewsListItemCommonBottomViewBinding CommonBottomView, int fieldId) {
        // Only a whole-object change (BR._all) counts. Bit 0x1 lies outside the 0x6 mask, so it
        // makes this binding pending without a re-read of the model; the nested binding applies
        // its own changes through executeBindingsOn.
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
        // Copying and clearing under the lock keeps a model set during this pass from being lost,
        // because it leaves a new bit for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonBottomViewModel viewModelCommonBottomViewModel = null;
        NewsNormalViewModel viewModel = mViewModel;
        SpannableStringBuilder viewModelTitle = null;
        String viewModelImageUrl = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // The extraTag value read here is later used as the cover image URL.
                if (viewModel != null) {
                    // read viewModel.bottomModel
                    viewModelCommonBottomViewModel = viewModel.bottomModel;
                    // read viewModel.titleSpan
                    viewModelTitle = viewModel.titleSpan;
                    // read viewModel.extraTag
                    viewModelImageUrl = viewModel.extraTag;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Passing the model down marks the nested binding dirty; the executeBindingsOn call
            // below runs its pass.
            this.commonBottomView.setViewModel(viewModelCommonBottomViewModel);
            CommonBindingAdapters.setImageUrl(this.coverImage, viewModelImageUrl);
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        // Runs on every pass, even when no bit in 0x6 was set, so the nested binding applies any
        // pending changes in this same pass.
        executeBindingsOn(commonBottomView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commonBottomView
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
