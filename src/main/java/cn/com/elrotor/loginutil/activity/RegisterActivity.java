/*
 * Drives phone-number registration, with third-party login as an alternative. The user enters a
 * phone number and taps the countdown label to request an SMS code, then fills in the code and a
 * password, ticks the agreement and submits. The three callback fields hide the loading indicator
 * and toast the server message. On success they start the countdown, post login or register events
 * on RxBus, and close the screen. Weixin, QQ and Sina buttons first check the agreement, and their
 * results come back through onActivityResult into UMShareAPI. The activity also closes itself when
 * it receives a successful login or bind-phone bus event.
 */
package cn.com.elrotor.loginutil.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import cn.com.elrotor.loginutil.LoginUtil;
import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.loginutil.WindowFlagConfig;
import cn.com.elrotor.loginutil.bean.SMSCodePackage;
import cn.com.elrotor.loginutil.bean.UserLoginPackage;
import cn.com.elrotor.loginutil.bean.UserRegisterPackage;
import cn.com.elrotor.loginutil.event.BandPhoneEvent;
import cn.com.elrotor.loginutil.event.RegisterEvent;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.base.rxbus.Subscribe;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.base.widget.EditTextWatcherZh;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.router.loginutil.UpdateInfoEvent;
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.common.utils.KeyboardUtil;
import cn.com.elrotor.mobile.common.views.MyClickableSpan;
import cn.com.elrotor.mobile.wxhn.statistical.Monitor;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Description: 注册、登录、微博微信登录等
 */
public class RegisterActivity extends BaseSlideBackActivity implements View.OnClickListener{

    private Animation shakeAnimation;// 摇摆动画
    private ImageView topLeftBtn;// 左侧按钮
    private ImageView topRightBtn;// 右侧按钮
    private LinearLayout weixinLayout;// 微信
    private LinearLayout qqLayout;// qq
    private LinearLayout sinaLayout;// 新浪微博
    private Button registerButton;

    private String lastUserName;// 上次登录的用户名
    private EditText phoneEdit;// 手机号
    private EditText verCodeEdit;// 验证码
    private ImageView phoneDeleteBtn;
    private ImageView verCodeDeleteBtn;
    private EditText pwdEdit;// 密码
    private ViewFlipper pwdFlipper;// 显示或隐藏密码
    private TextView countdownView;
    private TextView titleView;
    private ImageView agreementCheck;
    private LinearLayout agreementLayout;

    /**
     * phone, verCode and password are snapshots of the inputs taken in submitRegister; phone is
     * also overwritten when an SMS code is requested. registerCallback reads phone and password,
     * so it posts the values from the most recent submit, not the live text.
     */
    private String phone;// 手机号
    private String verCode = "";// 验证码
    private String password = "";// 密码
    /**
     * Passed to LoginUtil.register with each submit; nothing in this class assigns it beyond the
     * empty default.
     */
    private String extraParam = "";// 注册时附带的扩展参数
    /**
     * Tracks which input type pwdEdit has: false pairs with flipper child 0 and a masked password,
     * true with child 1 and plain text.
     */
    private boolean pwdVisible = false;// 控制密码显示与隐藏
    private String pendingPhone;

