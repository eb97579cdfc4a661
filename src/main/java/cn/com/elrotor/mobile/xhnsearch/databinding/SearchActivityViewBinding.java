/*
 * Declares the views of the activity result layout that code can reach, plus the bound
 * ActivityViewModel. These are three TextViews for title, time and place, the status ImageView and
 * the moreView TextView. The concrete subclass fills these fields through the constructor and
 * implements setViewModel; getViewModel only returns the stored field.
 */
package cn.com.elrotor.mobile.xhnsearch.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.activityview.ActivityViewModel;

/**
 * Binding for R.layout.search_activity_view: one final reference per view the code reaches.
 */
public abstract class SearchActivityViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView placeText;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView moreView;

  /**
   * Written only by the subclass's setViewModel, and may be null.
   */
  @Bindable
  protected ActivityViewModel mViewModel;

  protected SearchActivityViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView timeText, TextView placeText, ImageView statusImage, TextView moreView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.timeText = timeText;
    this.placeText = placeText;
    this.statusImage = statusImage;
    this.moreView = moreView;
  }

  public abstract void setViewModel(@Nullable ActivityViewModel viewModel);

  @Nullable
  public ActivityViewModel getViewModel() {
    return mViewModel;
  }
}
