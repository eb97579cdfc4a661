/*
 * Shows a themed newspaper icon in the action bar and opens the newspaper route through ARouter
 * when tapped.
 */
package cn.com.elrotor.mobile.common.actionbar.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.basicdata.theme.ThemeManager;
import cn.com.elrotor.mobile.common.databinding.ActionBarNewspaperBinding;

import com.alibaba.android.arouter.launcher.ARouter;

public class ActionBarNewspager extends LinearLayout implements View.OnClickListener {
    ActionBarNewspaperBinding binding;

    public ActionBarNewspager(Context context) {
        super(context);
        initView();
    }

    /**
     * Every constructor ends here. The icon is bound to the theme with the context as its
     * LifecycleOwner, so the context must implement that interface. The click listener is set on
     * this whole item rather than on the inner icon.
     */
    private void initView() {
        binding = DataBindingUtil.inflate(
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.action_bar_newspaper,
                this,
                false);
        ThemeManager.getInstance()
                .bindNewspaperIcon((LifecycleOwner) getContext(), binding.paperImg);
        setOnClickListener(this);
        addView(binding.getRoot());
    }

    @Override
    public void onClick(View v) {
        // Navigation goes by the route path alone, with no extras attached.
        ARouter.getInstance().build("/newspaper/").navigation();
    }

    public ActionBarNewspager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ActionBarNewspager(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
