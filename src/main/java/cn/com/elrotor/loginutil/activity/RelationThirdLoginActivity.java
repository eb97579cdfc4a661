/*
 * Shows whether the signed-in user's WeChat, Weibo and QQ accounts are bound, and lets the user
 * bind one by tapping its row. A tap starts authorization through LoginUtil. On success
 * umAuthListener asks UmengThirdLogins for the profile, and thirdLoginCallback passes it to
 * checkBindThirdParty, where UserBindModel checks whether the account may be bound. A passing
 * check binds at once, while error code 1000 first asks the user to confirm. A successful bind
 * reloads bind info, and that callback redraws the labels from the "wechat", "sina" and "qq"
 * user-info preferences.
 */
package cn.com.elrotor.loginutil.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.elrotor.loginutil.LoginUtil;
import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.loginutil.WindowFlagConfig;
import cn.com.elrotor.loginutil.bean.UserBindInfo;
import cn.com.elrotor.loginutil.bean.UserBindPackage;
import cn.com.elrotor.loginutil.model.UserBindModel;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.util.Logcat;
import cn.com.elrotor.mobile.base.widget.FontTextView;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.base.widget.commondialog.CommonDialog;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.network.beans.BaseBean;
import cn.com.elrotor.mobile.wxhn.statistical.Monitor;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.elrotor.xhn.social_sdk_library.ThirdLoginCallback;
import com.elrotor.xhn.social_sdk_library.UmengThirdLogins;

import java.util.Map;

/**
 * Registered with ARouter under this path, so the screen can be opened by path string instead of
 * by class.
 */
@Route(path = "/user/third_login")
public class RelationThirdLoginActivity extends BaseSlideBackActivity implements View.OnClickListener {
    private ImageView wxIcon, weiboIcon, qqIcon;
    private TextView wxStatus, sinaStatus, qqStatus;
    private RelativeLayout wxLayout, weiboLayout, qqLayout;
    /**
     * Title bar views, assigned in initTitleBar; they stay null until init runs from onCreate.
     */
    public FontTextView commonCenter;
    public ImageView commonLeft;
    public ImageButton commonRight;
    /**
     * Created in onCreate from mContext and shared by every check, bind and reload request, so it
     * must exist before any click is handled.
     */
    private UserBindModel userBindModel;

