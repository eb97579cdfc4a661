/*
 * Declares the view handles and the NewsNormalViewModel slot for the normal news row, including a
 * nested NewsListItemCommonBottomViewBinding for the row's bottom strip. It also provides static
 * inflate and bind entry points for R.layout.news_list_item_normal. The nested binding is
 * registered with this binding as its container through setContainedBinding. The concrete class
 * forwards invalidation, pending checks, the lifecycle owner and rebind passes to that nested
 * binding.
 */
package cn.com.elrotor.mobile.xhnnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.newslist.views.newsnormal.NewsNormalViewModel;

public abstract class NewsListItemNormalBinding extends ViewDataBinding {

  @NonNull
  public final NewsListItemCommonBottomViewBinding commonBottomView;
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final CardView cardView;
  @NonNull
  public final ImageView coverImage;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final View subLine;
  @NonNull
  public final ImageView playButton;
  @Bindable
  protected NewsNormalViewModel mViewModel;

  /**
   * Parameter order differs from field order (subLine comes second); the subclass passes its slots
   * in this parameter order.
   */
  protected NewsListItemNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NewsListItemCommonBottomViewBinding commonBottomView, View subLine, LinearLayout container,
      CardView cardView, ImageView coverImage, TextView titleText, ImageView playButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonBottomView = commonBottomView;
    // Must come after the assignment above, because it registers the value just stored in the
    // field.
    setContainedBinding(this.commonBottomView);
    this.container = container;
    this.cardView = cardView;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.subLine = subLine;
    this.playButton = playButton;
  }

  public abstract void setViewModel(@Nullable NewsNormalViewModel viewModel);

  @Nullable
  public NewsNormalViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  @Deprecated
  public static NewsListItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<NewsListItemNormalBinding>inflateInternal(inflater, R.layout.news_list_item_normal, root, attachToRoot, component);
  }

  @NonNull
  public static NewsListItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsListItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewsListItemNormalBinding>inflateInternal(inflater, R.layout.news_list_item_normal, null, false, component);
  }

  @NonNull
  public static NewsListItemNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsListItemNormalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from news_list_item_normal.
    return (NewsListItemNormalBinding)bind(component, view, R.layout.news_list_item_normal);
  }

  public static NewsListItemNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
