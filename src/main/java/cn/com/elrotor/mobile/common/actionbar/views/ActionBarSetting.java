/*
 * Inflates the settings layout through data binding and adds its root as the only child of this
 * layout.
 */
package cn.com.elrotor.mobile.common.actionbar.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.databinding.ActionBarSettingBinding;

/**
 * The settings icon of the action bar.
 */
public class ActionBarSetting extends LinearLayout {
    ActionBarSettingBinding binding;

    public ActionBarSetting(Context context) {
        super(context);
        // Inflated detached and then added by hand; inflating attached as well would give the root
        // two parents.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.action_bar_setting, this, false);
        addView(binding.getRoot());
    }
}
