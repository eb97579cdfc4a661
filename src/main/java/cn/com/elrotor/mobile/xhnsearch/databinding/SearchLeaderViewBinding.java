/*
 * Declares the leader card layout's code-reachable views, plus the bound LeaderViewModel. These
 * are the avatar ImageView and the name and position TextViews. The subclass passes the three
 * views in, in that order, and implements setViewModel; getViewModel returns the stored field.
 */
package cn.com.elrotor.mobile.xhnsearch.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.leaderview.LeaderViewModel;

/**
 * Binding for R.layout.search_leader_view: one final reference per view the code reaches.
 */
public abstract class SearchLeaderViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView positionText;

  @Bindable
  protected LeaderViewModel mViewModel;

  /**
   * Argument order matches the subclass's slot order: avatar at 1, name at 2, position at 3.
   */
  protected SearchLeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarImage, TextView nameText, TextView positionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.positionText = positionText;
  }

  public abstract void setViewModel(@Nullable LeaderViewModel viewModel);

  @Nullable
  public LeaderViewModel getViewModel() {
    return mViewModel;
  }
}
