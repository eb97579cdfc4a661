/*
 * Base activity built on SwipeBackActivity that bundles common screen plumbing. It sets up a
 * shared title bar, and it routes activity results to fragments, including nested ones, by
 * decoding the fragment index packed into the request code. Empty, error, loading and no-login
 * states go to a DefaultTipsHelper, and those calls do nothing until an initTips overload creates
 * one. It also shows a single reused loading popup and keeps an RxBus registration that onDestroy
 * undoes. An audio floating view is created in onResume while BaseApplication.isShowAudioFloatView
 * is set, and it is removed in every onStop.
 */
package cn.com.elrotor.mobile.base.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.com.elrotor.mobile.base.R;
import cn.com.elrotor.mobile.base.activity.swipeback.app.SwipeBackActivity;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.autoservice.IBaseLifecycleService;
import cn.com.elrotor.mobile.base.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.base.fragment.fragmentbackhandler.BackHandlerHelper;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.base.util.Logcat;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.base.widget.FontTextView;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.base.widget.commondialog.CommonDialog;
import cn.com.elrotor.mobile.base.widget.floatingview.weight.FloatingView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.util.List;

public class BaseSlideBackActivity extends SwipeBackActivity {
    public FontTextView common_center;
    public ImageButton common_left;
    public ImageButton common_right;
    public TextView common_right_text;
    public Context mContext = null;
    /**
     * Stays null until initTips runs, and each tip method below checks for null first.
     */
    public DefaultTipsHelper tips;
    /**
     * Created on the first showCustomDialog call and reused afterwards, so its message and cancel
     * flag come from that first call.
     */
    private LoadingPopupView loadingView;
    private FloatingView floatingView;
    /**
     * Records whether bindRxBus ran, so unBindRxBus only unregisters once after a registration.
     */
    private boolean initRxBus;

