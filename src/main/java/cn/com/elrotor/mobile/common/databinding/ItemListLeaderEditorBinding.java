/*
 * Gives the list leader-editor layout a typed binding: its title row, title text, "get more" row,
 * update-data text and UltraViewPager are exposed as final view fields. The static inflate and
 * bind methods either create the item_list_leader_editor layout or attach to one already inflated,
 * and each returns the result cast to this type. Overloads without a component argument pass
 * DataBindingUtil's default component on to the deprecated overloads that take one. The
 * constructor only stores the views handed to it by a concrete subclass.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.R;

import com.tmall.ultraviewpager.UltraViewPager;

public abstract class ItemListLeaderEditorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout getMore;

  @NonNull
  public final LinearLayout titleLabelLayout;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final TextView updateData;

  @NonNull
  public final UltraViewPager viewPager;

  /**
   * Views arrive by position, so a subclass must pass them in this exact order; several parameter
   * names differ from the fields they fill, for example getMore2 goes into getMore and
   * llTitleLabel into titleLabelLayout.
   */
  protected ItemListLeaderEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout getMore2, LinearLayout llTitleLabel, TextView tvLabelTitle, TextView updateDataId2,
      UltraViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getMore = getMore2;
    this.titleLabelLayout = llTitleLabel;
    this.labelTitle = tvLabelTitle;
    this.updateData = updateDataId2;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ItemListLeaderEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds at call time, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListLeaderEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_list_leader_editor into the given parent, attaching it only when attachToRoot
    // is true; the cast relies on that layout being mapped to this binding type.
    return (ItemListLeaderEditorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_list_leader_editor, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListLeaderEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListLeaderEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout parameters that need a parent are not applied and the
    // view is left detached.
    return (ItemListLeaderEditorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_list_leader_editor, null, false, component);
  }

  public static ItemListLeaderEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListLeaderEditorBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from item_list_leader_editor instead of inflating a
    // new one.
    return (ItemListLeaderEditorBinding)bind(component, view, R.layout.item_list_leader_editor);
  }
}
