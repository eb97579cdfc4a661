/*
 * Shows a personal-center screen whose layout switches between a logged-in and a logged-out form,
 * and whose clicks open settings, login, user management, third-party login or routed pages.
 * onCreateView inflates the layout once and reads the promotion app-info JSON before initViews
 * looks up and wires the views, so later view recreations reuse the cached contentView.
 * refreshLoginState reads the login flag and user info from SharedPreferencesTools and sets every
 * login-dependent view. It runs at the end of initViews, on every onResume, after a successful
 * login and when an UpdateInfoEvent or LoginEvent is delivered. A successful login stores the last
 * user name, refreshes the screen and posts a LoginEvent on RxBus.
 */
package cn.com.elrotor.loginutil.activity.xhncloud;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.com.elrotor.loginutil.LoginUtil;
import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.loginutil.activity.LoginActivity;
import cn.com.elrotor.loginutil.activity.UserManagementActivity;
import cn.com.elrotor.loginutil.bean.UserLoginPackage;
import cn.com.elrotor.loginutil.setting.NewSettingActivity;
import cn.com.elrotor.mobile.base.fragment.BaseFragment;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.base.rxbus.Subscribe;
import cn.com.elrotor.mobile.base.umeng.Monitor;
import cn.com.elrotor.mobile.base.util.CircleTransform;
import cn.com.elrotor.mobile.base.util.CommonTools;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.router.loginutil.UpdateInfoEvent;
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent;
import cn.com.elrotor.mobile.common.tuiguang.TuiGuangAppInfoBean;
import cn.com.elrotor.mobile.common.tuiguang.TuiGuangManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Keeps the inflated contentView in a field, so the view lookups, click wiring and bus binding in
 * onCreateView happen once per fragment instance, even when the view is recreated.
 */
public class PersonalCenterFragment extends BaseFragment implements View.OnClickListener {
    private ImageView topLeftBtn;
    private ImageView topRightBtn;
    private RelativeLayout collectLayout;
    private RelativeLayout myCommentLayout;
    private RelativeLayout tousuLayout;
    private RelativeLayout weixinLoginLayout;
    private RelativeLayout weiboLoginLayout;
    private RelativeLayout qqLoginLayout;
    private RelativeLayout feedbackLayout;
    private RelativeLayout userAgreementLayout;
    private RelativeLayout tuiguangdashiLayout;
    private RelativeLayout jifenLayout;
    private RelativeLayout privacyLayout;
    private RelativeLayout aboutNewhnLayout;
    private RelativeLayout newhnCloudLayout;
    private RelativeLayout pushListLayout;
    private RelativeLayout unusedLayout;
    private Button loginBtn;
    private LinearLayout thirdLoginLayout;
    private RelativeLayout changeInfoLayout;
    private ImageView centerHeadImg;
    private TextView usernameText;
    private String userName;
    private LinearLayout changeInfoUnderline;
    private LinearLayout myCommentUnderline;
    private LinearLayout tousuUnderline;
    private SharedPreferences pushPrefs;
    /**
     * Defaults to true and is overwritten in onCreateView from the "push" preferences file, key
     * "isPush", which also defaults to true when the key is absent.
     */
    private boolean isPushEnabled = true;
    private String loginHint;
    private ImageView topBarImage;
    //作为独立页面打开时显示返回按钮
    boolean isActivityMode = false;

    /**
     * Raw promotion app-info JSON from TuiGuangManager. tuiGuangInfoData stays null when this is
     * empty, and a null value keeps the promote and points rows hidden.
     */
    private String tuiGuangInfoJson;
    private TuiGuangAppInfoBean.DataBean tuiGuangInfoData;
    private TuiGuangManager tuiGuangManager;

