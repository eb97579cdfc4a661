/*
 * Shows the city selection item of the action bar by inflating its layout and adding it as this
 * view's only child.
 */
package cn.com.elrotor.mobile.common.actionbar.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.databinding.ActionBarCitySelectBinding;

public class ActionBarCitySelect extends LinearLayout implements View.OnClickListener {
    View.OnClickListener clickListener;

    ActionBarCitySelectBinding binding;

    public ActionBarCitySelect(Context context) {
        super(context);
        initView();
    }

    /**
     * Shared by all three constructors. The binding is inflated unattached and then added, so the
     * inflated root sits inside this LinearLayout.
     */
    private void initView() {
        binding = DataBindingUtil.inflate(
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.action_bar_city_select,
                this,
                false);
        addView(binding.getRoot());
    }

    public ActionBarCitySelect(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ActionBarCitySelect(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    @Override
    public void onClick(View v) {
    }
}
