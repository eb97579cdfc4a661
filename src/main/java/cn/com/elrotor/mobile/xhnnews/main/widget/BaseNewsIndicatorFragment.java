/*
 * Base for the news home fragments: it looks up the activity hotspot image before the base
 * fragment's setup runs, and leaves refresh handling and jumping back to the first tab to
 * subclasses.
 */
package cn.com.elrotor.mobile.xhnnews.main.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.elrotor.mobile.base.fragment.BaseMvpFragment;
import cn.com.elrotor.mobile.base.presenter.BasePresenter;
import cn.com.elrotor.mobile.xhnnews.R;

/**
 * 新闻首页（频道导航）Fragment的基类：在init()之前取到活动浮标mHotspotView，
 * 子类实现刷新钩子和回到第一个频道。
 */
public abstract class BaseNewsIndicatorFragment<P extends BasePresenter> extends BaseMvpFragment<P> {
    /**
     * 活动浮标，布局里id为iv_hotspot的ImageView
     */
    protected ImageView mHotspotView;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // This must come before super.onViewCreated so that setup the base class starts from there
        // already sees the field; the field stays null if the layout has no iv_hotspot.
        mHotspotView = view.findViewById(R.id.iv_hotspot);
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 首页被再次点击刷新时调用
     */
    public abstract void onRefreshHook();

    /**
     * 切回第一个频道
     */
    public abstract void selectFirstTab();
}