    /**
     * Does the same steps as umAuthListener except that a cancel also shows a toast; onClick hands
     * out new umAuthListener instances rather than this field.
     */
    public UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }
        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Logcat.I(data.toString());
            // The authorization data map is only logged; the profile used for binding is fetched
            // by UmengThirdLogins and delivered to a new thirdLoginCallback.
            UmengThirdLogins.startThirdLogin(RelationThirdLoginActivity.this, platform,
                    new thirdLoginCallback());
        }
        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Logcat.I(t.toString());
            MyToast.show(t.toString());
        }
        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Logcat.I("取消授权");
            MyToast.show("取消授权");
        }
    };

    /**
     * Receives the result of loadUserBindInfo, both at startup and after a successful bind;
     * success redraws all three status labels, and failure shows the server message instead.
     */
    BaseCallbackInterface userBindCallback = new BaseCallbackInterface<UserBindPackage>() {
        @Override
        public void onFailure(UserBindPackage userBindPackage) {
            dismissCustomDialog();
            MyToast.show(userBindPackage.message);
        }

        @Override
        public void onSuccess(UserBindPackage userBindPackage) {
            dismissCustomDialog();
            refreshBindStatus();
        }

        @Override
        public void onFinish() {
        }
    };

    /**
     * Binds with the profile kept from the earlier check; reached only when the user confirms the
     * rebind dialog.
     */
    private void bindThirdParty(UserBindInfo bindInfo) {
        userBindModel.bindThirdPartyAccount(bindInfo.getNickName(), bindInfo.getPhone(), bindInfo.getAvatar(), bindInfo.getOpenId(), bindInfo.getUnionId(), bindInfo.getEmail(), new bindThirdPartyCallbackInterface());
    }

    private void showRebindDialog(String message, UserBindInfo bindInfo) {
        // Cancel just closes the dialog, and continue runs the bind; the lambda returns null to
        // satisfy the value-returning callback type the dialog takes.
        CommonDialog.Companion.showConfirmDialog(mContext, message, "取消", "继续", () -> {
            bindThirdParty(bindInfo);
            return null;
        });
    }

    /**
     * Packs the whole profile into a UserBindInfo so the check callback can reuse it for the bind,
     * while only the nickname and open id are sent for the check itself.
     */
    private void checkBindThirdParty(String nickName, String phone, String avatar, String openId, String unionId, String email) {

        UserBindInfo bindInfo = new UserBindInfo();
        bindInfo.setNickName(nickName);
        bindInfo.setPhone(phone);
        bindInfo.setAvatar(avatar);
        bindInfo.setOpenId(openId);
        bindInfo.setUnionId(unionId);
        bindInfo.setEmail(email);
        userBindModel.checkThirdPartyBind(nickName, openId, new checkBindThirdpartyCallbackInterface(bindInfo));

    }

    /**
     * Carries the profile from the check request to the bind request it may lead to.
     */
    public class checkBindThirdpartyCallbackInterface implements BaseCallbackInterface<UserBindPackage> {
        UserBindInfo bindInfo;

        public checkBindThirdpartyCallbackInterface(UserBindInfo bindInfo) {
            this.bindInfo = bindInfo;
        }

        /**
         * A passing check goes straight to the bind without a dialog; the custom dialog is left
         * open for bindThirdPartyCallbackInterface to dismiss.
         */
        @Override
        public void onSuccess(UserBindPackage userBindPackage) {
            //可以直接绑定
            userBindModel.bindThirdPartyAccount(bindInfo.getNickName(), bindInfo.getPhone(), bindInfo.getAvatar(), bindInfo.getOpenId(), bindInfo.getUnionId(), bindInfo.getEmail(), new bindThirdPartyCallbackInterface());
        }

        @Override
        public void onFailure(UserBindPackage userBindPackage) {
            dismissCustomDialog();
            //无法直接绑定,需要重新绑定
            if (userBindPackage.errorcode == 1000) {
                // Error code 1000 is the only failure that offers to bind anyway, with the server
                // message as the dialog text; any other code just shows that message as a toast.
                showRebindDialog(userBindPackage.message, bindInfo);

            } else {
                MyToast.show(userBindPackage.message);
            }
        }

        @Override
        public void onFinish() {
        }
    }

    /**
     * Turns the platform profile into a bind check; phone and email go out as empty strings, and
     * accessToken and gender are not used.
     */
    public class thirdLoginCallback implements ThirdLoginCallback {
        @Override
        public void onLoginInfo(String accessToken, String headImgUrl, String nickName, String gender, String openId, String unionId) {
            checkBindThirdParty(nickName, "", headImgUrl, openId, unionId, "");
        }

        @Override
        public void onError(String errorMsg) {
            // A null or empty message shows no toast, but the dialog is still dismissed.
            if (!TextUtils.isEmpty(errorMsg)) {
                MyToast.show(errorMsg);
            }
            dismissCustomDialog();
        }
    }

    /**
     * Handles the bind request itself; on success the bind info is reloaded, so userBindCallback
     * can refresh the labels.
     */
    public class bindThirdPartyCallbackInterface implements BaseCallbackInterface<BaseBean> {
        @Override
        public void onSuccess(BaseBean userBean) {
            dismissCustomDialog();
            MyToast.show("绑定成功！");
            userBindModel.loadUserBindInfo(userBindCallback);
        }

        @Override
        public void onFailure(BaseBean userBean) {
            dismissCustomDialog();
            MyToast.show(userBean.message);
        }

        @Override
        public void onFinish() {

        }
    }

    /**
     * Maps each stored flag to a label: "1" is bound with a tap-to-rebind hint, "2" needs
     * rebinding, and any other value reads as unbound. For example, a "sina" value of "2" sets the
     * Weibo label to the rebind-needed text.
     */
    private void refreshBindStatus() {
        if (SharedPreferencesTools.getUserInfo("wechat").equals("1")) {//已绑定
            wxStatus.setText("已绑定，点击换绑");
        } else if (SharedPreferencesTools.getUserInfo("wechat").equals("2")) {
            wxStatus.setText("需重新绑定");
        } else {
            wxStatus.setText("未绑定");
        }
        if (SharedPreferencesTools.getUserInfo("sina").equals("1")) {//已绑定
            sinaStatus.setText("已绑定，点击换绑");
        } else if (SharedPreferencesTools.getUserInfo("sina").equals("2")) {
            sinaStatus.setText("需重新绑定");
        } else {
            sinaStatus.setText("未绑定");
        }
        if (SharedPreferencesTools.getUserInfo("qq").equals("1")) {//已绑定
            qqStatus.setText("已绑定，点击换绑");
        } else if (SharedPreferencesTools.getUserInfo("qq").equals("2")) {
            qqStatus.setText("需重新绑定");
        } else {
            qqStatus.setText("未绑定");
        }
    }

    private void init() {
        // Must run first, because it assigns commonLeft and commonRight, which the next two lines
        // use.
        initTitleBar("社交账号关联");
        commonRight.setVisibility(View.INVISIBLE);
        commonLeft.setOnClickListener(this);
        wxIcon = findViewById(R.id.im_bundle_wx);
        weiboIcon = findViewById(R.id.im_bundle_wb);
        qqIcon = findViewById(R.id.im_bundle_qq);
        wxStatus = findViewById(R.id.tv_bundle_wx);
        sinaStatus = findViewById(R.id.tv_bundle_wb);
        qqStatus = findViewById(R.id.tv_bundle_qq);

        wxLayout = findViewById(R.id.bundle_wx_layout);
        wxLayout.setOnClickListener(this);
        // Each row appears only when its boolean resource is true; a hidden row uses GONE, so it
        // takes no space in the layout.
        wxLayout.setVisibility(getResources().getBoolean(R.bool.isShowWeiXin) ? View.VISIBLE : View.GONE);

        weiboLayout = findViewById(R.id.bundle_wb_layout);
        weiboLayout.setOnClickListener(this);
        weiboLayout.setVisibility(getResources().getBoolean(R.bool.isShowSina) ? View.VISIBLE : View.GONE);

        qqLayout = findViewById(R.id.bundle_qq_layout);
        qqLayout.setOnClickListener(this);
        qqLayout.setVisibility(getResources().getBoolean(R.bool.isShowQQ) ? View.VISIBLE : View.GONE);

    }

    /**
     * Listener given to every authorization started from onClick; a cancelled authorization is
     * ignored here without a toast.
     */
    public class umAuthListener implements UMAuthListener {
        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Logcat.I(data.toString());
            UmengThirdLogins.startThirdLogin(RelationThirdLoginActivity.this, platform,
                    new thirdLoginCallback());
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Logcat.I(t.toString());
            MyToast.show(t.toString());
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }

        /**
         * @param platform 平台名称
         * @desc 授权开始的回调
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

    }


    /**
     * Looks up the shared title bar views and sets the centre title; called from init before any
     * title bar view is touched.
     */
    public void initTitleBar(String string) {
        commonLeft = findViewById(R.id.common_left);
        commonRight = findViewById(R.id.common_right);
        commonCenter = findViewById(R.id.common_center);
        commonCenter.setText(string);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the Umeng share API, so the SDK can finish the
        // authorization started in onClick and call the listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.common_left) {
            finish();
        } else if (id == R.id.bundle_wx_layout) {
            LoginUtil.authorizeThirdParty(this, SHARE_MEDIA.WEIXIN, new umAuthListener());
            // Each platform tap is also logged as a personal_update_bind event with the user id
            // and platform. The Weibo row tags it "weibo", although its preference key is "sina".
            Monitor.getManager().onEvent("personal_update_bind",
                    Monitor.buildParams(new Pair<>("user_id", SharedPreferencesTools.getUserInfo("uid")), new Pair<>("bind_type", "wechat")));
        } else if (id == R.id.bundle_qq_layout) {
            LoginUtil.authorizeThirdParty(this, SHARE_MEDIA.QQ, new umAuthListener());
            Monitor.getManager().onEvent("personal_update_bind",
                    Monitor.buildParams(new Pair<>("user_id", SharedPreferencesTools.getUserInfo("uid")), new Pair<>("bind_type", "qq")));
        } else if (id == R.id.bundle_wb_layout) {
            LoginUtil.authorizeThirdParty(this, SHARE_MEDIA.SINA, new umAuthListener());
            Monitor.getManager().onEvent("personal_update_bind",
                    Monitor.buildParams(new Pair<>("user_id", SharedPreferencesTools.getUserInfo("uid")), new Pair<>("bind_type", "weibo")));
        }
        // Runs after every branch, including the back button.
        CommonTools.disableViewOneSecond(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags are applied before setContentView, and the status bar setup after it,
        // because the setup needs third_login_layout to exist.
        WindowFlagConfig.applyWindowFlags(this);
        setContentView(R.layout.activity_relation_third_login);
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, findViewById(R.id.third_login_layout));
        userBindModel = new UserBindModel(mContext);
        init();
        // Cached flags are shown at once; loadUserBindInfo then refreshes them once the server
        // answers.
        refreshBindStatus();
        userBindModel.loadUserBindInfo(userBindCallback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoginUtil.doNothing();
    }
}
