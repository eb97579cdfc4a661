/*
 * Declares the icon and title handles and the TitleLabelViewModel slot for the title-label row. It
 * also provides static inflate and bind entry points for R.layout.news_list_item_title_label. A
 * concrete subclass supplies setViewModel, and getViewModel returns whatever mViewModel holds,
 * which is null until it is assigned.
 */
package cn.com.elrotor.mobile.xhnnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.newslist.views.titlelableview.TitleLabelViewModel;

public abstract class NewsListItemTitleLabelBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconImage;
  @NonNull
  public final TextView titleText;
  @Bindable
  protected TitleLabelViewModel mViewModel;

  /**
   * Views arrive from the subclass in this parameter order, icon first and title second.
   */
  protected NewsListItemTitleLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable TitleLabelViewModel viewModel);

  @Nullable
  public TitleLabelViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The deprecated overloads accept an untyped component; the others use DataBindingUtil's default
   * component.
   */
  @NonNull
  @Deprecated
  public static NewsListItemTitleLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsListItemTitleLabelBinding>inflateInternal(inflater, R.layout.news_list_item_title_label, root, attachToRoot, component);
  }

  @NonNull
  public static NewsListItemTitleLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsListItemTitleLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row is inflated without a parent and is not attached, so the caller must add the
    // returned root view itself.
    return ViewDataBinding.<NewsListItemTitleLabelBinding>inflateInternal(inflater, R.layout.news_list_item_title_label, null, false, component);
  }

  @NonNull
  public static NewsListItemTitleLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsListItemTitleLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from news_list_item_title_label.
    return (NewsListItemTitleLabelBinding)bind(component, view, R.layout.news_list_item_title_label);
  }

  public static NewsListItemTitleLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
