/*
 * Abstract binding for the place list screen: it keeps the title bar and the FrameLayout that
 * holds the list content as final fields, which the generated subclass fills once from its binding
 * array.
 */
package com.evnedor.wxhn.gaodemap.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the places list screen: the title bar and the container of the list.
 */
public abstract class ActivityPoiListBinding extends ViewDataBinding {
    public final FrameLayout contentFl;

    public final LinearLayout titleBar;

    protected ActivityPoiListBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout contentFl,
                                     LinearLayout titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFl = contentFl;
        this.titleBar = titleBar;
    }
}
