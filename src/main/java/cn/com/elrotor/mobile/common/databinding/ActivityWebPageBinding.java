package cn.com.elrotor.mobile.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for the web page screen: its title bar and the container the web view goes into.
 */
public abstract class ActivityWebPageBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final FrameLayout webviewContainer;

  protected ActivityWebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout titleLayout, FrameLayout webviewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.webviewContainer = webviewContainer;
  }
}
