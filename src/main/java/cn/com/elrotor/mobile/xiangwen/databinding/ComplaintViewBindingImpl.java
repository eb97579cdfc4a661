/*
 * Pushes the fields of a ComplaintViewModel into the complaint_view layout. setViewModel stores
 * the model, sets dirty bit 0x1 and requests a rebind. executeBindings later takes and clears the
 * flags under the lock and writes every view in one pass. Bit 0x2 is the invalidate-all bit set by
 * the constructor, so the first pass writes the whole layout even with no model. Most parts are
 * shown or hidden by whether their source string is empty. Higher bits are set only on a local
 * copy during the pass, and of those only 0x200000 is read back.
 */
package cn.com.elrotor.mobile.xiangwen.databinding;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;
import cn.com.elrotor.mobile.common.views.GradientDrawableUtil;
import cn.com.elrotor.mobile.xiangwen.BR;
import cn.com.elrotor.mobile.xiangwen.common.complaintview.ComplaintViewModel;

import java.util.List;

public class ComplaintViewBindingImpl extends ComplaintViewBinding {

  /**
   * Both are null, so mapBindings is given no included layouts and no id-only views to resolve.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  /**
   * These are views written by executeBindings but not exposed publicly. The number in each name
   * is its index in the bindings array filled by mapBindings.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.ImageView mboundView10;
  @NonNull
  private final androidx.cardview.widget.CardView mboundView11;
  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView mboundView13;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView14;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView15;
  @NonNull
  private final android.widget.FrameLayout mboundView16;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView18;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView19;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView2;
  @NonNull
  private final android.widget.LinearLayout mboundView20;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView3;
  @NonNull
  private final android.widget.LinearLayout mboundView4;
  @NonNull
  private final androidx.cardview.widget.CardView mboundView7;
  @NonNull
  private final android.widget.ImageView mboundView8;
  @NonNull
  private final androidx.cardview.widget.CardView mboundView9;

  /**
   * Starts at -1, every bit set, so hasPendingBindings is true before the constructor's
   * invalidateAll narrows it to 0x2. Every read and write happens under the lock on this.
   */
  private long mDirtyFlags = -1L;
  public ComplaintViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 21 is the number of tagged views in the layout. mapBindings returns an array of that size,
    // indexed 0 to 20.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private ComplaintViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Indices 5, 12, 6 and 17 become the parent's public fields. localFieldCount is 0 because the
    // model's fields are read plainly, not observed.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[5]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[17]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView10 = (android.widget.ImageView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (androidx.cardview.widget.CardView) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView13 = (androidx.appcompat.widget.AppCompatImageView) bindings[13];
    this.mboundView13.setTag(null);
    this.mboundView14 = (androidx.appcompat.widget.AppCompatTextView) bindings[14];
    this.mboundView14.setTag(null);
    this.mboundView15 = (androidx.appcompat.widget.AppCompatTextView) bindings[15];
    this.mboundView15.setTag(null);
    this.mboundView16 = (android.widget.FrameLayout) bindings[16];
    this.mboundView16.setTag(null);
    this.mboundView18 = (androidx.appcompat.widget.AppCompatTextView) bindings[18];
    this.mboundView18.setTag(null);
    this.mboundView19 = (androidx.appcompat.widget.AppCompatTextView) bindings[19];
    this.mboundView19.setTag(null);
    this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView20 = (android.widget.LinearLayout) bindings[20];
    this.mboundView20.setTag(null);
    this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView7 = (androidx.cardview.widget.CardView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.ImageView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (androidx.cardview.widget.CardView) bindings[9];
    this.mboundView9.setTag(null);
    this.cardView.setTag(null);
    this.avatarImage.setTag(null);
    this.logoImage.setTag(null);
    this.titleText.setTag(null);
    // Records this binding on the root view, so a later bind of the same view can find it.
    setRootTag(root);
    // Must come after every view field is assigned, because the rebind it requests runs
    // executeBindings, which dereferences them all.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns instead of OR-ing: 0x2 alone already makes every 0x3 test in executeBindings true,
      // so any other pending bits add nothing.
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
    // viewModel is the only variable this layout accepts. A value of the wrong type throws
    // ClassCastException from the cast. Any other id returns false and changes nothing.
    if (BR.viewModel == variableId) {
      setViewModel((cn.com.elrotor.mobile.xiangwen.common.complaintview.ComplaintViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable cn.com.elrotor.mobile.xiangwen.common.complaintview.ComplaintViewModel ViewModel) {
    // The field is written outside the lock; only the flag update is synchronized.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding first, then schedules executeBindings instead of writing
    // views now.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, since no observable fields are registered (localFieldCount is 0), so no field
    // change can mark the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Taking and clearing the flags in one locked step means a setViewModel arriving during the
      // pass sets 0x1 again and gets its own later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once so every view in this pass comes from the same model, even if setViewModel runs
    // meanwhile.
    ComplaintViewModel viewModel = mViewModel;
    SpannableStringBuilder viewModelContent = null;
    // Nonzero when the model changed (0x1) or everything was invalidated (0x2).
    long viewModelDirty = dirtyFlags & 0x3L;
    String viewModelFooterRightText;
    String viewModelSecondImageUrl;
    String viewModelIconText;
    SpannableStringBuilder viewModelSubject;
    String viewModelInfoText;
    boolean avatarImageUrlEmpty;
    int extraVisibility;
    boolean logoImageUrlEmpty;
    String viewModelTitle;
    String viewModelFooterLeftText;
    int titleVisibility;
    int logoVisibility;
    String viewModelFirstImageUrl;
    String viewModelTitleColor;
    List<String> viewModelTitleGradientColors;
    int indicatorVisibility;
    int iconTextVisibility;
    int avatarVisibility;
    String viewModelLogoImageUrl;
    int contentVisibility;
    int secondImageVisibility;
    String viewModelAvatarImageUrl;
    int firstImageVisibility;
    if (viewModelDirty != 0) {
      boolean viewModelShowIndicator;
      boolean viewModelShowExtra;
      // A null model makes every string and URL null and both flags false. That hides each part
      // whose visibility depends on them and clears the texts.
      if (viewModel != null) {
        viewModelLogoImageUrl = viewModel.logoImageUrl;
        viewModelFooterRightText = viewModel.footerRightText;
        viewModelTitleColor = viewModel.titleColor;
        viewModelAvatarImageUrl = viewModel.avatarImageUrl;
        viewModelSecondImageUrl = viewModel.secondImageUrl;
        viewModelTitleGradientColors = viewModel.titleGradientColors;
        viewModelContent = viewModel.content;
        viewModelTitle = viewModel.title;
        viewModelInfoText = viewModel.infoText;
        viewModelSubject = viewModel.subject;
        viewModelFirstImageUrl = viewModel.firstImageUrl;
        viewModelShowExtra = viewModel.showExtra;
        viewModelShowIndicator = viewModel.showIndicator;
        viewModelFooterLeftText = viewModel.footerLeftText;
        viewModelIconText = viewModel.iconText;
      } else {
        viewModelLogoImageUrl = null;
        viewModelIconText = null;
        viewModelInfoText = null;
        viewModelFirstImageUrl = null;
        viewModelFooterRightText = null;
        viewModelTitleColor = null;
        viewModelTitleGradientColors = null;
        viewModelSubject = null;
        viewModelAvatarImageUrl = null;
        viewModelSecondImageUrl = null;
        viewModelTitle = null;
        viewModelFooterLeftText = null;
        viewModelShowExtra = false;
        viewModelShowIndicator = false;
      }
      // These OR-ins record on the local copy which branch each condition took. Only 0x200000 is
      // consulted later, at the image-row decision.
      if (viewModelDirty != 0) {
        dirtyFlags |= viewModelShowExtra ? 0x20000L : 0x10000L;
      }
      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= viewModelShowIndicator ? 0x80000L : 0x40000L;
      }
      // TextUtils.isEmpty treats null and zero length alike, so a missing URL and an empty one
      // both hide their view.
      logoImageUrlEmpty = TextUtils.isEmpty(viewModelLogoImageUrl);
      avatarImageUrlEmpty = TextUtils.isEmpty(viewModelAvatarImageUrl);
      boolean secondImageUrlEmpty = TextUtils.isEmpty(viewModelSecondImageUrl);
      boolean contentEmpty = TextUtils.isEmpty(viewModelContent);
      boolean titleEmpty = TextUtils.isEmpty(viewModelTitle);
      boolean firstImageUrlEmpty = TextUtils.isEmpty(viewModelFirstImageUrl);
      extraVisibility = viewModelShowExtra ? View.VISIBLE : View.GONE;
      indicatorVisibility = viewModelShowIndicator ? View.VISIBLE : View.GONE;
      boolean iconTextEmpty = TextUtils.isEmpty(viewModelIconText);
      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= logoImageUrlEmpty ? 0x8000L : 0x4000L;
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (avatarImageUrlEmpty) {
          // 0x200000 marks an empty avatar URL. Only with this bit set does the image-row check
          // below look at the logo URL.
          dirtyFlags = dirtyFlags | 0x20L | 0x200000L;
        } else {
          dirtyFlags = dirtyFlags | 0x10L | 0x100000L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= secondImageUrlEmpty ? 0x800000L : 0x400000L;
      }
      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= contentEmpty ? 0x800L : 0x400L;
      }
      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= firstImageUrlEmpty ? 0x2000L : 0x1000L;
      }
      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= iconTextEmpty ? 0x200L : 0x100L;
      }
      // A null logo URL gives GONE for cardView. Any non-empty string gives VISIBLE, whether or
      // not the image later loads.
      logoVisibility = logoImageUrlEmpty ? View.GONE : View.VISIBLE;
      avatarVisibility = avatarImageUrlEmpty ? View.GONE : View.VISIBLE;
      secondImageVisibility = secondImageUrlEmpty ? View.GONE : View.VISIBLE;
      contentVisibility = contentEmpty ? View.GONE : View.VISIBLE;
      boolean titleNotEmpty = !titleEmpty;
      firstImageVisibility = firstImageUrlEmpty ? View.GONE : View.VISIBLE;
      iconTextVisibility = iconTextEmpty ? View.GONE : View.VISIBLE;
      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= titleNotEmpty ? 0x80L : 0x40L;
      }
      titleVisibility = titleNotEmpty ? View.VISIBLE : View.GONE;
    } else {
      viewModelContent = null;
      viewModelIconText = null;
      viewModelInfoText = null;
      viewModelFooterRightText = null;
      viewModelSubject = null;
      viewModelSecondImageUrl = null;
      viewModelFooterLeftText = null;
      viewModelTitle = null;
      viewModelTitleColor = null;
      viewModelTitleGradientColors = null;
      viewModelLogoImageUrl = null;
      viewModelAvatarImageUrl = null;
      viewModelFirstImageUrl = null;
      // This branch runs only when neither 0x1 nor 0x2 is set. The view writes below are then
      // skipped, so these zeros are never applied.
      extraVisibility = 0;
      avatarVisibility = 0;
      indicatorVisibility = 0;
      iconTextVisibility = 0;
      firstImageVisibility = 0;
      contentVisibility = 0;
      logoImageUrlEmpty = false;
      avatarImageUrlEmpty = false;
      secondImageVisibility = 0;
      titleVisibility = 0;
      logoVisibility = 0;
    }
    // the image row is shown only with a logo image and without an avatar image
    boolean showImageRow;
    // Worked case: with a null avatar URL, 0x200000 is set, so showImageRow is true exactly when a
    // logo URL is present. With an avatar URL the bit is clear, and showImageRow starts false.
    if ((dirtyFlags & 0x200000L) != 0) {
      showImageRow = !logoImageUrlEmpty;
    } else {
      showImageRow = false;
    }
    long imageRowDirty = dirtyFlags & 0x3L;
    int imageRowVisibility;
    if (imageRowDirty != 0) {
      // A non-empty avatar URL forces the row hidden regardless of the logo.
      if (!avatarImageUrlEmpty) {
        showImageRow = false;
      }
      if (imageRowDirty != 0) {
        dirtyFlags |= showImageRow ? 0x8L : 0x4L;
      }
      // With both logo and avatar set, cardView shows the logo but the row at index 4 is GONE.
      // With a logo only, both are VISIBLE.
      imageRowVisibility = showImageRow ? View.VISIBLE : View.GONE;
    } else {
      imageRowVisibility = 0;
    }
    // All writes share the same 0x3 test, so one dirty bit refreshes every view at once.
    if ((dirtyFlags & 0x3L) != 0) {
      // indicatorVisibility drives both the image at index 1 and the frame at index 16.
      this.mboundView1.setVisibility(indicatorVisibility);
      CommonBindingAdapters.loadImage(this.mboundView10, viewModelSecondImageUrl);
      this.mboundView11.setVisibility(avatarVisibility);
      this.mboundView13.setVisibility(iconTextVisibility);
      TextViewBindingAdapter.setText(this.mboundView14, viewModelIconText);
      TextViewBindingAdapter.setText(this.mboundView15, viewModelInfoText);
      this.mboundView16.setVisibility(indicatorVisibility);
      TextViewBindingAdapter.setText(this.mboundView18, viewModelFooterLeftText);
      // Unlike its neighbours, this view calls setText directly. TextViewBindingAdapter.setText
      // skips unchanged text, whereas this view is rewritten on every pass.
      this.mboundView19.setText(viewModelFooterRightText);
      TextViewBindingAdapter.setText(this.mboundView2, viewModelSubject);
      this.mboundView20.setVisibility(extraVisibility);
      TextViewBindingAdapter.setText(this.mboundView3, viewModelContent);
      this.mboundView3.setVisibility(contentVisibility);
      this.mboundView4.setVisibility(imageRowVisibility);
      this.mboundView7.setVisibility(firstImageVisibility);
      CommonBindingAdapters.loadImage(this.mboundView8, viewModelFirstImageUrl);
      this.mboundView9.setVisibility(secondImageVisibility);
      this.cardView.setVisibility(logoVisibility);
      // The avatar goes through displayImage while the other images use loadImage. Each helper
      // receives the raw URL, null included.
      CommonBindingAdapters.displayImage(this.avatarImage, viewModelAvatarImageUrl);
      CommonBindingAdapters.loadImage(this.logoImage, viewModelLogoImageUrl);
      this.titleText.setVisibility(titleVisibility);
      // Title text, its color and its gradient colors all go to one helper that styles titleText's
      // background. No other call in this method sets titleText's text.
      GradientDrawableUtil.setGradientBackground(this.titleText, viewModelTitle, viewModelTitleColor, viewModelTitleGradientColors);
    }
  }
}
