/*
 * Builds the swipe layout in onCreate and wraps the content in it in onPostCreate, after a
 * subclass's onCreate has set the content. It also reports page start and end for umPageTitle
 * through Monitor. isPageStarted pairs each start with one end, so a resume without a title, or a
 * second resume, reports nothing.
 */
package cn.com.elrotor.mobile.base.activity.swipeback.app;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.elrotor.mobile.base.activity.swipeback.SwipeBackLayout;
import cn.com.elrotor.mobile.base.umeng.Monitor;

/**
 * 可侧滑返回的Activity基类，并按页面标题上报页面的开始与结束。
 */
public class SwipeBackActivity extends AppCompatActivity {
    private SwipeBackLayout swipeBackLayout;
    private String umPageTitle;
    private boolean isPageStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeBackLayout = new SwipeBackLayout(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // 内容在onCreate里设置，这里再包进侧滑布局
        swipeBackLayout.attachToActivity(this);
    }

    /**
     * 打开或关闭侧滑返回
     */
    public void setSwipeBackEnable(boolean enable) {
        // Works only after onCreate, which is where swipeBackLayout is created.
        swipeBackLayout.setEnableGesture(enable);
    }

    public void setUmPageTitle(String title) {
        // A title set after onResume is first reported at the next resume, and the pause before
        // that reports no end.
        umPageTitle = title;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(umPageTitle) && !isPageStarted) {
            Monitor.instance().onPageStart(umPageTitle);
            isPageStarted = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!TextUtils.isEmpty(umPageTitle) && isPageStarted) {
            Monitor.instance().onPageEnd(umPageTitle);
            isPageStarted = false;
        }
    }
}
