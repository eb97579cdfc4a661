/*
 * Builds the header shown above a fragment from a FragmentHeaderViewModel. It holds an ActionBar
 * made from the model's ActionBarParams, an optional subscribe button with its shadow, and one of
 * several tab strips. The constructor runs setDataToView once; that call sets backgrounds,
 * visibility and heights, binds theme colours through ThemeManager, and last of all inserts the
 * ActionBar as newsActionBar's first child. setBackgroudAlpha later fades these same parts and
 * relies on the ActionBar staying at index 0, while the getters hand the tab views and the button
 * to callers.
 */
package cn.com.elrotor.mobile.common.actionbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseViewImpl;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.actionbar.views.ActionBar;
import cn.com.elrotor.mobile.common.basicdata.theme.ThemeManager;
import cn.com.elrotor.mobile.common.databinding.HeaderviewForFragmentBinding;
import cn.com.elrotor.mobile.common.views.smarttablayout.MySmartTabLayout;

import com.angcyo.tablayout.DslTabLayout;

import java.util.ArrayList;
import java.util.List;

public class FragmentHeaderView extends BaseViewImpl<HeaderviewForFragmentBinding, FragmentHeaderViewModel> {
    private ActionBar actionBar = null;

    /**
     * The model is applied straight away, so the header is fully built once construction returns.
     * The context must be a LifecycleOwner, because applyTheme casts it to one.
     */
    public FragmentHeaderView(Context context, FragmentHeaderViewModel cellViewModel) {
        super(context, false);
        setDataToView(cellViewModel);
    }