    /**
     * Receives the result of the three third-party login buttons in onClick. Both outcomes hide
     * the loading indicator and toast the server message, but only success changes stored state.
     */
    private BaseCallbackInterface loginCallback = new BaseCallbackInterface<UserLoginPackage>() {
        @Override
        public void onFailure(UserLoginPackage result) {
            LoginUtil.hideLoading();
            MyToast.show(getActivity(), result.message);
        }

        @Override
        public void onSuccess(UserLoginPackage d) {
            LoginUtil.hideLoading();
            MyToast.show(getActivity(), d.message);
            // Prefers the user name read from preferences in onCreateView and falls back to the
            // name in the login response. For example, a stored name of "" makes d.uname the value
            // saved as the last user name.
            if (userName != null && !userName.isEmpty()) {
                SharedPreferencesTools.setLastUserName(getActivity(),userName);
            }else {
                SharedPreferencesTools.setLastUserName(getActivity(),d.uname);
            }

            // The screen is refreshed before the event is posted, so this fragment already shows
            // the logged-in form when other screens get the LoginEvent.
            refreshLoginState();
            //发送广播更新所有Activity的登录状态
            RxBus.getDefault().post(new LoginEvent(true));
        }

        @Override
        public void onFinish() {
        }
    };

    /**
     * Handles login results sent as messages. obj must be a String (or null) because it is cast to
     * String for the toast, and arg1 == 1 marks a successful login.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LoginUtil.hideLoading();
            String message = (String) msg.obj;

            MyToast.show(getActivity(), message);

            // On success, this stores the userName field as it is, with no fallback to a response
            // name as in loginCallback.
            if (msg.arg1 == 1) {
                SharedPreferencesTools.setLastUserName(getActivity(),userName);

                refreshLoginState();

                //发送广播更新所有Activity的登录状态
                RxBus.getDefault().post(new LoginEvent(true));
            }
        }
    };

    /**
     * Needs contentView to be inflated and tuiGuangInfoData to be parsed already, because the
     * promote and points rows read it here. onCreateView calls this only after both steps. Most
     * lookups are null-checked so the layout can leave out optional rows.
     */
    private void initViews() {
        if (contentView != null) {
            topLeftBtn = (ImageView) contentView.findViewById(R.id.top_left_btn);

            // Outside activity mode the back button is made INVISIBLE rather than GONE, so it
            // keeps its space in the top bar. It also gets no click listener in that case.
            if (topLeftBtn != null) {
                if (!isActivityMode) {
                    topLeftBtn.setVisibility(View.INVISIBLE);
                } else {
                    topLeftBtn.setOnClickListener(this);
                    topLeftBtn.setImageResource(R.mipmap.icon_back_white);
                }
            }

            topRightBtn = (ImageView) contentView.findViewById(R.id.top_right_btn);
            if (topRightBtn != null) {
                topRightBtn.setVisibility(View.VISIBLE);
                topRightBtn.setOnClickListener(this);
            }

            loginBtn = (Button) contentView.findViewById(R.id.pc_login_btn);
            if (loginBtn != null) {
                loginBtn.setOnClickListener(this);
            }
            changeInfoLayout = (RelativeLayout) contentView.findViewById(R.id.change_info_layout);
            if (changeInfoLayout != null) {
                changeInfoLayout.setOnClickListener(this);
            }
            changeInfoUnderline = (LinearLayout) contentView.findViewById(R.id.change_info_underline);
            tousuUnderline = (LinearLayout) contentView.findViewById(R.id.tousu_underline);

            weixinLoginLayout = (RelativeLayout) contentView.findViewById(R.id.third_login_weixin);
            if (weixinLoginLayout != null) {
                weixinLoginLayout.setOnClickListener(this);
            }
            weiboLoginLayout = (RelativeLayout) contentView.findViewById(R.id.third_login_weibo);
            if (weiboLoginLayout != null) {
                weiboLoginLayout.setOnClickListener(this);
            }
            qqLoginLayout = (RelativeLayout) contentView.findViewById(R.id.third_login_qq);
            if (qqLoginLayout != null) {
                qqLoginLayout.setOnClickListener(this);
            }
            // Runs only after the WeChat, Weibo and QQ rows have been looked up, because
            // updateThirdLoginVisibility calls setVisibility on all three without null checks.
            updateThirdLoginVisibility();
            feedbackLayout = (RelativeLayout) contentView.findViewById(R.id.feedback_layout);
            if (feedbackLayout != null) {
                feedbackLayout.setOnClickListener(this);
            }

            privacyLayout = (RelativeLayout) contentView.findViewById(R.id.privacy_layout);
            if (privacyLayout != null) {
                privacyLayout.setOnClickListener(this);
            }

            userAgreementLayout = (RelativeLayout) contentView.findViewById(R.id.user_agreement_layout);
            if (userAgreementLayout != null) {
                userAgreementLayout.setOnClickListener(this);
            }

            tuiguangdashiLayout = (RelativeLayout) contentView.findViewById(R.id.tuiguangdashi_layout);
            // The promote row and its underline are shown only when app info was parsed and
            // getIsPromote() is exactly 1. Empty JSON, or any other value such as 0, hides both.
            if (tuiGuangInfoData != null && tuiGuangInfoData.getIsPromote() == 1) {
                if (tuiguangdashiLayout != null) {
                    tuiguangdashiLayout.setVisibility(View.VISIBLE);
                    tuiguangdashiLayout.setOnClickListener(this);
                }
                // The click listener is attached only in this branch, so a click on this row can
                // never reach onClick while tuiGuangInfoData is null.
                contentView.findViewById(R.id.tuiguangdashi_underline).setVisibility(View.VISIBLE);
            } else {
                tuiguangdashiLayout.setVisibility(View.GONE);
                contentView.findViewById(R.id.tuiguangdashi_underline).setVisibility(View.GONE);
            }

            jifenLayout = (RelativeLayout) contentView.findViewById(R.id.jifen_layout);
            // Uses the same rule as the promote row. The points row, with its listener and
            // underline, appears only when parsed app info has getIsPoints() == 1.
            if (tuiGuangInfoData != null && tuiGuangInfoData.getIsPoints() == 1) {
                if (jifenLayout != null) {
                    jifenLayout.setVisibility(View.VISIBLE);
                    jifenLayout.setOnClickListener(this);
                }

                contentView.findViewById(R.id.jifen_underline).setVisibility(View.VISIBLE);
            } else {
                jifenLayout.setVisibility(View.GONE);
                contentView.findViewById(R.id.jifen_underline).setVisibility(View.GONE);
            }

            collectLayout = (RelativeLayout) contentView.findViewById(R.id.shoucang_layout);
            if (collectLayout != null) {
                collectLayout.setOnClickListener(this);
            }

            myCommentLayout = (RelativeLayout) contentView.findViewById(R.id.my_comment_layout);
            if (myCommentLayout != null) {
                myCommentLayout.setOnClickListener(this);
            }
            myCommentUnderline = (LinearLayout) contentView.findViewById(R.id.my_comment_underline);

            tousuLayout = (RelativeLayout) contentView.findViewById(R.id.tousu_layout);
            if (tousuLayout != null) {
                tousuLayout.setOnClickListener(this);
            }

            aboutNewhnLayout = (RelativeLayout) contentView.findViewById(R.id.about_newhn);
            if (aboutNewhnLayout != null) {
                aboutNewhnLayout.setOnClickListener(this);
            }

            newhnCloudLayout = (RelativeLayout) contentView.findViewById(R.id.newhn_cloud);
            if (newhnCloudLayout != null) {
                newhnCloudLayout.setOnClickListener(this);
            }
            pushListLayout = (RelativeLayout) contentView.findViewById(R.id.my_pushlist_layout);
            pushListLayout.setOnClickListener(this);

            //用户信息初始化
            thirdLoginLayout = (LinearLayout) contentView.findViewById(R.id.pc_third_login_layout);
            usernameText = (TextView) contentView.findViewById(R.id.pc_username);
            centerHeadImg = (ImageView) contentView.findViewById(R.id.center_head_img);

            if (centerHeadImg != null) {
                centerHeadImg.setOnClickListener(this);
            }
            // The socialLogin resource flag controls the whole third-party container.
            // refreshLoginState checks the same flag again, so a login change can never show the
            // container when the flag is false.
            if (getResources().getBoolean(R.bool.socialLogin)) {
                thirdLoginLayout.setVisibility(View.VISIBLE);
            } else {
                thirdLoginLayout.setVisibility(View.GONE);
            }
            // Runs last so the login-dependent visibility is set once every view reference exists.
            refreshLoginState();
        }
    }

