/*
 * Wraps the tab strip layout so the action bar can place it like any other item; the strip inside
 * is found by its id.
 */
package cn.com.elrotor.mobile.common.actionbar.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.databinding.ActionBarSmartlayoutBinding;

/**
 * A tab strip inside the action bar (R.id.mSmartTabLayoutCloud), which the page binds to its
 * pager.
 */
public class ActionBarSmartLayout extends LinearLayout {
    ActionBarSmartlayoutBinding binding;

    public ActionBarSmartLayout(Context context) {
        super(context);
        // The inflated root is added as the only child, so the strip's id is found under this
        // view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.action_bar_smartlayout, this, false);
        addView(binding.getRoot());
    }
}
