/*
 * Shows and hides tip views keyed by TipsType inside a TipsContainer next to the target. Showing
 * may restructure the view tree by inserting a container; hiding never does. Each container holds
 * at most one view per type.
 */
package cn.com.elrotor.mobile.base.tips;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 在目标视图上显示、隐藏提示：提示视图放在目标所在的TipsContainer里，盖住目标；
 * 目标本身是TipsContainer时直接放在它里面，没有容器时先用一个TipsContainer替换目标、再把目标放进去。
 */
public class TipsUtils {

    /**
     * 显示type对应的提示，已显示时复用
     *
     * @return 提示视图
     */
    public static View showTips(View targetView, TipsType type) {
        TipsContainer container = getContainer(targetView, true);
        // Looks the tip up by its enum tag, so an earlier tip of the same type is reused instead
        // of inflated again.
        View tipsView = container.findViewWithTag(type);
        if (tipsView == null) {
            tipsView = LayoutInflater.from(container.getContext()).inflate(type.layoutRes, container, false);
            tipsView.setTag(type);
            container.addView(tipsView);
        }
        tipsView.setVisibility(View.VISIBLE);
        // Brings the tip over the content and over tips shown earlier, so the most recent one is
        // on top.
        tipsView.bringToFront();
        return tipsView;
    }

    public static void hideTips(View targetView, TipsType type) {
        // With create false, hiding never wraps the target. If no container exists there is
        // nothing to hide.
        TipsContainer container = getContainer(targetView, false);
        if (container == null) {
            return;
        }
        View tipsView = container.findViewWithTag(type);
        if (tipsView != null) {
            // The tip is removed rather than made invisible, so the next showTips inflates it
            // afresh.
            container.removeView(tipsView);
        }
    }

    private static TipsContainer getContainer(View targetView, boolean create) {
        if (targetView instanceof TipsContainer) {
            return (TipsContainer) targetView;
        }
        // 下拉刷新布局里的列表不能被替换，改为包住下拉刷新布局
        if (targetView.getParent() instanceof SmartRefreshLayout) {
            targetView = (View) targetView.getParent();
        }
        if (targetView.getParent() instanceof TipsContainer) {
            return (TipsContainer) targetView.getParent();
        }
        // When creating, a target without a ViewGroup parent cannot be wrapped and throws. When
        // only looking up, it gives null.
        if (!create || !(targetView.getParent() instanceof ViewGroup)) {
            if (create) {
                throw new IllegalStateException("提示的目标视图还没有父布局");
            }
            return null;
        }
        ViewGroup parent = (ViewGroup) targetView.getParent();
        // The container takes the target's exact slot and layout params, so the surrounding layout
        // does not change.
        int index = parent.indexOfChild(targetView);
        ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
        TipsContainer container = new TipsContainer(targetView.getContext());
        // The target must leave its parent before it can be added to the container, because a view
        // can have only one parent.
        parent.removeViewAt(index);
        parent.addView(container, index, layoutParams);
        // Inside the container the target fills the whole area.
        container.addView(targetView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return container;
    }
}
