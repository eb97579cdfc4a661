/*
 * Declares the views and the view-model field of the tag header row and leaves the binding work to
 * ZhuantiExpandableParentItemBindingImpl. The subclass passes the two TextViews in through the
 * constructor. bind attaches a binding to a row view that is already inflated.
 */
package cn.com.elrotor.mobile.xhnnews.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.db.tables.Zhuanti_tag;
import cn.com.elrotor.mobile.xhnnews.R;

/**
 * Holder for a special-topic tag header row (zhuanti_expandable_parent_item): the tag's title and
 * subtitle.
 */
public abstract class ZhuantiExpandableParentItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  @Bindable
  protected Zhuanti_tag mViewModel;

  protected ZhuantiExpandableParentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(@Nullable Zhuanti_tag viewModel);

  @Nullable
  public Zhuanti_tag getViewModel() {
    return mViewModel;
  }

  public static ZhuantiExpandableParentItemBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from zhuanti_expandable_parent_item; the default
    // component is used because the caller passes none.
    return (ZhuantiExpandableParentItemBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.zhuanti_expandable_parent_item);
  }
}
