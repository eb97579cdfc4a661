/*
 * A row of the pushed-news list that hands all display to one embedded NewsNormalView, built once
 * and reused across binds.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.views.rewen;

import android.content.Context;
import android.widget.FrameLayout;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.customview.IActionListener;
import cn.com.elrotor.mobile.base.customview.IView;
import cn.com.elrotor.mobile.xhnnews.newslist.views.newsnormal.NewsNormalView;

/**
 * 要闻推送列表的一行：以普通新闻行显示该条新闻，点击同普通新闻
 */
public class ReWenView extends FrameLayout implements IView<BaseViewModel> {
    private final NewsNormalView newsView;

    public ReWenView(Context context) {
        super(context);
        newsView = new NewsNormalView(context, false);
        addView(newsView);
    }

    @Override
    public void setData(BaseViewModel data) {
        // The data must be a ReWenViewModel; only its news part reaches the inner view.
        newsView.setData(((ReWenViewModel) data).news);
    }

    @Override
    public void setStyle(int style) {
    }

    @Override
    public void setActionListener(IActionListener listener) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }
}
