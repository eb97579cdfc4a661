/*
 * Gives code that fills the editor recommendation row typed fields for its views, so it needs no
 * id lookups; the class is abstract, so a subclass finds the views and passes them to the
 * constructor.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed holder for the editor recommendation row: its title label (an included view_title_label),
 * the horizontal list and the line under it.
 */
public abstract class ItemLeaderEditorBinding extends ViewDataBinding {
  @NonNull
  public final View listSubLine;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewTitleLabelBinding titleLabel;

  /**
   * Each view is stored once here, and the final fields never change after that.
   */
  protected ItemLeaderEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View listSubLine, RecyclerView recyclerView, ViewTitleLabelBinding titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listSubLine = listSubLine;
    this.recyclerView = recyclerView;
    this.titleLabel = titleLabel;
  }
}
