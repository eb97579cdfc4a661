/*
 * Declares every view of an inquiry result item that code reaches: title, content, an image row
 * with three image frames and images, a check-state label and a time label. The generated subclass
 * passes them in slot order and binds only title and content. The rest are public so item-view
 * code can set them directly.
 */
package cn.com.elrotor.mobile.xhnsearch.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnsearch.search.zhengwuitemview.ZWItemViewModel;

/**
 * Binding for R.layout.wz_list_item_base_for_search: one final reference per view the code reaches.
 */
public abstract class WzListItemBaseForSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final LinearLayout imageRow;

  @NonNull
  public final FrameLayout imageLayout1;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final FrameLayout imageLayout2;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final FrameLayout imageLayout3;

  @NonNull
  public final ImageView ivImage3;

  @NonNull
  public final TextView tvCheckState;

  @NonNull
  public final TextView tvTimeType;

  @Bindable
  protected ZWItemViewModel mViewModel;

  /**
   * Parameters run in slot order 1 to 11, matching the casts in the subclass constructor.
   */
  protected WzListItemBaseForSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, TextView contentView, LinearLayout imageRow, FrameLayout imageLayout1, ImageView ivImage1, FrameLayout imageLayout2, ImageView ivImage2, FrameLayout imageLayout3, ImageView ivImage3, TextView tvCheckState, TextView tvTimeType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.contentView = contentView;
    this.imageRow = imageRow;
    this.imageLayout1 = imageLayout1;
    this.ivImage1 = ivImage1;
    this.imageLayout2 = imageLayout2;
    this.ivImage2 = ivImage2;
    this.imageLayout3 = imageLayout3;
    this.ivImage3 = ivImage3;
    this.tvCheckState = tvCheckState;
    this.tvTimeType = tvTimeType;
  }

  public abstract void setViewModel(@Nullable ZWItemViewModel viewModel);

  @Nullable
  public ZWItemViewModel getViewModel() {
    return mViewModel;
  }
}
