/*
 * Inflates the logo layout through data binding and adds its root as the only child of this
 * layout.
 */
package cn.com.elrotor.mobile.common.actionbar.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.databinding.ActionBarImageLogoBinding;

/**
 * The app's logo in the action bar.
 */
public class ActionBarImageLogo extends LinearLayout {
    ActionBarImageLogoBinding binding;

    public ActionBarImageLogo(Context context) {
        super(context);
        // attachToParent is false, so the root comes back unattached; the next line adds it, and
        // adding a root that is already attached would throw.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.action_bar_image_logo, this, false);
        addView(binding.getRoot());
    }
}
