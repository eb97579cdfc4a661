/*
 * Sends account actions (password login, third-party login, phone binding, registration, password
 * reset and change, log-off, SMS codes) from particular screens to the matching model classes,
 * handing each model that screen's own callback field. Each static entry point first stores the
 * calling activity, then shows a loading popup on it, then checks the activity's concrete type; an
 * unmatched type sends no request and the popup stays up until hideLoading or release runs.
 * Third-party login runs as a chain: UmengLogins.authorize, then authListener.onComplete, then
 * UmengThirdLogins.startThirdLogin, then thirdLoginCallback.onLoginInfo, then
 * UserSocialLoginModel.socialLogin. The instance methods implement LoginService and pick an avatar
 * image from the login state; getNewsTopBg needs init to have run first.
 */
package cn.com.elrotor.loginutil;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.com.elrotor.loginutil.activity.BandlePhone;
import cn.com.elrotor.loginutil.activity.FindPWFirstStep;
import cn.com.elrotor.loginutil.activity.FindPWSecondStep;
import cn.com.elrotor.loginutil.activity.LogOffActivity;
import cn.com.elrotor.loginutil.activity.LoginActivity;
import cn.com.elrotor.loginutil.activity.PasswordModifyActivity;
import cn.com.elrotor.loginutil.activity.RegisterActivity;
import cn.com.elrotor.loginutil.activity.UserManagementActivity;
import cn.com.elrotor.loginutil.model.SMSCodeModel;
import cn.com.elrotor.loginutil.model.UserFindPwdModel;
import cn.com.elrotor.loginutil.model.UserLogOffModel;
import cn.com.elrotor.loginutil.model.UserLoginModel;
import cn.com.elrotor.loginutil.model.UserLoginOutModel;
import cn.com.elrotor.loginutil.model.UserModifyPwdModel;
import cn.com.elrotor.loginutil.model.UserRegisterModel;
import cn.com.elrotor.loginutil.model.UserSocialLoginModel;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.foreground.ForegroundManager;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.base.util.Logcat;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.base.widget.commondialog.CommonDialog;
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.NewsTopBg;
import cn.com.elrotor.mobile.common.router.loginutil.LoginService;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.wxhn.statistical.Monitor;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.elrotor.xhn.social_sdk_library.ThirdLoginCallback;
import com.elrotor.xhn.social_sdk_library.UmengLogins;
import com.elrotor.xhn.social_sdk_library.UmengThirdLogins;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * ARouter registers this class under this path, so callers reach it through the LoginService
 * interface instead of by class name.
 */
@Route(path = "/user_service/login_util")
public class LoginUtil implements LoginService {
    /**
     * Set only by init and read only by getNewsTopBg; it stays null until init is called.
     */
    private Context context;
    /**
     * Shared by every static method and overwritten by each entry point before use;
     * getCurrentActivity dereferences it directly, so setCurrentActivity must have run at least
     * once, and get() returns null once the activity has been collected.
     */
    private static WeakReference<Activity> activityRef;
    /**
     * Holds the popup built by the latest showLoading, so that hideLoading, called from any
     * callback, can dismiss it.
     */
    private static WeakReference<LoadingPopupView> loadingViewRef;

    /**
     * 获取第三方登录授权
     *
     * @param activity
     * @param platform
     * @param umAuthListener
     */
    public static void authorizeThirdParty(Activity activity, SHARE_MEDIA platform, UMAuthListener umAuthListener) {
        // The caller's listener receives the result here, and no loading popup is shown, so the
        // social-login chain through authListener is not started.
        setCurrentActivity(activity);
        UmengLogins.authorize(getCurrentActivity(), platform, umAuthListener);
    }

    /**
     * 登录
     *
     * @param activity
     * @param platform
     */
    public static void loginWithThirdParty(Activity activity, SHARE_MEDIA platform) {
        setCurrentActivity(activity);
        // Both branches are the same; the activity type matters later, when onLoginInfo chooses
        // which screen's loginCallback gets the result, and any other screen type starts nothing
        // at all.
        if (getCurrentActivity() instanceof LoginActivity) {
            showLoading(R.string.login);
            UmengLogins.authorize(getCurrentActivity(), platform, authListener);
        } else if (getCurrentActivity() instanceof RegisterActivity) {
            showLoading(R.string.login);
            UmengLogins.authorize(getCurrentActivity(), platform, authListener);
        }
    }