    /**
     * 获取短信验证码回调
     */
    public BaseCallbackInterface smsCodeCallback = new BaseCallbackInterface<SMSCodePackage>() {

        // The countdown starts only when the code was actually sent, so after a failure the label
        // stays clickable for an immediate retry. The null check matters because onDestroy nulls
        // the timer, and a reply can arrive after the screen is gone.
        @Override
        public void onSuccess(SMSCodePackage smscp) {
            // 获取验证码成功 可通过
            if (countDownTimer != null) {
                countDownTimer.start();
            }
            LoginUtil.hideLoading();
            MyToast.show(smscp.message);
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onFailure(SMSCodePackage smscp) {
            // 失败
            MyToast.show(smscp.message);
            LoginUtil.hideLoading();
        }

    };

    /**
     * 获取验证码倒计时
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1 * 1000) {

        // 剩余时间
        public void onTick(long ml) {
            // Runs every second for 60 seconds. Disabling the label stops repeat SMS requests
            // while it runs. ml is integer-divided, so 59400 ms remaining shows "(59s)".
            if (countdownView.isEnabled()) {
                countdownView.setEnabled(false);
            }
            countdownView.setTextColor(getResources()
                    .getColor(R.color.font_red));
            countdownView.setText("(" + ml / 1000 + "s)");
        }

        // 可以再次获取
        public void onFinish() {
            // Re-enables the label so the onClick branch for register_countdown can send a new
            // code.
            if (!countdownView.isEnabled()) {
                countdownView.setEnabled(true);
            }
            // Only the sIsXinhunan variant resets the colour to gray; otherwise the label keeps
            // the font_red set during ticking.
            if (BaseApplication.sIsXinhunan) {
                countdownView.setTextColor(getResources().getColor(
                        R.color.gray));
            }
            countdownView.setText("重新获取");
        }
    };

    /**
     * 登录回调
     */
    public BaseCallbackInterface loginCallback = new BaseCallbackInterface<UserLoginPackage>() {

        // The LoginEvent posted here also reaches this activity's own onLoginEvent, which closes
        // the screen once login succeeds.
        @Override
        public void onSuccess(UserLoginPackage ulp) {
            LoginUtil.hideLoading();
            MyToast.show(ulp.message);
            // 发送登录事件
            RxBus.getDefault().post(new LoginEvent(true));
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onFailure(UserLoginPackage ulp) {
            LoginUtil.hideLoading();
            MyToast.show(ulp.message);
        }

    };

    /**
     * 注册回调
     */
    public BaseCallbackInterface registerCallback = new BaseCallbackInterface<UserRegisterPackage>() {

        @Override
        public void onFailure(UserRegisterPackage urp) {
            LoginUtil.hideLoading();
            MyToast.show(urp.message);

        }

        // Order matters: the register event carries the phone and password captured at submit,
        // then user info is refreshed and the phone is stored as the last user name before the
        // activity finishes.
        @Override
        public void onSuccess(UserRegisterPackage urp) {
            LoginUtil.hideLoading();
            MyToast.show(urp.message);
            RegisterEvent event = new RegisterEvent();
            event.setSuccess(true);
            event.setPhone(phone);
            event.setPassword(password);
            RxBus.getDefault().post(event);
            //注册成功后通知更新用户信息
            RxBus.getDefault().post(new UpdateInfoEvent(true));
            SharedPreferencesTools.setLastUserName(RegisterActivity.this, phone);
            finish();
        }

        @Override
        public void onFinish() {

        }
    };

    // 检查是否已同意用户协议
    private boolean checkAgreement() {
        //必须同意用户协议和隐私
        if (!agreementCheck.isSelected()) {
            // Used only by the third-party buttons; returning false makes onClick return before
            // starting login. Hiding the keyboard keeps the shaken agreement row visible.
            MyToast.show("需要先同意《用户协议》和《隐私政策》");
            KeyboardUtil.hideKeyboard(this);
            agreementLayout.startAnimation(shakeAnimation);
            return false;
        }
        return true;
    }

    /**
     * 找回密码
     */
    private void openFindPassword() {
        // Reached from the login_forgotPw click branch.
        Intent intent = new Intent(this, FindPWFirstStep.class);
        startActivity(intent);
    }

    /**
     * Turns the two bracketed titles inside the agreement text into clickable links. Each title,
     * including its 《》 brackets, is 6 characters, so each span ends 6 past its indexOf position.
     * For example, a title starting at index 7 is spanned 7 to 13. The text resource must contain
     * both titles, because setSpan rejects the -1 that indexOf returns when one is absent. The
     * non-sIsXinhunan URLs are built by appending the appid resource to a base URL.
     */
    private void setupAgreementText() {
        TextView text_view = (TextView) findViewById(R.id.tvAgreement);
        String agreementTxt = getResources().getString(R.string.agreement_text);
        int userDiePosition = agreementTxt.indexOf("《用户协议》");
        int privacyDiePosition = agreementTxt.indexOf("《隐私政策》");
        int i=privacyDiePosition + 6;
        SpannableString string=new SpannableString(agreementTxt);

        String userAgreement = BaseApplication.sIsXinhunan ? BaseApplication.INSTANCE.getResources().getString(R.string.xhn_user_agreement_url):
                BaseApplication.INSTANCE.getResources().getString(R.string.xhncloud_user_agreement)+
               BaseApplication.INSTANCE.getResources().getString(R.string.appid);
        string.setSpan(new MyClickableSpan("用户协议",userAgreement), userDiePosition, userDiePosition + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        String policyAgreement = BaseApplication.sIsXinhunan ? BaseApplication.INSTANCE.getResources().getString(R.string.xhn_privacy_policy):BaseApplication.INSTANCE.getResources().getString(R.string.xhncloud_privacy_policy)+
                BaseApplication.INSTANCE.getResources().getString(R.string.appid);
        string.setSpan(new MyClickableSpan("隐私政策",policyAgreement), privacyDiePosition, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text_view.setText(string);
        // Without LinkMovementMethod the spans would render but taps on them would not be
        // dispatched.
        text_view.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * 注册
     */
    @SuppressLint("NewApi")
    private void submitRegister() {
        // All three fields are read before validating. The checks run in order: phone present and
        // mobile-shaped, code present, password present and at least 6 characters, agreement
        // ticked. The first failing check toasts, focuses and shakes its field, and nothing is
        // sent. For example, the password "12345" (length 5) stops at the 6-character check.
        verCode = verCodeEdit.getText().toString();
        password = pwdEdit.getText().toString();
        phone = phoneEdit.getText().toString();

        if (phone != null && !"".equals(phone)) {
            // 简单的判断
            if(!Tools.isMobile(phone)) {
                MyToast.show("请输入正确的手机号...");
                phoneEdit.requestFocus();
                phoneEdit.startAnimation(shakeAnimation);
            } else if (verCode != null && !"".equals(verCode)) {
                if (password != null && !"".equals(password)) {
                    // 简单的判断
                    if (password.length() < 6) {
                        MyToast.show("密码至少为6位...");
                        pwdEdit.requestFocus();
                        pwdEdit.startAnimation(shakeAnimation);
                    } else if (!agreementCheck.isSelected()) {
                        MyToast.show("需要先同意《用户协议》和《隐私政策》");
                        agreementLayout.startAnimation(shakeAnimation);
                    } else {
                        // The activity itself is passed along with the trimmed-free raw inputs;
                        // the loading indicator is hidden in registerCallback.
                        LoginUtil.register(RegisterActivity.this, verCode, password, phone, extraParam);
                    }
                } else {
                    MyToast.show("请输入密码...");
                    pwdEdit.requestFocus();
                    pwdEdit.startAnimation(shakeAnimation);
                }
            } else {
                MyToast.show("请输入验证码...");
                verCodeEdit.requestFocus();
                verCodeEdit.startAnimation(shakeAnimation);
            }
        } else {
            MyToast.show("请输入手机号...");
            phoneEdit.requestFocus();
            phoneEdit.startAnimation(shakeAnimation);
        }

    }

    /**
     * Each view is null-checked so a layout without a top bar still works. INVISIBLE keeps the
     * right button's space in the layout while hiding it.
     */
    public void initTopBar() {
        // 初始化控件
        topLeftBtn = (ImageView) findViewById(R.id.top_left_btn);
        if (topLeftBtn != null) {
            topLeftBtn.setOnClickListener(this);
        }
        topRightBtn = (ImageView) findViewById(R.id.top_right_btn);
        if (topRightBtn != null) {
            topRightBtn.setVisibility(View.INVISIBLE);
        }
        titleView = (TextView) findViewById(R.id.top_title_view);
        if (titleView != null) {
            titleView.setText("注册");
        }
    }

    /**
     * 初始化相关
     */
    private void init() {

        initTopBar();

        setupAgreementText();
        // The shake animation must be loaded before any click can trigger validation, which init
        // guarantees by running before the user can interact.
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);

        phoneEdit = (EditText) findViewById(R.id.register_name);
        phoneDeleteBtn = (ImageView) findViewById(R.id.register_name_delete);
        if(phoneEdit != null && phoneDeleteBtn != null) {
            // onTextChanged only ever shows the delete icon; afterTextChanged sets it both ways,
            // so the icon tracks whether the field is empty after every edit.
            phoneEdit.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if(!phoneEdit.getText().toString().isEmpty()) {
                        if(phoneDeleteBtn.getVisibility() == View.GONE) {
                            phoneDeleteBtn.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if(phoneEdit.getText().toString().isEmpty()) {
                        phoneDeleteBtn.setVisibility(View.GONE);
                    } else {
                        phoneDeleteBtn.setVisibility(View.VISIBLE);
                    }
                }
            });

        }

        pwdEdit = (EditText) findViewById(R.id.register_pwd);
        registerButton = (Button) findViewById(R.id.register_register);
        weixinLayout = (LinearLayout) findViewById(R.id.login_weixin);
        qqLayout = (LinearLayout) findViewById(R.id.login_qq);
        sinaLayout = (LinearLayout) findViewById(R.id.login_sina);

        // Resource booleans let each build hide individual platform buttons. Hidden buttons still
        // get listeners below but cannot be tapped.
        if (!getResources().getBoolean(R.bool.isShowWeiXin)) {
            weixinLayout.setVisibility(View.GONE);
        }
        if (!getResources().getBoolean(R.bool.isShowSina)) {
            sinaLayout.setVisibility(View.GONE);
        }
        if (!getResources().getBoolean(R.bool.isShowQQ)) {
            qqLayout.setVisibility(View.GONE);
        }


        if (weixinLayout != null) {
            weixinLayout.setOnClickListener(this);
        }

        if (qqLayout != null) {
            qqLayout.setOnClickListener(this);
        }

        if (sinaLayout != null) {
            sinaLayout.setOnClickListener(this);
        }

        lastUserName = SharedPreferencesTools.getLastUserName(this);
        if (phoneEdit != null) {
            phoneEdit.addTextChangedListener(new EditTextWatcherZh(null));
            // Opens the screen with the cursor in the phone field.
            phoneEdit.requestFocus();
        }

        if (registerButton != null) {
            registerButton.setOnClickListener(this);
        }

        verCodeEdit =  (EditText)findViewById(R.id.register_ver_code);
        verCodeDeleteBtn = (ImageView) findViewById(R.id.register_ver_code_delete);
        if(verCodeEdit != null && verCodeDeleteBtn != null) {
            // Same show and hide logic as the phone field's watcher, applied to the code field's
            // delete icon.
            verCodeEdit.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if(!verCodeEdit.getText().toString().isEmpty()) {
                        if(verCodeDeleteBtn.getVisibility() == View.GONE) {
                            verCodeDeleteBtn.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if(verCodeEdit.getText().toString().isEmpty()) {
                        verCodeDeleteBtn.setVisibility(View.GONE);
                    } else {
                        verCodeDeleteBtn.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        if(phoneDeleteBtn != null) {
            phoneDeleteBtn.setOnClickListener(this);
        }
        if(verCodeDeleteBtn != null) {
            verCodeDeleteBtn.setOnClickListener(this);
        }

        // The timer touches countdownView without a null check. That is only reached after an SMS
        // request, which itself requires a click on this view, so the view exists by then.
        countdownView = (TextView) findViewById(R.id.register_countdown);
        countdownView.setOnClickListener(this);

        pwdFlipper = (ViewFlipper) findViewById(R.id.vf_show_or_hide_pw);
        if (pwdFlipper != null) {
            pwdFlipper.setOnClickListener(this);
        }

        agreementLayout = (LinearLayout) findViewById(R.id.user_agreement_layout);
        agreementCheck = (ImageView) findViewById(R.id.user_agreement_im);
        // The selected state of this image is the agreement flag read by checkAgreement and
        // submitRegister; onClick toggles it.
        agreementCheck.setOnClickListener(this);
    }
    /**
     * Closes registration once a bind-phone flow reports success.
     */
    @Subscribe
    public void onBandPhoneEvent(BandPhoneEvent bandPhoneEvent) {
        if(bandPhoneEvent.success) {
            finish();
        }
    }
    @Subscribe
    public void onLoginEvent(LoginEvent loginEvent) {
        if(loginEvent.isLogin) {
            finish();
        }
    }
    /**
     * Every exit path, including the callbacks and the bus handlers, goes through here, so each
     * gets the same slide-out transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_old_in_left,R.anim.slide_out_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so this branch runs for request 10005 with any result other
        // than OK.
        if (requestCode == 10005&&resultCode!=-1) {
            SharedPreferences shared = getSharedPreferences("USERINFO", 0);
            Editor et = shared.edit();
            et.commit();
        }
        // 交给友盟处理第三方登录的返回结果
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.top_left_btn) {
            onBackPressed();

        } else if (i == R.id.register_register) {
            // The event is logged on every tap of register, whether or not validation passes.
            submitRegister();
            Monitor.getManager().onEvent("activity_register_ok");

        } else if (i == R.id.login_forgotPw) {
            openFindPassword();

        } else if (i == R.id.login_weixin) {
            if (!checkAgreement()) {
                return;
            }
            LoginUtil.loginWithThirdParty(this, SHARE_MEDIA.WEIXIN);

        } else if (i == R.id.login_qq) {
            if (!checkAgreement()) {
                return;
            }
            LoginUtil.loginWithThirdParty(this, SHARE_MEDIA.QQ);

        } else if (i == R.id.login_sina) {
            if (!checkAgreement()) {
                return;
            }
            LoginUtil.loginWithThirdParty(this, SHARE_MEDIA.SINA);

        } else if (i == R.id.register_countdown) {
            // Applies the same phone checks as submitRegister before requesting a code. The "1"
            // argument is passed through unchanged.
            phone = phoneEdit.getText().toString();

            if (phone != null && !"".equals(phone)) {
                // 简单的判断
                if(!Tools.isMobile(phone)) {
                    MyToast.show("请输入正确的手机号...");
                    phoneEdit.requestFocus();
                    phoneEdit.startAnimation(shakeAnimation);
                } else {
                    LoginUtil.sendSmsCode(this, "1", phone);
                }
            } else {
                MyToast.show("请输入手机号...");
                phoneEdit.requestFocus();
                phoneEdit.startAnimation(shakeAnimation);
            }
        } else if (i == R.id.register_name_delete) {
            if (phoneEdit != null) {
                phoneEdit.setText("");
                phoneDeleteBtn.setVisibility(View.GONE);
            }
        } else if (i == R.id.register_ver_code_delete) {
            if (phoneEdit != null) {
                verCodeEdit.setText("");
                verCodeDeleteBtn.setVisibility(View.GONE);
            }
        } else if (i == R.id.vf_show_or_hide_pw) {
            // This local shadows the password field, which therefore stays unchanged here.
            // Toggling happens only when the box has text.
            String password = pwdEdit.getText().toString();
            if (!"".equals(password) && password.length() > 0) {
                // 显示或隐藏密码
                if (pwdVisible) {
                    pwdVisible = false;
                    pwdEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
                            | InputType.TYPE_CLASS_TEXT);
                    pwdFlipper.setDisplayedChild(0);
                } else {
                    pwdVisible = true;
                    pwdEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                            | InputType.TYPE_CLASS_TEXT);
                    pwdFlipper.setDisplayedChild(1);
                }

                // Moves the cursor back to the end after the input type change.
                pwdEdit.setSelection(password.length());
            }
        } else if (i == R.id.user_agreement_im) {
            if (agreementCheck.isSelected()) {
                agreementCheck.setSelected(false);
            } else {
                agreementCheck.setSelected(true);
            }

        }
        // Throttles repeat taps for every branch except the third-party ones, which return early
        // when the agreement is not ticked.
        CommonTools.disableViewOneSecond(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowFlagConfig.apply(this);
        // Both layouts must provide activiy_register_main and every view id that init looks up.
        if (BaseApplication.sIsXinhunan) {
            setContentView(R.layout.xhn_register_activity);
            ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, true, findViewById(R.id.activiy_register_main));
        } else {
            setContentView(R.layout.register_activity);
            ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, true, findViewById(R.id.activiy_register_main));
        }

        // init must follow setContentView because every findViewById inside it depends on the
        // inflated layout.
        init();

        bindRxBus();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        LoginUtil.doNothing();

        // Cancelling stops ticks from touching views of a destroyed activity. Nulling makes
        // smsCodeCallback skip starting the timer if a reply arrives late.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

}
