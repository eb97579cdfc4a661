/*
 * Inflates the publish layout through data binding and holds the binding, so its views can be
 * reached later.
 */
package cn.com.elrotor.mobile.common.actionbar.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.databinding.ActionBarPublishBinding;

/**
 * The publish button of the action bar (its open and close icons).
 */
public class ActionBarPublish extends LinearLayout {
    ActionBarPublishBinding binding;

    public ActionBarPublish(Context context) {
        super(context);
        // The root is inflated detached, with this as parent only for layout params; addView below
        // attaches it exactly once.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.action_bar_publish, this, false);
        addView(binding.getRoot());
    }
}
