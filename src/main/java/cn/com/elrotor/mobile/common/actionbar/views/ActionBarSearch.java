/*
 * A search button: it inflates its layout, may swap in another icon, and sends every tap on the
 * whole view to the search page through ARouter.
 */
package cn.com.elrotor.mobile.common.actionbar.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.databinding.ActionBarSearchBinding;
import cn.com.elrotor.mobile.common.router.xhnnews.NewsRouter;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The search button of the action bar: opens the search page.
 */
public class ActionBarSearch extends LinearLayout implements View.OnClickListener {
    ActionBarSearchBinding binding;

    public ActionBarSearch(Context context) {
        // Default form: themed, and iconId 0, so the layout's own search icon stays.
        this(context, true, 0);
    }

    /**
     * iconId, when not 0, replaces the search icon.
     */
    public ActionBarSearch(Context context, boolean withTheme, int iconId) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.action_bar_search, this, false);
        // For example, passing a drawable id replaces the image; 0 skips this and keeps the
        // inflated icon.
        if (iconId != 0) {
            binding.headSearchImg.setImageResource(iconId);
        }
        // The listener is set on this outer layout rather than on the icon, so the whole view is
        // the tap target.
        setOnClickListener(this);
        addView(binding.getRoot());
    }

    @Override
    public void onClick(View v) {
        // Goes to NewsRouter.XHNSEARCH_SEARCH_V2 with no extras; which view was tapped makes no
        // difference.
        ARouter.getInstance().build(NewsRouter.XHNSEARCH_SEARCH_V2).navigation();
    }
}