    /**
     * Shows or hides each provider row from its own boolean resource. A provider is visible on
     * screen only if both its flag and the socialLogin container flag are true.
     */
    private void updateThirdLoginVisibility() {
        if (getResources().getBoolean(R.bool.isShowWeiXin)) {
            weixinLoginLayout.setVisibility(View.VISIBLE);
        } else {
            weixinLoginLayout.setVisibility(View.GONE);
        }
        if (getResources().getBoolean(R.bool.isShowQQ)) {
            qqLoginLayout.setVisibility(View.VISIBLE);
        } else {
            qqLoginLayout.setVisibility(View.GONE);
        }
        if (getResources().getBoolean(R.bool.isShowSina)) {
            weiboLoginLayout.setVisibility(View.VISIBLE);
        } else {
            weiboLoginLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Applies the immersive status-bar setup to the top_bar view. It is skipped when the view was
     * never inflated.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (contentView != null) {
            ImmersedStatusbarUtils.initAfterSetContentViewForFragment(getActivity(), contentView.findViewById(R.id.top_bar));
        }
    }

    /**
     * Chooses an action by the clicked view's id. The final setEnableDelay call runs for every
     * click, including ids that match no branch.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.top_left_btn) {
            getActivity().finish();
        } else if (id == R.id.top_right_btn) {
            Intent intent = new Intent(getActivity(), NewSettingActivity.class);
            startActivity(intent);
        } else if (id == R.id.center_head_img || id == R.id.pc_login_btn) {
            if (SharedPreferencesTools.isLogin(getActivity())) {
                Intent intent = new Intent(getActivity(), UserManagementActivity.class);
                intent.putExtra("isCallBack",true);
                startActivityForResult(intent,10003);
            } else {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.putExtra("isCallBack",true);
                startActivityForResult(intent,10010);
            }
            Monitor.instance().onEvent("activity_personal_center_login");
        } else if (id == R.id.third_login_weixin) {
            // Each provider uses the same loginCallback, so the follow-up steps are the same for
            // all three providers.
            LoginUtil.thirdPartyLogin(getActivity(), SHARE_MEDIA.WEIXIN, loginCallback);
        } else if (id == R.id.third_login_weibo) {
            LoginUtil.thirdPartyLogin(getActivity(), SHARE_MEDIA.SINA, loginCallback);
        } else if (id == R.id.third_login_qq) {
            LoginUtil.thirdPartyLogin(getActivity(), SHARE_MEDIA.QQ, loginCallback);
        } else if (id == R.id.change_info_layout) {
            Intent intent = new Intent(getActivity(), UserManagementActivity.class);
            intent.putExtra("isCallBack",true);
            startActivityForResult(intent,10003);
        } else if (id == R.id.shoucang_layout) {
            ARouter.getInstance().build("/shoucang/act").navigation();
            Monitor.instance().onEvent("personal_center_collect");
        } else if (id == R.id.my_comment_layout) {
            ARouter.getInstance().build("/comment/my").navigation();
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_old_out_left);
            Monitor.instance().onEvent("personal_center_mycomment");
        } else if (id == R.id.tousu_layout) {
            // The complaint list is opened with isNeedUid=true. Like the comments row, this row is
            // visible only while logged in.
            ARouter.getInstance().build("/zhengwu/mycomplaint").withBoolean("isNeedUid", true).navigation();
            Monitor.instance().onEvent("personal_center_mycomplain");
        } else if (id == R.id.my_pushlist_layout) {
            ARouter.getInstance().build("/xhnnews/pushlist").navigation();
        } else if (id == R.id.feedback_layout) {
            // The web destinations below pass bAnim=true along with a page title and a fixed url.
            // The privacy, agreement and about urls have the appid string resource added to them.
            ARouter.getInstance().build("/common/systemwebview")
                    .withBoolean("bAnim", true)
                    .withString("url", "https://feedback.example/qrsys/index.php")
                    .withString("title", "意见反馈")
                    .navigation();
        } else if (id == R.id.privacy_layout) {
            ARouter.getInstance().build("/xhnnews/web")
                    .withBoolean("bAnim", true)
                    .withString("url", "http://api.example/api/agreement/policy?appid=" + getResources().getString(R.string.appid) + "&ph=and")
                    .withString("title", "隐私条款")
                    .navigation();
        } else if (id == R.id.user_agreement_layout) {
            ARouter.getInstance().build("/xhnnews/web")
                    .withBoolean("bAnim", true)
                    .withString("url", "http://api.example/api/agreement/index?appid=" + getResources().getString(R.string.appid))
                    .withString("title", "用户协议")
                    .navigation();
        } else if (id == R.id.tuiguangdashi_layout) {
            // The url comes from the parsed app info, which cannot be null here because the
            // listener for this row is set only when the data is present.
            String url = tuiGuangInfoData.getPromoteUrl();
            ARouter.getInstance().build("/xhnnews/web").withString("url", url).navigation();

        } else if (id == R.id.jifen_layout) {
            // Same rule as the promote row: the listener exists only when tuiGuangInfoData is
            // non-null and getIsPoints() == 1.
            String url = tuiGuangInfoData.getPointsUrl();
            ARouter.getInstance().build("/xhnnews/web").withString("url", url).navigation();


        } else if (id == R.id.about_newhn) {
            Monitor.instance().onEvent("activity_about");
            ARouter.getInstance().build("/xhnnews/web")
                    .withBoolean("bAnim", true)
                    .withString("url", getString(R.string.xhncloud_about_url) + getResources().getString(R.string.appid))
                    .withString("title", "关于我们")
                    .navigation();
        } else if (id == R.id.newhn_cloud) {
            ARouter.getInstance().build("/xhnnews/web")
                    .withBoolean("bAnim", true)
                    .withString("url", "https://portal.example/3g/index.php")
                    .withString("title", "新湖南云")
                    .navigation();
        }
        CommonTools.setEnableDelay(v);
    }

    /**
     * Re-reads the stored user name on every call, while the inflate, preference reads, parsing,
     * initViews and bindRxBus run only the first time, when contentView is null. getArguments() is
     * dereferenced for the "isAct" flag, so the fragment must be created with an arguments bundle.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        userName = SharedPreferencesTools.getUserInfo(getActivity(), "username");

        if (contentView == null) {
            contentView = inflater.inflate(R.layout.personal_center_fragment, container, false);

            pushPrefs = getActivity().getSharedPreferences("push", Context.MODE_PRIVATE);

            // A missing "isPush" key counts as enabled, which matches the field's initial value.
            isPushEnabled = pushPrefs.getBoolean("isPush", true);
            //广告
            SharedPreferencesTools.getCommonDataString("tg_appinfo", "");
            //获取bundle
            isActivityMode = getArguments().getBoolean("isAct", false);

            tuiGuangManager = new TuiGuangManager(getContext());
            tuiGuangInfoJson = tuiGuangManager.getAppInfoJson();
            // A null or empty JSON string leaves tuiGuangInfoData null, so the promote and points
            // rows stay hidden.
            if (!TextUtils.isEmpty(tuiGuangInfoJson)) {
                tuiGuangInfoData = GsonUtils.fromLocalJson(tuiGuangInfoJson, TuiGuangAppInfoBean.DataBean.class);
            }

            // This call must come after the parse above, because initViews decides row visibility
            // from tuiGuangInfoData.
            initViews();

            bindRxBus();
        }
        // A view can have only one parent, and returning a cached view that is still attached to
        // an old container would make the framework throw IllegalStateException when it adds the
        // view. Detaching it first allows reuse.
        ViewGroup viewGroup = (ViewGroup) contentView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(contentView);
        }
        return contentView;
    }

    /**
     * Calls LoginUtil.release when the fragment is destroyed, which is later than and separate
     * from the view being torn down.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LoginUtil.release();
    }

    /**
     * Refreshes on every resume, so changes made in the login or user-management screens opened
     * from here show up when the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshLoginState();
    }

    /**
     * Sets all login-dependent views from the stored login flag. Logged in, it shows the name and
     * head photo, hides the login button and third-party container, and shows the edit-info,
     * comment and complaint rows with their underlines. Logged out reverses each of these. Each
     * view is null-checked, so this is harmless before initViews has run.
     */
    public void refreshLoginState() {
        if (SharedPreferencesTools.isLogin(getActivity())) {
            // The "photo" value is passed to loadUserHeadHasBorder as is, with the personal head
            // icon given as the fallback images for both of its image slots.
            String headimg = SharedPreferencesTools.getUserInfo(getActivity(), "photo");
            if (usernameText != null) {
                String username = SharedPreferencesTools.getUserInfo(getActivity(), "username");
                usernameText.setText(username);
                usernameText.setVisibility(View.VISIBLE);
            }
            // The container is hidden only when social login is enabled. When the flag is off,
            // initViews has already set it to GONE and it stays that way.
            if (thirdLoginLayout != null && getResources().getBoolean(R.bool.socialLogin)) {
                thirdLoginLayout.setVisibility(View.GONE);
            }
            if (centerHeadImg != null) {
                CommonTools.loadUserHeadHasBorder(mContext, headimg, centerHeadImg, R.mipmap.icon_user_head_personal, R.mipmap.icon_user_head_personal, 0);
            }
            if (loginBtn != null) {
                loginBtn.setVisibility(View.GONE);
            }

            if (changeInfoLayout != null) {
                changeInfoLayout.setVisibility(View.VISIBLE);
            }

            if (myCommentLayout != null) {
                myCommentLayout.setVisibility(View.VISIBLE);
            }

            if (tousuLayout != null) {
                tousuLayout.setVisibility(View.VISIBLE);
            }
            if (changeInfoUnderline != null) {
                changeInfoUnderline.setVisibility(View.VISIBLE);
            }
            if (myCommentUnderline != null) {
                myCommentUnderline.setVisibility(View.VISIBLE);
            }

            if (tousuUnderline != null) {
                tousuUnderline.setVisibility(View.VISIBLE);
            }
        } else {
            if (usernameText != null) {
                // The text is cleared as well as hidden, so the previous user's name never appears
                // if the view is shown again before the next refresh.
                usernameText.setText("");
                usernameText.setVisibility(View.GONE);
            }
            if (thirdLoginLayout != null && getResources().getBoolean(R.bool.socialLogin)) {
                thirdLoginLayout.setVisibility(View.VISIBLE);
            }
            if (centerHeadImg != null) {
                // Loads the bundled default head icon through Glide with the same icon as
                // placeholder and error image, plus a CircleTransform, so the logged-out avatar is
                // also drawn as a circle.
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.mipmap.icon_user_head_personal);
                requestOptions.error(R.mipmap.icon_user_head_personal);
                requestOptions.transform(new Transformation[]{new CircleTransform(getContext())});
                Glide.with(this) //this是Fragment当前的实例
                        .load(R.mipmap.icon_user_head_personal)
                        .apply(requestOptions)
                        .into(centerHeadImg);
            }
            if (loginBtn != null) {
                loginBtn.setVisibility(View.VISIBLE);
            }

            if (changeInfoLayout != null) {
                changeInfoLayout.setVisibility(View.GONE);
            }

            if (myCommentLayout != null) {
                myCommentLayout.setVisibility(View.GONE);
            }

            if (tousuLayout != null) {
                tousuLayout.setVisibility(View.GONE);
            }
            if (changeInfoUnderline != null) {
                changeInfoUnderline.setVisibility(View.GONE);
            }
            if (myCommentUnderline != null) {
                myCommentUnderline.setVisibility(View.GONE);
            }

            if (tousuUnderline != null) {
                tousuUnderline.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Refreshes only when the event reports that user info was actually updated. Other
     * UpdateInfoEvents are ignored.
     */
    @Subscribe
    public void onUpdateInfoEvent(UpdateInfoEvent updateInfoEvent) {
        if (updateInfoEvent.isUpdated()) {
            refreshLoginState();
        }
    }
    /**
     * Refreshes on any LoginEvent, whatever its login flag, because refreshLoginState re-reads the
     * true state from preferences.
     */
    @Subscribe
    public void onLoginEvent(LoginEvent updateInfoEvent) {
        refreshLoginState();
    }
}