    @Override
    public void setContentView(int layoutResID) {
        // Because the inflater gets a null parent, the root view's XML layout params are dropped,
        // and the view then goes through the View overload.
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null));
    }

    public void setPaddingBottom(int bottom) {
        if (tips != null) {
            tips.setPaddingBottom(bottom);
        }
    }

    public void setNoNetWorkMarginTop(int marginTop) {
        if (tips != null) {
            tips.setNoNetWorkMarginTop(marginTop);
        }
    }

    /**
     * 初始化标题栏： 只设置标题
     *
     * @param title
     * @param onClickListener 左按钮 或 右按钮点击事件
     */
    public void initCommonTitleBar(String title,
                                   View.OnClickListener onClickListener) {
        // The content view must already contain all four ids. Otherwise a lookup returns null and
        // the calls below throw.
        common_left = (ImageButton) findViewById(R.id.common_left);
        common_right = (ImageButton) findViewById(R.id.common_right);
        common_right_text = (TextView) findViewById(R.id.common_right_text);
        common_center = (FontTextView) findViewById(R.id.common_center);
        //设置标题
        common_center.setText(title);
        //设置左标点击事件
        common_left.setOnClickListener(onClickListener);
        //设置右标点击事件
        common_right.setOnClickListener(onClickListener);
        // One listener serves the left, right and right-text views, so it has to tell them apart
        // by the clicked view.
        common_right_text.setOnClickListener(onClickListener);
    }

    /**
     * 初始化标题栏图标
     *
     * @param title
     * @param leftIcon        左图标 0表示保留默认图标
     * @param leftVisibility  左图标 是否显示 GONE INVISIBLE VISIBLE
     * @param rightIcon       右图标 0表示保留默认图标
     * @param rightVisibility 右图标 是否显示 GONE INVISIBLE VISIBLE
     * @param onClickListener 左按钮 或 右按钮点击事件
     */
    public void initCommonTitleBar(String title, int leftIcon, int leftVisibility, int rightIcon, int rightVisibility,
                                   View.OnClickListener onClickListener) {
        common_left = (ImageButton) findViewById(R.id.common_left);
        common_right = (ImageButton) findViewById(R.id.common_right);
        // Unlike the other overload, this one does not look up common_right_text, and that field
        // keeps whatever value it had before.
        common_center = (FontTextView) findViewById(R.id.common_center);
        //设置标题
        common_center.setText(title);
        //设置默认图标
        if (leftIcon != 0) {
            common_left.setImageResource(leftIcon);
        }
        //设置图标是否显示
        common_left.setVisibility(leftVisibility);

        //设置默认图标
        if (rightIcon != 0) {
            common_right.setImageResource(rightIcon);
        }
        //设置右标按钮是否显示
        common_right.setVisibility(rightVisibility);

        //设置左标点击事件
        common_left.setOnClickListener(onClickListener);
        //设置右标点击事件
        common_right.setOnClickListener(onClickListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        FragmentManager fm = getSupportFragmentManager();

        // 高16位为Fragment索引（从1开始），低16位为原始requestCode
        int index = requestCode >> 16;
        if (index != 0) {
            index--;
            // An out-of-range index is only logged, and the result reaches no fragment.
            if (fm.getFragments() == null || index < 0
                    || index >= fm.getFragments().size()) {
                Logcat.I("Activity result fragment index out of range: 0x" + Integer.toHexString(requestCode));
                return;
            }
            Fragment frag = fm.getFragments()
                    .get(index);
            if (frag == null) {
                Logcat.I("Activity result no fragment exists for index: 0x" + Integer.toHexString(requestCode));
            } else {
                handleResult(frag, requestCode, resultCode, data);
            }
            return;
        }
    }

    /**
     * 递归调用，对所有子Fragment生效
     */
    private void handleResult(Fragment frag, int requestCode, int resultCode,
                              Intent data) {
        // The full requestCode is passed down the recursion and masked at each level, so every
        // nested child fragment gets the same lower 16 bits.
        frag.onActivityResult(requestCode & 0xffff, resultCode, data);
        List<Fragment> frags = frag.getChildFragmentManager().getFragments();
        if (frags != null) {
            for (Fragment f : frags) {
                if (f != null) {
                    handleResult(f, requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The back press goes to fragments first, and the activity only handles it when no
        // fragment consumed it.
        if (!BackHandlerHelper.handleBackPress(this)) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        //注入arouter
        ARouter.getInstance().inject(this);
        // The lifecycle service is loaded again on each callback, and it gets onCreate, onResume
        // and onPause but no onStop or onDestroy.
        VocServiceLoader.load(IBaseLifecycleService.class).onCreate(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, showCustomDialog would hand a null context to createLoadingView if
        // loadingView had not yet been created.
        mContext = null;
        unBindRxBus();
    }

    @TargetApi(11)
    @Override
    public void onPause() {
        super.onPause();
        VocServiceLoader.load(IBaseLifecycleService.class).onPause(this);
    }

    @TargetApi(11)
    @Override
    public void onResume() {
        super.onResume();
        VocServiceLoader.load(IBaseLifecycleService.class).onResume(this);
        // Runs on every resume because onStop discards the floating view, so it has to be rebuilt
        // each time the activity comes back.
        initAudioFloatView();
    }

    @Override
    protected void onStop() {
        super.onStop();
        removeAudioFloatView();
    }

    public void showToast(String content) {
        // Empty or null text is ignored, so no blank toast appears.
        if (!TextUtils.isEmpty(content)) {
            MyToast.show(content);
        }
    }

    public void bindRxBus() {
        initRxBus = true;
        // Each call registers again, but the flag keeps only one pending unregister.
        RxBus.getDefault().register(this);
    }

    public void unBindRxBus() {
        if (initRxBus) {
            initRxBus = false;
            RxBus.getDefault().unRegister(this);
        }
    }

    public DefaultTipsHelper getTips() {
        return tips;
    }

    public void initTips(View content, DefaultTipsHelper.RefreshListener refreshListener) {
        // Each call replaces the previous helper, and the tip methods then act on the new one.
        tips = new DefaultTipsHelper(this, content, refreshListener);
    }

    public void initTips(View content, DefaultTipsHelper.RefreshListener refreshListener, DefaultTipsHelper.NoDataListener noDataListener) {
        tips = new DefaultTipsHelper(this, content, refreshListener, noDataListener);
    }

    public void initTips(View content, DefaultTipsHelper.RefreshListener refreshListener, DefaultTipsHelper.NoDataListener noDataListener, DefaultTipsHelper.ToLoginListener toLoginListener) {
        tips = new DefaultTipsHelper(this, content, refreshListener, noDataListener, toLoginListener);
    }

    /**
     * Reports false when tips was never initialised.
     */
    public boolean isLoading() {
        if (tips != null) {
            return tips.isLoading();
        }
        return false;
    }

    public void showLoading(boolean isRefreshing) {
        if (tips != null) {
            tips.showLoading(isRefreshing);
        }
    }

    public void hideLoading() {
        if (tips != null) {
            tips.hideLoading();
        }
    }

    public void showError(boolean isRefreshing) {
        if (tips != null)
            tips.showError(isRefreshing);
    }

    public void showError(boolean isRefreshing, String errorMsg) {
        if (tips != null)
            tips.showError(isRefreshing, errorMsg);
    }

    public void hideError() {
        if (tips != null) {
            tips.hideError();
        }
    }

    public void showEmpty() {
        if (tips != null) {
            tips.showEmpty();
        }
    }

    public void showEmpty(int bgId) {
        if (tips != null) {
            tips.showEmpty(bgId);
        }

    }

    public void hideEmpty() {
        if (tips != null) {
            tips.hideEmpty();
        }
    }

    public void showNoLogin() {
        if (tips != null) {
            tips.showNoLogin();
        }
    }

    public void hideNoLogin() {
        if (tips != null) {
            tips.hideNoLogin();
        }
    }

    public void showCustomDialog(String msg, boolean isCancel) {
        if (loadingView == null) {
            // The message and isCancel only apply when the popup is first created, and later calls
            // just show the existing one again.
            loadingView = CommonDialog.Companion.createLoadingView(mContext, msg, isCancel);
        }
        loadingView.show();
    }

    public void showCustomDialog(String msg) {
        if (loadingView == null) {
            loadingView = CommonDialog.Companion.createLoadingView(mContext, msg, true);
        }
        loadingView.show();
    }

    public void showCustomDialog(int id) {
        if (loadingView == null) {
            loadingView = CommonDialog.Companion.createLoadingView(mContext, getString(id), true);
        }
        loadingView.show();
    }

    public void dismissCustomDialog() {
        if (loadingView != null) {
            loadingView.dismiss();
        }
    }

    public void showAudioFloatView(boolean isSHow) {
        // Setting this shared flag lets initAudioFloatView in other activities' onResume create
        // their own floating view.
        BaseApplication.isShowAudioFloatView = isSHow;
        if (floatingView == null) {
            floatingView = new FloatingView(this);
            // Only this path calls setShowContent(true), and a view created in initAudioFloatView
            // skips it.
            floatingView.setShowContent(true);
            floatingView.showFloat();
            floatingView.setOnClickListener(v -> {
                floatingView.showAudioContent();
                Tools.setEnableDelay(v);
            });
        } else {
            // If the view already exists, it refreshes its play state and expands the audio
            // content instead of being recreated.
            floatingView.updatePlayState();
            floatingView.showAudioContent();
        }
    }

    /**
     * 初始化语音图标
     */
    private void initAudioFloatView() {
        // A view is created only when none exists and the shared flag is set, so repeated resumes
        // don't stack views.
        if (floatingView == null && BaseApplication.isShowAudioFloatView) {
            floatingView = new FloatingView(this);
            floatingView.showFloat();
            floatingView.setOnClickListener(v -> {
                floatingView.showAudioContent();
                Tools.setEnableDelay(v);
            });
        }
    }

    public void removeAudioFloatView() {
        if (floatingView != null) {
            floatingView.dismissFloatView();
            // Clearing the field lets the next onResume create a fresh view.
            floatingView = null;
        }
    }
}
