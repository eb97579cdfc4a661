/*
 * Shows and hides overlay tips (loading, empty, error, no-login) over a root view through
 * TipsUtils, and routes taps on them to the caller's listeners. Two flags coordinate the calls:
 * isLoading makes repeat showLoading calls no-ops until hideLoading, and isShowNoLogin blocks
 * showError and the no-argument showEmpty until hideNoLogin clears it. The app_type string
 * resource decides which loading tip is used: "0" selects a Lottie or skeleton tip, anything else
 * an AnimationDrawable tip, and hideLoading makes the same choice. Padding set through the setters
 * is applied as margins to each tip's icon.
 */
package cn.com.elrotor.mobile.base.tips;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.R;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.tips.skelton.SkeltonView;
import cn.com.elrotor.mobile.base.util.Logcat;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.base.widget.MyToast;

import com.airbnb.lottie.LottieAnimationView;

import java.lang.reflect.Field;

public class DefaultTipsHelper implements TipsHelper {

    /**
     * Called by the login button of the no-login tip.
     */
    public interface ToLoginListener {
        void toLogin();
    }

    /**
     * Called after the loading tip is shown when the user taps reload on an empty or error tip.
     */
    public interface RefreshListener {
        void callRefresh();
    }

    /**
     * When set, takes priority over RefreshListener for taps on the empty tip.
     */
    public interface NoDataListener {
        void noDataOnClick();
    }

    private int noNetWorkMarginTop = 0;
    private int paddingBottom = 0;
    private int paddingTop = 0;
    protected NoDataListener noDataListener;
    protected ToLoginListener toLoginListener;
    protected final View rootView;
    protected final Context context;
    protected RefreshListener refreshListener;
    /**
     * Selects the skeleton placeholder instead of the Lottie animation in the app_type "0" loading
     * tip.
     */
    private boolean isForNewsList = false;
    /**
     * Set by showLoading and cleared by hideLoading, and used to ignore nested showLoading calls.
     */
    private boolean isLoading = false;

    /**
     * True while the no-login tip is shown; it blocks showError and the no-argument showEmpty so
     * they cannot cover the login prompt.
     */
    private boolean isShowNoLogin = false;

    public DefaultTipsHelper(Context context, View rootView, RefreshListener refreshListener) {
        this(context, rootView, refreshListener, null, null);
    }

    /**
     * Delegates to the full constructor with no no-data or login listener, then sets the news-list
     * flag.
     */
    public DefaultTipsHelper(Context context, View rootView, RefreshListener refreshListener, boolean isForNewsList) {
        this(context, rootView, refreshListener, null, null);
        this.isForNewsList = isForNewsList;
    }

    public DefaultTipsHelper(Context context, View rootView, RefreshListener refreshListener, NoDataListener noDataListener) {
        this(context, rootView, refreshListener, noDataListener, null);
    }

    public DefaultTipsHelper(Context context, View rootView, RefreshListener refreshListener, NoDataListener noDataListener, ToLoginListener loginListener) {
        this.context = context;
        this.rootView = rootView;
        this.refreshListener = refreshListener;
        this.noDataListener = noDataListener;
        this.toLoginListener = loginListener;
    }

    public View getRootView() {
        return rootView;
    }

    @Override
    public void hideEmpty() {
        TipsUtils.hideTips(rootView, TipsType.EMPTY);
    }

    @Override
    public void hideError() {
        TipsUtils.hideTips(rootView, TipsType.LOADING_FAILED);
    }

    @Override
    public void hideLoading() {
        // Must match the branch in showLoading, otherwise the loading tip that was shown would
        // stay on screen.
        if (context.getResources().getString(R.string.app_type).equals("0")) {
            TipsUtils.hideTips(rootView, TipsType.LOADING);
        } else {
            TipsUtils.hideTips(rootView, TipsType.DEFULT_LOADING);
        }
        isLoading = false;
    }