    /**
     * Walks the tree depth first, placing each child before its own descendants and leaving out
     * the starting view. For a group A holding B (which holds C) and D, the result is [B, C, D]. A
     * view that is not a ViewGroup yields an empty list.
     */
    private List<View> getDescendantViews(View view) {
        List<View> descendantViews = new ArrayList<>();
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childView = viewGroup.getChildAt(i);
                descendantViews.add(childView);
                descendantViews.addAll(getDescendantViews(childView));
            }
        }

        return descendantViews;
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.headerview_for_fragment;
    }

    @Override
    public void onRootClick(View view) {

    }

    /**
     * Searches only inside newsActionBar. After setDataToView that also holds the ActionBar, so
     * items built by the ActionBar can be found here. Returns null when no view there has the id.
     */
    public View findHeaderView(int sourceId) {
        return dataBinding.newsActionBar.findViewById(sourceId);
    }

    /**
     * The steps run in a fixed order: the ActionBar must exist before backgrounds and theme are
     * applied to it, and it is attached to newsActionBar only at the very end.
     */
    @Override
    public void setDataToView(FragmentHeaderViewModel cellViewModel) {

        /**
         * 1. 根据cellViewModel中的ActionBar.ActionBarParams初始化actionBar；
         */
        actionBar = new ActionBar(getContext(), cellViewModel.actionBarParams);

        /**
         * 2. 如果使用主题或tab类型为FragmentTabHost/RecyclerView，设置topLayout或actionBar的背景
         */
        ActionBar.ActionBarParams params = cellViewModel.actionBarParams;
        if (params.withTheme || cellViewModel.tabLayoutType == FragmentHeaderViewModel.TabLayoutType.FragmentTabHost
                || cellViewModel.tabLayoutType == FragmentHeaderViewModel.TabLayoutType.RecyclerView) {
            // With the head background, the image goes on topLayout behind both the action bar and
            // the tabs. Otherwise only the ActionBar gets params.backgroundResId, whose default is
            // that same head image.
            if (cellViewModel.useHeadBackground) {
                dataBinding.topLayout.setBackgroundResource(R.mipmap.app_news_head_bg);
                // 非sIsXinhunan时更换订阅按钮图标
                if(!BaseApplication.sIsXinhunan) {
                    dataBinding.btnDingyue.setImageResource(R.mipmap.icon_plus_dongan);
                }
            } else {
                actionBar.setBackgroundResource(params.backgroundResId);
            }
        }

        /**
         * 3. 根据cellViewModel判断是否隐藏订阅按钮及其阴影
         */
        if (!cellViewModel.showDingyueButton) {
            hideHeaderViews();
        }

        /**
         * 4. 根据cellViewModel判断是否隐藏订阅按钮的阴影
         */
        if (!cellViewModel.showDingyueShadow) {
            dataBinding.dingyueTablayoutShadow.setVisibility(View.GONE);
        }

        /**
         * 5. 根据cellViewModel的TabLayoutType枚举类型判断，使用哪种tabLayout
         */
        switch (cellViewModel.tabLayoutType) {
            // Only None hides the whole indicator container. The other cases keep it and choose
            // which single tab view inside it is visible.
            case None:
                // 没有tabLayout；
                dataBinding.fragmentIndicaorLayout.setVisibility(View.GONE);
                break;
            case RecyclerView:
                dataBinding.fragmentIndicaorTabLayout.setVisibility(View.GONE);
                dataBinding.tabLayoutRecyclerView.setVisibility(VISIBLE);
                dataBinding.dslTabLayoutCloud.setVisibility(View.GONE);
                break;
            case FragmentTabHost:
                dataBinding.fragmentIndicaorTabLayout.setVisibility(View.VISIBLE);

                dataBinding.tabLayoutRecyclerView.setVisibility(View.GONE);
                dataBinding.dslTabLayoutCloud.setVisibility(View.GONE);
                break;
            case DSLFragmentTabHost:
                dataBinding.dslTabLayoutCloud.setVisibility(View.VISIBLE);

                dataBinding.fragmentIndicaorTabLayout.setVisibility(View.GONE);
                dataBinding.tabLayoutRecyclerView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Heights follow the indicator's final visibility. When it is visible, the indicator gets
        // newsTabHeight and topLayout gets topBarHeight. With None, topLayout gets
        // topBarWithoutNewsTabHeight, the same height ActionBar forces on itself in onMeasure.
        if (dataBinding.fragmentIndicaorLayout.getVisibility() == View.VISIBLE) {
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) dataBinding.fragmentIndicaorLayout.getLayoutParams();
            params1.height = BaseApplication.newsTabHeight;
            dataBinding.topLayout.getLayoutParams().height = BaseApplication.topBarHeight;
        } else {
            dataBinding.topLayout.getLayoutParams().height = BaseApplication.topBarWithoutNewsTabHeight;
        }
        /**
         * 6. 根据cellViewModel判断是否显示底部阴影
         */
        if (cellViewModel.showBottomShadow) {
            dataBinding.bottomShadow.setVisibility(View.VISIBLE);
        }

        /**
         * 7. 应用主题
         */
        applyTheme(cellViewModel);

        // Inserted at index 0 so that setBackgroudAlpha finds it as newsActionBar's first child.
        dataBinding.newsActionBar.addView(actionBar, 0);
    }

    private void hideHeaderViews() {
        dataBinding.btnDingyue.setVisibility(View.GONE);
        dataBinding.dingyueTablayoutShadow.setVisibility(View.GONE);
        ((ViewGroup.MarginLayoutParams) dataBinding.fragmentIndicaorTabLayout.getLayoutParams())
                .setMarginEnd(0);
        // The margin was changed on the existing layout params object, so a new layout pass is
        // requested for it to take effect.
        dataBinding.fragmentIndicaorTabLayout.requestLayout();
    }

    /**
     * Without tabs, only the ActionBar is themed. With tabs, topLayout is themed, and the
     * ActionBar is themed too unless the head background is in use. The button and its shadow are
     * always bound, even after step 3 has hidden them.
     */
    private void applyTheme(FragmentHeaderViewModel cellViewModel) {
        if (cellViewModel.tabLayoutType == FragmentHeaderViewModel.TabLayoutType.None) {
            ThemeManager.getInstance()
                    .bindActionBarWithoutTabBackground((LifecycleOwner) getContext(), actionBar);
        } else {
            ThemeManager.getInstance()
                    .bindTopLayoutBackground((LifecycleOwner) getContext(), dataBinding.topLayout);
            if (!cellViewModel.useHeadBackground) {
                ThemeManager.getInstance()
                        .bindActionBarBackground((LifecycleOwner) getContext(), actionBar);
            }
        }
        ThemeManager.getInstance()
                .bindDingyueButton((LifecycleOwner) getContext(), dataBinding.btnDingyue);
        ThemeManager.getInstance()
                .bindDingyueShadow((LifecycleOwner) getContext(), dataBinding.dingyueTablayoutShadow);
    }

    /**
     * alpha runs from 0 to 255. Drawables take it directly, while view alpha takes alpha / 255f,
     * so 128 gives about 0.5. mutate() is called so the change does not spread to other drawables
     * that share the same resource state.
     */
    public void setBackgroudAlpha(int alpha) {
        if(getBackground()!=null) {
            getBackground().mutate().setAlpha(alpha);
        }
        if (dataBinding.topLayout != null && dataBinding.topLayout.getBackground() != null) {
            dataBinding.topLayout.getBackground().setAlpha(alpha);
            dataBinding.topLayout.getBackground().mutate().setAlpha(alpha);
        }
        if (dataBinding.newsActionBar.getChildAt(0) != null) {
            if (dataBinding.newsActionBar.getChildAt(0).getBackground() != null) {
                // Child 0 can be cast to ActionBar because setDataToView inserts the ActionBar at
                // index 0.
                ActionBar actionBar = (ActionBar) dataBinding.newsActionBar.getChildAt(0);
                actionBar.setBackgroundAlpha(alpha);
                dataBinding.newsActionBar.getChildAt(0).getBackground().mutate().setAlpha(alpha);
            }
            if (dataBinding.newsActionBar.findViewById(R.id.news_top_title_vf) != null) {
                dataBinding.newsActionBar.findViewById(R.id.news_top_title_vf).setAlpha(alpha / 255f);
            }
        }
        if (dataBinding.tabLayoutRecyclerView != null) {
            dataBinding.tabLayoutRecyclerView.setAlpha(alpha / 255f);
        }
    }
    private void setViewTreeAlpha(View view, int alpha){
        List<View> views = getDescendantViews(view);
        for (int i = 0; i < views.size(); i++) {
            View childView = views.get(i);
            childView.setAlpha(alpha);
            childView.getBackground().setAlpha(alpha);
            childView.getBackground().mutate().setAlpha(alpha);
        }
    }

    public ImageView getBtnDingyue() {
        return dataBinding.btnDingyue;
    }

    public MySmartTabLayout getTablayout() {
        return dataBinding.fragmentIndicaorTabLayout;
    }

    public RecyclerView getRecyclerView() {
        return dataBinding.tabLayoutRecyclerView;
    }

    public DslTabLayout getDslTabLayout() {
        return dataBinding.dslTabLayoutCloud;
    }

    /**
     * Looked up by id inside newsActionBar; returns null when no view there has that id.
     */
    public View getSmartLayout() {
        return dataBinding.newsActionBar.findViewById(R.id.mSmartTabLayoutCloud);
    }


}
