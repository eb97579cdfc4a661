/*
 * Declares the bottom row shared by news list items. The constructor stores the seven views that a
 * concrete subclass finds, and setViewModel is left abstract for that subclass. The subclass keeps
 * the model in mViewModel, which getViewModel returns. The big-picture and witness item bindings
 * hold this type as their included child.
 */
package cn.com.elrotor.mobile.xhnnews.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;

/**
 * Holder for the shared bottom row of a news item (news_list_item_common_bottom_view): class
 * name, time, read icon and count, comments, tag and the badge container.
 */
public abstract class NewsListItemCommonBottomViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView commentText;
  @NonNull
  public final TextView readText;
  @NonNull
  public final ImageView iconImage;
  @NonNull
  public final TextView tagText;
  @NonNull
  public final TextView timeText;
  @NonNull
  public final LinearLayout badgeContainer;
  /**
   * Written by the subclass's setViewModel; null until a model is set.
   */
  @Bindable
  protected CommonBottomViewModel mViewModel;

  protected NewsListItemCommonBottomViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView commentText, TextView readText, ImageView iconImage, TextView tagText,
      TextView timeText, LinearLayout badgeContainer) {
    // The local field count is passed straight through, so the subclass decides how many
    // observable fields it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.commentText = commentText;
    this.readText = readText;
    this.iconImage = iconImage;
    this.tagText = tagText;
    this.timeText = timeText;
    this.badgeContainer = badgeContainer;
  }

  public abstract void setViewModel(@Nullable CommonBottomViewModel viewModel);

  @Nullable
  public CommonBottomViewModel getViewModel() {
    return mViewModel;
  }
}