    /**
     * 在登录、注册以外的界面（个人中心）用第三方账号登录，结果交给该界面的回调
     */
    public static void thirdPartyLogin(Activity activity, SHARE_MEDIA platform, BaseCallbackInterface callback) {
        // The callback is kept statically until release clears it; onLoginInfo uses it only when
        // the stored activity is neither LoginActivity nor RegisterActivity.
        setCurrentActivity(activity);
        thirdPartyCallback = callback;
        showLoading(R.string.login);
        UmengLogins.authorize(getCurrentActivity(), platform, authListener);
    }

    /**
     * Written by thirdPartyLogin and cleared by release; a value left from an earlier call is
     * still used by a later authorization from another screen.
     */
    private static BaseCallbackInterface thirdPartyCallback;

    /**
     * Returns null after the activity is collected, so the instanceof checks that follow are then
     * all false.
     */
    private static Activity getCurrentActivity() {
        return activityRef.get();
    }

    /**
     * A new weak reference each time, so this class never keeps a finished screen alive.
     */
    public static void setCurrentActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * 第三方登录授权回调
     */
    public static UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        // Passes on the activity stored when authorization began; the loading popup stays up
        // because the socialLogin callback finishes the flow.
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // 授权数据含有令牌，不写入日志
            Logcat.I("授权成功");
            //获取第三方登录信息
            UmengThirdLogins.startThirdLogin(getCurrentActivity(), platform, thirdLoginCallback);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // The popup is hidden so the screen can be used again; thirdPartyCallback gets no
            // notice of the failure.
            Logcat.I(t.toString());
            MyToast.show("\u6388\u6743\u5931\u8d25\uff01");
            hideLoading();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            // Same cleanup as onError: a toast, then the popup is dismissed.
            Logcat.I("\u53d6\u6d88\u6388\u6743");
            MyToast.show("\u53d6\u6d88\u6388\u6743");
            hideLoading();
        }
    };

    /**
     * 第三方账号信息回调
     */
    private static ThirdLoginCallback thirdLoginCallback = new ThirdLoginCallback() {
        // Branches are tried in order LoginActivity, RegisterActivity, then thirdPartyCallback; if
        // none applies, no request is sent and the popup is not hidden here.
        @Override
        public void onLoginInfo(String uid, String icon, String nickName, String media, String openId, String unionid) {
            // Both openId and uid must be non-empty. unionid, nickname, icon and the platform may be empty
            // and are passed through unchanged.
            if (!TextUtils.isEmpty(openId) && !TextUtils.isEmpty(uid)) {
                //进行第三方授权登录
                if (getCurrentActivity() instanceof LoginActivity) {
                    // The first two arguments (phone and SMS code) are left empty in this path.
                    // bindPhone is the path that fills them in.
                    new UserSocialLoginModel(getCurrentActivity())//社交媒体登录
                            .socialLogin("", "", openId, uid, unionid, nickName, icon, media,
                                    ((LoginActivity) getCurrentActivity()).loginCallback);
                } else if (getCurrentActivity() instanceof RegisterActivity) {
                    new UserSocialLoginModel(getCurrentActivity())//社交媒体登录
                            .socialLogin("", "", openId, uid, unionid, nickName, icon, media,
                                    ((RegisterActivity) getCurrentActivity()).loginCallback);
                } else if (thirdPartyCallback != null) {
                    new UserSocialLoginModel(getCurrentActivity())//社交媒体登录
                            .socialLogin("", "", openId, uid, unionid, nickName, icon, media, thirdPartyCallback);
                }
            } else {
                // A missing openId or uid ends the flow here: a toast, then the popup is
                // dismissed.
                MyToast.show("\u83b7\u53d6\u7b2c\u4e09\u65b9\u8d26\u53f7\u4fe1\u606f\u5931\u8d25\uff01");
                hideLoading();
            }
        }

        @Override
        public void onError(String s) {
            // An empty message skips the toast, but the popup is always dismissed.
            if (!TextUtils.isEmpty(s)) {
                MyToast.show(s);
            }
            hideLoading();
        }
    };

    /**
     * Sends the same socialLogin request as the third-party path, but with phone and code filled
     * in, and the order changes: bindPhone(a, phone, code, uid, nick, avatar, media, oid, union)
     * calls socialLogin(phone, code, oid, uid, union, nick, avatar, media, cb).
     */
    public static void bindPhone(Activity activity, String phone, String verifyCode, String user_id
            , String nickname, String avatar, String media, String openid, String unionid) {
        setCurrentActivity(activity);
        showLoading(R.string.loading_hint);
        if (getCurrentActivity() instanceof BandlePhone) {
            new UserSocialLoginModel(getCurrentActivity())//社交媒体登录
                    .socialLogin(phone, verifyCode, openid, user_id, unionid, nickname, avatar, media,
                            ((BandlePhone) getCurrentActivity()).loginCallback);
        }

    }

    /**
     * Only LoginActivity sends a request; the result goes to its loginCallback, which owns hiding
     * the popup.
     */
    public static void login(Activity activity, String username, String password) {
        setCurrentActivity(activity);
        //显示登录加载动画
        showLoading(R.string.login);
        //使用用户名、密码登录
        if (getCurrentActivity() instanceof LoginActivity) {
            new UserLoginModel(getCurrentActivity())
                    .login(username, password,
                            ((LoginActivity) getCurrentActivity()).loginCallback);
        }
        // Recorded on every call once the request is sent, before any server answer, and also when
        // the activity type matched nothing.
        Monitor.getManager().onEvent("activity_login_ok");
    }

    /**
     * 退出登录接口
     */
    public static void loginOut(Activity activity) {
        // Only UserManagementActivity sends the logout request; its loginOutListener gets the
        // result.
        setCurrentActivity(activity);
        //显示退出登录加载动画
        showLoading(R.string.login_out);
        if (getCurrentActivity() instanceof UserManagementActivity) {
            new UserLoginOutModel(getCurrentActivity())
                    .loginOut(((UserManagementActivity) getCurrentActivity()).loginOutListener);
        }
    }

    public static void doNothing() {

    }

    /**
     * The screen that started a third-party login is going away: its callback is dropped.
     */
    public static void release() {
        // Dismisses the popup as well, but leaves activityRef as it is; the activity reference is
        // weak and is replaced on the next entry point.
        thirdPartyCallback = null;
        hideLoading();
    }

    /**
     * 重设密码
     *
     * @param activity
     * @param phone
     * @param password 新密码
     */
    public static void resetPassword(Activity activity, String identifyCode, String password,
                                     String phone) {
        // The arguments are reordered for the model: resetPassword(a, code, pwd, phone) calls
        // findPassword(phone, code, pwd, resetCallback).
        setCurrentActivity(activity);
        showLoading(R.string.loading_hint);
        if (getCurrentActivity() instanceof FindPWSecondStep
                && getCurrentActivity() instanceof FindPWSecondStep) {
            new UserFindPwdModel(getCurrentActivity())
                    .findPassword(phone, identifyCode, password,
                            ((FindPWSecondStep) getCurrentActivity()).resetCallback);
        }

    }


    public static void register(Activity activity, String verifyCode, String cuerrentPwd, String phoneNum
            , String key) {
        // Reordered again for the model: register(a, code, pwd, phone, key) calls register(phone,
        // key, pwd, code, registerCallback).
        setCurrentActivity(activity);
        //设置加载动画hint
        showLoading(R.string.loading_hint);
        if (getCurrentActivity() instanceof RegisterActivity) {
            new UserRegisterModel(getCurrentActivity())
                    .register(phoneNum, key, cuerrentPwd, verifyCode,
                            ((RegisterActivity) getCurrentActivity()).registerCallback);
        }
        // Recorded on every call, whether or not the activity was a RegisterActivity.
        Monitor.getManager().onEvent("activity_register_ok");

    }

    @Override
    @SuppressLint("CheckResult")
    public void loadImageFromUrl(Context context, ImageView imageView, String headicon) {
        // A null view returns early; context is used without a null check.
        if (imageView == null) {
            return;
        }
        //有头像功能
        if (context.getResources().getBoolean(R.bool.has_head_icon)) {
            // Logged in, the stored "photo" value wins over the headicon argument, with -1 passed
            // as both placeholder ids.
            if (SharedPreferencesTools.isLogin()) {
                CommonTools.loadHeadImage(context, SharedPreferencesTools.getUserInfo("photo"),
                        imageView, -1, -1);
            } else {
                CommonTools.loadImage(context, headicon, imageView);
            }
        }

    }

    @Override
    @SuppressLint("CheckResult")
    public void loadImageWithSize(Context context, ImageView imageView,
                                  int ImgLoginDefaultId, int ImgNoLoginDefaultId) {
        if (imageView == null) {
            return;
        }

        if (SharedPreferencesTools.isLogin()) {
            String headicon = SharedPreferencesTools.getUserInfo("photo");
            // A zero id means none was given, so the built-in head icon is used instead;
            // ImgLoginDefaultId plays no part in any branch.
            if (ImgNoLoginDefaultId == 0) {
                CommonTools.loadHeadImage(context, headicon, imageView, R.mipmap.ic_user_head,
                        R.mipmap.ic_user_head);
            } else {
                CommonTools.loadHeadImage(context, headicon, imageView, ImgNoLoginDefaultId,
                        ImgNoLoginDefaultId);
            }
        } else {
            // Logged out, a non-empty iconHeadUser from the saved top-background setting comes
            // first; the no-login id, even 0, is then passed as placeholder.
            NewsTopBg iconHeadUser = getNewsTopBg();
            if (iconHeadUser != null && !TextUtils.isEmpty(iconHeadUser.iconHeadUser)) {
                CommonTools.loadHeadImage(context, iconHeadUser.iconHeadUser,
                        imageView, ImgNoLoginDefaultId, ImgNoLoginDefaultId);
            } else {
                if (ImgNoLoginDefaultId == 0) {
                    // Loaded straight from resources, with no remote address.
                    Glide.with(context).load(R.mipmap.ic_user_head).into(imageView);
                } else {
                    Glide.with(context).load(ImgNoLoginDefaultId).into(imageView);
                }
            }
        }

    }

    /**
     * Same logged-in handling as loadImageWithSize; logged out, flag decides whether the saved
     * top-background icon is tried at all.
     */
    @Override
    @SuppressLint("CheckResult")
    public void loadImageWithFlag(Context context, ImageView imageView,
                                  int ImgNoLoginDefaultId, boolean flag) {
        if (imageView == null) {
            return;
        }
        if (SharedPreferencesTools.isLogin()) {
            String headicon = SharedPreferencesTools.getUserInfo("photo");
            if (ImgNoLoginDefaultId == 0) {
                CommonTools.loadHeadImage(context, headicon, imageView, R.mipmap.ic_user_head,
                        R.mipmap.ic_user_head);
            } else {
                CommonTools.loadHeadImage(context, headicon, imageView, ImgNoLoginDefaultId,
                        ImgNoLoginDefaultId);
            }
        } else {
            if (flag) {
                NewsTopBg iconHeadUser = getNewsTopBg();
                if (iconHeadUser != null && !TextUtils.isEmpty(iconHeadUser.iconHeadUser)) {
                    // Uses displayImage rather than loadHeadImage, and the return skips the
                    // default image below.
                    CommonTools.displayImage(context, iconHeadUser.iconHeadUser,
                            imageView, ImgNoLoginDefaultId, ImgNoLoginDefaultId);
                    return;
                }
            }

            // Reached when logged out and flag is false, or when there is no usable top-background
            // icon.
            if (ImgNoLoginDefaultId == 0) {
                Glide.with(context).load(R.mipmap.ic_user_head).into(imageView);
            } else {
                Glide.with(context).load(ImgNoLoginDefaultId).into(imageView);
            }
        }

    }

    @Override
    public void init(Context context) {
        // Must be called before getNewsTopBg, which reads preferences through this context.
        this.context = context;
    }

    /**
     * Reads the top-background JSON from preferences; an empty string gives a new object with
     * isUsed true, otherwise the parsed object is returned as is, so callers check for null before
     * use.
     */
    public NewsTopBg getNewsTopBg() {
        NewsTopBg newsTopBg = new NewsTopBg();
        newsTopBg.isUsed = true;
        String newsTopbgString = SharedPreferencesTools.getNewsTopbg(context);
        if (TextUtils.isEmpty(newsTopbgString)) {
            return newsTopBg;
        } else {
            NewsTopBg newsTopBg1 = GsonUtils.fromLocalJson(newsTopbgString, NewsTopBg.class);
            return newsTopBg1;
        }
    }

    /**
     * 注销
     *
     * @param activity
     * @param avatar
     * @param is_video_live
     */
    public static void logOff(Activity activity, String avatar, String is_video_live) {
        // Unlike login and register, the event here is recorded only when the request was actually
        // sent.
        setCurrentActivity(activity);
        //设置加载动画hint
        showLoading(R.string.loading_hint);
        if (getCurrentActivity() instanceof LogOffActivity) {
            new UserLogOffModel(getCurrentActivity()).logOff(avatar, is_video_live,
                    ((LogOffActivity) getCurrentActivity()).logoffCallback);
            Monitor.getManager().onEvent("activity_loginoff_ok");
        }
    }

    /**
     * 修改密码
     *
     * @param activity
     * @param key
     * @param password
     */
    public static void modifyPassword(Activity activity, String key, String password) {
        setCurrentActivity(activity);
        showLoading(R.string.loading_hint);
        if (getCurrentActivity() instanceof PasswordModifyActivity) {
            // The model is built with the passed activity, which is at that moment the same object
            // as the stored one.
            new UserModifyPwdModel(activity)
                    .modifyPassword(key, password,
                            ((PasswordModifyActivity) getCurrentActivity()).modifyCallback);
        }
    }

    /**
     * 发短信验证码
     *
     * @param activity
     * @param type
     * @param phone
     */
    public static void sendSmsCode(Activity activity, String type, String phone) {
        setCurrentActivity(activity);
        showLoading(R.string.loading_hint);
        // The model is created before the type checks, so it exists even when no screen matches
        // and nothing is sent.
        SMSCodeModel smsCodeModel = new SMSCodeModel(getCurrentActivity());
        // Checked in order; RegisterActivity names its callback smsCodeCallback, while the others
        // use smsCallback.
        if (getCurrentActivity() instanceof BandlePhone) {
            smsCodeModel.sendSmsCode(phone, type, ((BandlePhone) getCurrentActivity()).smsCallback);
        } else if (getCurrentActivity() instanceof FindPWFirstStep) {
            smsCodeModel.sendSmsCode(phone, type, ((FindPWFirstStep) getCurrentActivity()).smsCallback);
        } else if (getCurrentActivity() instanceof FindPWSecondStep) {
            smsCodeModel.sendSmsCode(phone, type, ((FindPWSecondStep) getCurrentActivity()).smsCallback);
        } else if (getCurrentActivity() instanceof LogOffActivity) {
            smsCodeModel.sendSmsCode(phone, type, ((LogOffActivity) getCurrentActivity()).smsCallback);
        } else if (getCurrentActivity() instanceof RegisterActivity) {
            smsCodeModel.sendSmsCode(phone, type, ((RegisterActivity) getCurrentActivity()).smsCodeCallback);
        }

    }




    /**
     * Builds the popup on getCurrentActivity, so setCurrentActivity must come first; the text is
     * read from the application resources.
     */
    public static void showLoading(int resId) {
        // Any loading view still held is dismissed, and a new one is built with resId each time.
        hideLoading();
        LoadingPopupView loadingView = CommonDialog.Companion.createLoadingView(getCurrentActivity()
                , BaseApplication.INSTANCE.getString(resId), true);
        loadingViewRef = new WeakReference<>(loadingView);
        loadingView.show();
    }

    /**
     * Does nothing if no popup was ever shown or it has been collected; the reference is not
     * cleared, so repeated calls dismiss the same popup again.
     */
    public static void hideLoading() {
        if (loadingViewRef != null && loadingViewRef.get() != null) {
            loadingViewRef.get().dismiss();
        }
    }

    /**
     * 清除缓存结束：关闭当前页面（设置页）显示的等待框
     */
    public static void onClearCacheFinished() {
        // Uses the foreground activity from ForegroundManager, not activityRef; screens that are
        // not BaseSlideBackActivity are left alone.
        Activity activity = ForegroundManager.getInstance().getCurrentActivity();
        if (activity instanceof BaseSlideBackActivity) {
            ((BaseSlideBackActivity) activity).dismissCustomDialog();
        }
    }
}