    @Override
    public void hideNoLogin() {
        isShowNoLogin = false;
        TipsUtils.hideTips(rootView, TipsType.NO_LOGIN);
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    /**
     * Finds the Lottie loading view in the root view, stops its animation and drops its failure
     * listener.
     */
    public void onDestroy() {

        LottieAnimationView lottieAnimationView = rootView.findViewById(R.id.xhn_loading);
        lottieAnimationView.cancelAnimation();
        lottieAnimationView.setFailureListener(null);

        try {
            Field parentField = View.class.getDeclaredField(
                    "mParent");
            parentField.setAccessible(true);
            try {
                parentField.set(this, null);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setForNewsList(boolean isForNewsList) {
        this.isForNewsList = isForNewsList;
    }

    @Override
    public void setNoNetWorkMarginTop(int p) {
        noNetWorkMarginTop = p;
    }

    @Override
    public void setPaddingBottom(int p) {
        paddingBottom = p;
    }

    @Override
    public void setPaddingTop(int p) {
        paddingTop = p;
    }

    @Override
    public void showEmpty() {
        // Only this overload checks the no-login flag; showEmpty(int) and showEmpty(int, boolean,
        // String) show the empty tip regardless.
        if (isShowNoLogin)
            return;
        showEmpty(0);
    }

    @Override
    public void showError(boolean enableHaveNoNet) {
        showError(enableHaveNoNet, null, 0);
    }

    @Override
    public void showLoading(boolean showLoading) {
        // A second call before hideLoading changes nothing, not even whether the animation is
        // visible.
        if (isLoading) {
            return;
        }
        // With showLoading false, the flag is still set and the other tips are still cleared, but
        // no loading tip appears.
        isLoading = true;
        hideEmpty();
        hideError();
        // This also resets isShowNoLogin, so showError and showEmpty work again after a reload
        // starts.
        hideNoLogin();
        if (showLoading) {
            if (context.getResources().getString(R.string.app_type).equals("0")) {
                View loadingView = TipsUtils.showTips(rootView, TipsType.LOADING);
                addBottomPadding(loadingView.findViewById(R.id.xhn_loading));
                // A normal screen plays the Lottie animation; a news list hides it and shows a
                // skeleton view added to the skeleton container.
                if (!isForNewsList) {
                    ((LottieAnimationView) loadingView.findViewById(R.id.xhn_loading)).playAnimation();
                    loadingView.findViewById(R.id.xhn_loading).setVisibility(View.VISIBLE);
                    loadingView.findViewById(R.id.xhn_skeleton).setVisibility(View.GONE);
                } else {
                    loadingView.findViewById(R.id.xhn_loading).setVisibility(View.GONE);
                    loadingView.findViewById(R.id.xhn_skeleton).setVisibility(View.VISIBLE);
                    SkeltonView skeltonView = new SkeltonView(rootView.getContext());
                    ((LinearLayout) loadingView.findViewById(R.id.xhn_skeleton)).addView(skeltonView);
                }
            } else {
                View loadingView = TipsUtils.showTips(rootView, TipsType.DEFULT_LOADING);
                addBottomPadding(loadingView.findViewById(R.id.loading_view));
                // The loading_view image must hold an AnimationDrawable or this cast fails.
                AnimationDrawable drawable = (AnimationDrawable) ((ImageView) loadingView.findViewById(R.id.loading_view)).getDrawable();
                drawable.start();
            }
        }
    }

    @Override
    public void showNoLogin() {
        // The flag is set before anything else so that error or empty calls made during this
        // method or later are suppressed.
        isShowNoLogin = true;
        hideLoading();
        hideEmpty();
        View noLoginView = TipsUtils.showTips(rootView, TipsType.NO_LOGIN);
        addBottomPadding(noLoginView.findViewById(R.id.icon));
        // With no ToLoginListener, tapping the button does nothing.
        noLoginView.findViewById(R.id.login_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (toLoginListener != null)
                    toLoginListener.toLogin();
            }
        });
    }

    @Override
    public void showError(boolean enableHaveNoNet, String errorTips) {
        showError(enableHaveNoNet, errorTips, 0);
    }

    @Override
    public void showEmpty(int resId) {
        showEmpty(resId, false, null);
    }

    @Override
    public void showError(int resId) {
        showError(true, null, 0);
    }

    @Override
    public void showEmpty(int resId, boolean hasReloadButton, String btnMessage) {
        // Clears the loading tip and its flag first, so the empty tip is not drawn under a running
        // spinner.
        hideLoading();
        View tipsView = TipsUtils.showTips(rootView, TipsType.EMPTY);
        ImageView imageView = (ImageView) tipsView.findViewById(R.id.icon);
        TextView buttonView = (TextView) tipsView.findViewById(R.id.button);
        addBottomPadding(imageView);
        // A resId of 0 or less keeps the layout's default icon.
        if (resId > 0) {
            imageView.setImageResource(resId);
        }
        // With a reload button, only the button gets the click handler; without one, the icon
        // itself becomes the tap target.
        if (hasReloadButton) {
            buttonView.setVisibility(View.VISIBLE);
            buttonView.setText(btnMessage);
            buttonView.setOnClickListener(v -> {
                if (noDataListener != null) {
                    noDataListener.noDataOnClick();
                } else if (refreshListener != null) {
                    // The loading tip is shown before the refresh is requested, so a callback that
                    // answers at once with showEmpty or showError replaces it properly.
                    showLoading(true);
                    refreshListener.callRefresh();
                }
            });
        } else {
            buttonView.setVisibility(View.GONE);
            imageView.setOnClickListener(v -> {
                if (noDataListener != null) {
                    noDataListener.noDataOnClick();
                } else if (refreshListener != null) {
                    showLoading(true);
                    refreshListener.callRefresh();
                }
            });
        }
    }

    @Override
    public void showError(boolean enableHaveNoNet, String errorTips, int resId) {
        if (isShowNoLogin)
            return;

        hideLoading();

        // When enableHaveNoNet is false, the method only hides loading and shows no error tip.
        if (enableHaveNoNet) {
            View errorView = TipsUtils.showTips(rootView, TipsType.LOADING_FAILED);
            addBottomPadding(errorView.findViewById(R.id.icon));
            ImageView imageView = (ImageView) errorView.findViewById(R.id.icon);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (refreshListener != null) {
                        showLoading(true);
                        refreshListener.callRefresh();
                    }
                }
            });

            errorView.findViewById(R.id.btn_reload).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (refreshListener != null) {
                        showLoading(true);
                        refreshListener.callRefresh();
                    }
                }
            });

            if (resId > 0) {
                imageView.setImageResource(resId);
            }

            // Null or empty text shows no toast.
            if (!TextUtils.isEmpty(errorTips)) {
                MyToast.show(BaseApplication.INSTANCE, errorTips);
            }

            // Connectivity is checked when the tip is shown: when online, the generic error icon
            // is used and the no-network banner is hidden; when offline, the no-network icon is
            // used and the banner opens NoNetworkActivity.
            View noNetwork = errorView.findViewById(R.id.iv_top_no_network);
            if (Tools.isNetworkConnected(context)) {
                imageView.setImageResource(R.mipmap.tips_loading_error);
                noNetwork.setVisibility(View.GONE);
            } else {
                imageView.setImageResource(R.mipmap.tips_no_network);
                noNetwork.setVisibility(View.VISIBLE);
                noNetwork.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, NoNetworkActivity.class));
                    }
                });
            }
        }
    }

    /**
     * Applies the paddingTop and paddingBottom values as vertical margins and sets the left and
     * right margins to 0; for example, top 40 and bottom 0 gives setMargins(0, 40, 0, 0). If both
     * values are 0, the layout's own margins are kept.
     */
    private void addBottomPadding(View loadingView) {
        try {
            if (loadingView == null)
                return;
            // Does nothing when both values are 0, so views whose parent is not a LinearLayout are
            // left alone by default.
            if (paddingBottom == 0 && paddingTop == 0)
                return;
            ((LinearLayout.LayoutParams) loadingView.getLayoutParams()).setMargins(0, paddingTop, 0, paddingBottom);
        } catch (Exception e) {
            // A failed cast, for example when the parent is not a LinearLayout, is logged and the
            // tip is shown without margins.
            e.printStackTrace();
            Logcat.E("DefaultTipsHelper", "addBottomPadding报错，请检查！");
        }
    }
}
