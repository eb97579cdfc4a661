/*
 * Binds a ListcardViewModel to the card-list item views. Its type field decides which blocks are
 * visible, subtitle and iconUrl fill a text view and an image, and the title LiveData feeds two
 * text views. Setting the view model, invalidating, or a title change each sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and
 * rewrites only the views whose inputs are marked dirty. The title LiveData is observed through
 * local field slot 0, so its changes return through onFieldChange.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;

import com.evnedor.wxhn.newslist.BR;
import com.evnedor.wxhn.newslist.newslistfragment.views.listcard.ListcardViewModel;

public class NewsListItemCardlistBindingImpl extends NewsListItemCardlistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views found by resource id rather than by binding tag, each paired with its index in the
        // bindings array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.listcard_title, 8);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.location, 9);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.more_arrow, 10);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.viewflipper, 11);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    // bit 0: title value, bit 1: view model, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public NewsListItemCardlistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array. Indices 0 to 7 are the eight views whose tags the
        // private constructor clears, and 8 to 11 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private NewsListItemCardlistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; slot 0 is the title LiveData registered
        // in executeBindings. The casts must follow the parameter order of the base constructor.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[7]
                , (ImageView) bindings[10]
                , (LinearLayout) bindings[2]
                , (ViewFlipper) bindings[11]
        );
        // Once the views are held in fields, the tags that let mapBindings find them are cleared.
        this.arrowIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.rightLayout.setTag(null);
        this.bottomLayout.setTag(null);
        setRootTag(root);
        // Marks a full rebind so the first binding pass writes every view, using null-model
        // defaults if no view model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Flag 4 alone passes both the 6 and the 7 masks in
            // executeBindings, so every view is rewritten.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending work, including the -1 start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the listcardViewModel id is accepted; any other id returns false, telling the
        // caller the variable does not belong to this layout.
        if (BR.listcardViewModel == variableId) {
            setViewModel((ListcardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ListcardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Flag 2 marks a new view model and makes both the type-dependent block and the title
            // block rerun.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.listcardViewModel);
        // This only schedules executeBindings; the views are not touched within this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the title LiveData. No other slot exists, since the base was given a local
            // field count of 1.
            case 0:
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(MutableLiveData<String> Title, int fieldId) {
        // Only a whole-object change marks the title dirty; any other field id is ignored and
        // reported as unhandled.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and reset under the lock, so changes that arrive while binding
            // runs set new bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model every read below keeps its default. Type 0 hides all type-dependent
        // views, icon url and subtitle stay null, and the empty title hides mboundView3.
        ListcardViewModel viewModel = this.viewModel;
        java.lang.String viewModelTitleGetValue = null;
        java.lang.String viewModelSubtitle = null;
        java.lang.String viewModelIconUrl = null;
        int viewModelTitleGetValueEmpty1 = 0;
        int viewModelType = 0;
        int viewModelType28Visibility = 0;
        boolean viewModelType28 = false;
        int viewModelType32Visibility = 0;
        boolean viewModelType32 = false;
        boolean viewModelType28OrType32 = false;
        int viewModelType28OrType32Visibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        boolean viewModelTitleGetValueEmpty = false;

        // Mask 7 covers title (1), view model (2) and full rebind (4). A title-only change (flags
        // 1) skips the 6-masked blocks, so type, icon and subtitle are neither reread nor
        // reapplied.
        if ((dirtyFlags & 7L) != 0) {


            if ((dirtyFlags & 6L) != 0) {

                    // Example: type 28 shows bottomLayout and rightLayout and hides mboundView4 to
                    // 6. Type 32 shows mboundView4 to 6 and rightLayout and hides bottomLayout.
                    // Any other value hides all of them.
                    if (viewModel != null) {
                        // read viewModel.type
                        viewModelType = viewModel.type;
                        // read viewModel.iconUrl
                        viewModelIconUrl = viewModel.iconUrl;
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.subtitle;
                    }


                    // read viewModel.type == 28
                    viewModelType28 = (viewModelType) == (28);


                    // read viewModel.type == 32
                    viewModelType32 = (viewModelType) == (32);
                if((dirtyFlags & 6L) != 0) {
                    if(viewModelType28) {
                            dirtyFlags |= 16L;
                    }
                    else {
                            dirtyFlags |= 8L;
                    }
                }
                if((dirtyFlags & 6L) != 0) {
                    if(viewModelType32) {
                            dirtyFlags |= 64L;
                            dirtyFlags |= 4096L;
                    }
                    else {
                            dirtyFlags |= 32L;
                            dirtyFlags |= 2048L;
                    }
                }


                    // read viewModelType28 ? View.VISIBLE : View.GONE
                    viewModelType28Visibility = ((viewModelType28) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    // read viewModelType32 ? View.VISIBLE : View.GONE
                    viewModelType32Visibility = ((viewModelType32) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.title;
            }
            // Points local slot 0 at the current title LiveData, so a new model's title is
            // observed and its changes come back through onFieldChange with id 0.
            updateLiveDataRegistration(0, viewModelTitle);


            // A null LiveData or a null value leaves the text null, which isEmpty treats as empty,
            // so mboundView3 becomes GONE.
            if (viewModelTitle != null) {
                // read viewModel.title.getValue()
                viewModelTitleGetValue = viewModelTitle.getValue();
            }


            // read TextUtils.isEmpty(viewModel.title.getValue())
            viewModelTitleGetValueEmpty = android.text.TextUtils.isEmpty(viewModelTitleGetValue);
            if((dirtyFlags & 7L) != 0) {
                if(viewModelTitleGetValueEmpty) {
                        dirtyFlags |= 256L;
                }
                else {
                        dirtyFlags |= 128L;
                }
            }


            // read TextUtils.isEmpty(viewModel.title.getValue()) ? View.GONE : View.VISIBLE
            viewModelTitleGetValueEmpty1 = ((viewModelTitleGetValueEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // rightLayout is shown for either type 28 or type 32, combining the two tests computed
        // above.
        if ((dirtyFlags & 6L) != 0) {
            // read viewModel.type == 28 || viewModel.type == 32
            viewModelType28OrType32 = viewModelType28 || viewModelType32;
            if(viewModelType28OrType32) {
                    dirtyFlags |= 1024L;
            }
            else {
                    dirtyFlags |= 512L;
            }
            viewModelType28OrType32Visibility = ((viewModelType28OrType32) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // All type-dependent views are written together here, and only when the view model changed
        // or a full rebind was requested.
        if ((dirtyFlags & 6L) != 0) {
            CommonBindingAdapters.loadImage(this.arrowIcon, viewModelIconUrl);
            this.mboundView4.setVisibility(viewModelType32Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelSubtitle);
            this.mboundView5.setVisibility(viewModelType32Visibility);
            this.mboundView6.setVisibility(viewModelType32Visibility);
            this.rightLayout.setVisibility(viewModelType28OrType32Visibility);
            this.bottomLayout.setVisibility(viewModelType28Visibility);
        }
        if ((dirtyFlags & 7L) != 0) {
            // mboundView3 and mboundView6 both show the title. mboundView3 hides itself when the
            // title is empty, while mboundView6's visibility follows type 32 only.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTitleGetValue);
            this.mboundView3.setVisibility(viewModelTitleGetValueEmpty1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelTitleGetValue);
        }
    }
}
