/*
 * Screen that links a phone number to an account whose identifiers (uid, names, login type,
 * openid, unionid) arrive as Intent extras injected by ARouter. The user enters a number, requests
 * an SMS code, ticks the agreement and confirms, and one shared click listener dispatches each tap
 * by view id. Sending a code goes through LoginUtil.sendSmsCode. When smsCallback.onFinish runs,
 * it starts a 60-second CountDownTimer that disables the code button and shows the seconds left.
 * Binding checks the inputs in a fixed order, then calls LoginUtil.bindPhone. The success path of
 * loginCallback posts update, bind and login events on RxBus, sets RESULT_OK, remembers the number
 * and closes the screen.
 */
package cn.com.elrotor.loginutil.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.elrotor.loginutil.LoginUtil;
import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.loginutil.WindowFlagConfig;
import cn.com.elrotor.loginutil.bean.SMSCodePackage;
import cn.com.elrotor.loginutil.bean.UserLoginPackage;
import cn.com.elrotor.loginutil.event.BandPhoneEvent;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.router.loginutil.UpdateInfoEvent;
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent;
import cn.com.elrotor.mobile.common.utils.KeyboardUtil;
import cn.com.elrotor.mobile.common.views.MyClickableSpan;
import cn.com.elrotor.mobile.wxhn.statistical.Monitor;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 绑定手机号界面
 */
@Route(path = "/user/bandlephone")
public class BandlePhone extends BaseSlideBackActivity {
    @Autowired(name = "uid")
    public String uid;
    @Autowired(name = "screen_name")
    public String screenName;
    @Autowired(name = "profile_image_url")
    public String profileImageUrl;
    @Autowired(name = "logintype")
    public String loginType;
    @Autowired(name = "openid")
    public String openId;
    @Autowired(name = "unionid")
    public String unionId;
    private ImageView phoneDeleteBtn, pwdDeleteBtn;
    private EditText phoneEdit, codeEdit, pwdEdit;
    private TextView showPwdText, pwUnderline, countdownBtn;
    private ImageView showPwdIcon, userAgreementCheck;
    private LinearLayout userAgreementLayout;
    //手机号、验证码、密码
    private String phoneNum, verifyCode = "", password = "";
    //密码是否隐藏
    private boolean pwdHidden = true;
    Handler handler = new Handler();
    //倒计时时间
    int countdownSeconds = 60;
    public TextView topTitleView;
    public ImageView topLeftBtn;
    public ImageButton topRightBtn;
    private Animation shakeAnim;
    private Button bindButton;
    //绑定账号后，通知其他界面更新信息
    UpdateInfoEvent updateInfoEvent=new UpdateInfoEvent();

    /**
     * Every clickable view on the screen is wired to this listener, and the branch is picked by
     * view id, so a wired view whose id is not listed here does nothing.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public     void onClick(View v) {


            int id = v.getId();
            if (id == R.id.top_left_btn) {
                finish();
            } else if (id == R.id.phonenum_delete) {
                if (phoneEdit != null) {
                    // Clearing the text hides the delete icon at once; the watcher's
                    // afterTextChanged would also hide it, because the text is now empty.
                    phoneEdit.setText("");
                    phoneDeleteBtn.setVisibility(View.GONE);
                }
            } else if (id == R.id.bind_btn) {
                // Validation and the request both happen inside bindPhone; the event below is
                // reported on every tap, whether or not validation passed.
                bindPhone();
                Monitor.getManager().onEvent("activity_register_ok");

            } else if (id == R.id.register_show_pwd) {
                //显示密码
                String pwd = pwdEdit.getText().toString();
                // Toggling only acts when the password field has text; on an empty field the input
                // type and the label stay as they are.
                if (!"".equals(pwd) && pwd.length() > 0) {
                    if (pwdHidden) {
                        //点击显示密码
                        pwdHidden = false;
                        // The visible-password variation shows the characters, and the label
                        // switches to the action the next tap will perform.
                        pwdEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                        showPwdText.setText("隐藏密码");
                    } else {
                        //隐藏密码
                        pwdHidden = true;
                        pwdEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                        showPwdText.setText("显示密码");
                    }
                    // The selected state mirrors visibility: true while the password is shown.
                    showPwdText.setSelected(!pwdHidden);
                    // Puts the caret back at the end of the text after the input type change; for
                    // example, a 6-character password puts it at index 6.
                    pwdEdit.setSelection(pwd.length());
                }
            } else if (id == R.id.register_pwd_delete) {
                pwdEdit.setText("");
            } else if (id == R.id.register_countdown) {
                //发送验证码
                phoneNum = phoneEdit.getText().toString();
                if (phoneNum == null || "".equals(phoneNum)) {
                    MyToast.show("请输入手机号...");
                    phoneEdit.requestFocus();
                    phoneEdit.startAnimation(shakeAnim);
                } else {
                    //手机号格式判断
                    if (!Tools.isMobile(phoneNum)) {
                        MyToast.show("请输入正确的手机号...");
                        phoneEdit.requestFocus();
                        phoneEdit.startAnimation(shakeAnim);
                    } else {
                        //发送短信，结束后开始倒计时
                        LoginUtil.sendSmsCode(BandlePhone.this, "3", phoneNum);
                    }
                }
            } else if (id == R.id.user_agreement_im) {
                // The selected state of this image is the only record of agreement consent, and
                // bindPhone refuses to proceed while it is unselected.
                if (userAgreementCheck.isSelected()) {
                    userAgreementCheck.setSelected(false);
                } else {
                    userAgreementCheck.setSelected(true);
                }

            }
        }
    };

    /**
     * Handles the SMS request. onFinish hides the loading indicator and starts the countdown,
     * while onSuccess and onFailure only show the server message.
     */
    public BaseCallbackInterface smsCallback = new BaseCallbackInterface<SMSCodePackage>() {

        @Override
        public     void onFinish() {
            LoginUtil.hideLoading();
            if (countdownTimer != null) {
                countdownTimer.start();
            }
        }

        @Override
        public     void onSuccess(SMSCodePackage smscp) {
            MyToast.show(smscp.message);
        }

        @Override
        public     void onFailure(SMSCodePackage smscp) {
            MyToast.show(smscp.message);
        }
    };

    // 计时器
    private CountDownTimer countdownTimer = new CountDownTimer(60000, 1000) {
        // Ticks about once a second over 60000 ms, and the first tick disables the button. Seconds
        // come from integer division, so 42300 ms left shows "(42s)".
        @Override
        public     void onTick(long millisUntilFinished) {

            if (countdownBtn.isEnabled()) {
                countdownBtn.setEnabled(false);
            }
            // The text colour is set to red again on every tick.
            countdownBtn.setTextColor(getResources().getColor(R.color.font_red));
            countdownBtn.setText("(" + millisUntilFinished / 1000 + "s)");
        }

        @Override
        public     void onFinish() {
            // Re-enables the button so a new code can be requested. The grey colour comes back
            // only when BaseApplication.sIsXinhunan is true; otherwise the red set in onTick
            // remains.
            if (!countdownBtn.isEnabled()) {
                countdownBtn.setEnabled(true);
            }
            if (BaseApplication.sIsXinhunan) {
                countdownBtn.setTextColor(getResources().getColor(R.color.gray));
            }
            countdownBtn.setText("重新获取");
        }
    };

    /**
     * Handles the bind request. onFinish does nothing, so the loading indicator is hidden in
     * onSuccess and onFailure instead.
     */
    public BaseCallbackInterface loginCallback = new BaseCallbackInterface<UserLoginPackage>() {

        @Override
        public     void onFinish() {

        }

        @Override
        public     void onSuccess(UserLoginPackage ulp) {
            LoginUtil.hideLoading();

            MyToast.show(ulp.message);
            //通知更新用户信息
            RxBus.getDefault().post(updateInfoEvent);
            //通知绑定成功
            BandPhoneEvent bandPhoneEvent=new BandPhoneEvent();
            // BandPhoneEvent listeners receive success=true. RESULT_OK then goes to the activity
            // that started this one for a result, and a LoginEvent(true) follows.
            bandPhoneEvent.success=true;
            RxBus.getDefault().post(bandPhoneEvent);
            setResult(Activity.RESULT_OK);
            RxBus.getDefault().post(new LoginEvent(true));
            //记录最后手机号
            SharedPreferencesTools.setLastUserName(BandlePhone.this,
                   phoneNum);
            // finish comes last, so every event and the result are in place before the screen
            // closes.
            finish();
        }

        @Override
        public     void onFailure(UserLoginPackage ulp) {
            // On failure the screen stays open with its inputs intact, so the user can correct
            // them and tap again.
            LoginUtil.hideLoading();
            MyToast.show(ulp.message);

        }
    };

    /**
     * 点击绑定按钮时执行的逻辑
     */
    @SuppressLint("NewApi")
    private void bindPhone() {
        //手机号码
        phoneNum = phoneEdit.getText().toString();
        // The fields are re-read on every tap. The checks then run in order: empty number, number
        // format via Tools.isMobile, empty code, agreement ticked. The first one that fails shows
        // a toast, draws attention to the offending view and returns before any request is made.
        verifyCode = codeEdit.getText().toString();
        password = pwdEdit.getText().toString();
        //手机号
        if (phoneNum == null || "".equals(phoneNum)) {
            MyToast.show("请输入手机号...");
            phoneEdit.requestFocus();
            phoneEdit.startAnimation(shakeAnim);
            return;
        }
        //手机号格式判断
        if (!Tools.isMobile(phoneNum)) {
            MyToast.show("请输入正确的手机号...");
            phoneEdit.requestFocus();
            phoneEdit.startAnimation(shakeAnim);
            return;
        }
        //验证码判断
        if (verifyCode == null || "".equals(verifyCode)) {
            MyToast.show("请输入验证码...");
            codeEdit.requestFocus();
            codeEdit.startAnimation(shakeAnim);
            return;
        }
        // Runs last, so field errors are reported first; this case hides the soft keyboard and
        // shakes the whole agreement row rather than a field.
        if (!userAgreementCheck.isSelected()) {
            MyToast.show(this, "需要先同意《用户协议》和《隐私政策》");
            KeyboardUtil.hideKeyboard(this);

            userAgreementLayout.startAnimation(shakeAnim);
            return;
        }

        // Reached only when every check passes.
        LoginUtil.bindPhone(this, phoneNum, verifyCode, uid, screenName, profileImageUrl, loginType, openId, unionId);
    }


    /**
     * Turns the two bracketed titles inside the agreement_text string into clickable links, so
     * both must appear there; a missing one gives indexOf -1 and setSpan throws. For a text
     * "同意《用户协议》和《隐私政策》", each title is six characters, so the spans cover 2 to 8 and 9 to 15.
     */
    private void initAgreement() {
        TextView tvAgreement = (TextView) findViewById(R.id.tvAgreement);
        String start="《用户协议》";
        String middle="《隐私政策》";

        String agreementString =( getResources()).getString(R.string.agreement_text);
        int startIndex = agreementString.indexOf(start);
        int middleIndex = agreementString.indexOf(middle);
        int endIndex = middleIndex + middle.length();
        SpannableString builder = new SpannableString(agreementString);
        String userAgreementUrl,privacyPolicy;
        // When BaseApplication.sIsXinhunan is true, fixed URLs come from resources; otherwise the
        // appid string is appended to each base URL.
        if (BaseApplication.sIsXinhunan) {
            userAgreementUrl= BaseApplication.INSTANCE.getResources().getString(R.string.xhn_user_agreement_url);
            privacyPolicy=BaseApplication.INSTANCE.getResources().getString(R.string.xhn_privacy_policy);
        } else {
            userAgreementUrl= BaseApplication.INSTANCE.getResources().getString(R.string.xhncloud_user_agreement) +
                    BaseApplication.INSTANCE.getResources().getString(R.string.appid);
            privacyPolicy= BaseApplication.INSTANCE.getResources().getString(R.string.xhncloud_privacy_policy) +
                    BaseApplication.INSTANCE.getResources().getString(R.string.appid);
        }
        builder.setSpan(new MyClickableSpan("用户协议",
                userAgreementUrl), startIndex, startIndex + start.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new MyClickableSpan("隐私政策", privacyPolicy), middleIndex, endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.setText(builder);
        // LinkMovementMethod lets taps on the spans reach MyClickableSpan; without it the spans
        // are not clickable.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Returns the code button to its ready state with the "重新获取" label and resets countdownSeconds
     * to 60; it does not cancel countdownTimer.
     */
    private void resetCountdown() {
        countdownSeconds = 60;
        if (!countdownBtn.isEnabled()) {
            countdownBtn.setEnabled(true);
        }
        countdownBtn.setText("重新获取");
    }

    private void initViews() {
        // initTopBar must run first, because it assigns topLeftBtn, which is used later in this
        // method.
        initTopBar("绑定手机");
        initAgreement();
        //edittext动画
        shakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake);
        bindButton = (Button) findViewById(R.id.bind_btn);
        bindButton.setOnClickListener(clickListener);
        phoneDeleteBtn = (ImageView) findViewById(R.id.phonenum_delete);
        phoneEdit = (EditText) findViewById(R.id.register_phonenum);
        if (phoneEdit != null) {
            // Keeps the delete icon in step with the text: onTextChanged shows it as soon as there
            // is text, and afterTextChanged shows it when the field is non-empty and hides it when
            // empty, however the field was cleared.
            phoneEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public     void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!phoneEdit.getText().toString().isEmpty() &&
                            phoneDeleteBtn.getVisibility() == View.GONE) {
                        phoneDeleteBtn.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public     void beforeTextChanged(CharSequence s, int start, int count,
                                                  int after) {
                }

                @Override
                public     void afterTextChanged(Editable s) {
                    if (phoneEdit.getText().toString().isEmpty()) {
                        phoneDeleteBtn.setVisibility(View.GONE);
                    } else {
                        phoneDeleteBtn.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        // Must be assigned before the timer first ticks, because onTick and onFinish use
        // countdownBtn without a null check.
        countdownBtn = (TextView) findViewById(R.id.register_countdown);

        countdownBtn.setOnClickListener(clickListener);
        if (phoneDeleteBtn != null)
            phoneDeleteBtn.setOnClickListener(clickListener);

        pwdDeleteBtn = (ImageView) findViewById(R.id.register_pwd_delete);
        if (pwdDeleteBtn != null)
            pwdDeleteBtn.setOnClickListener(clickListener);

        codeEdit = (EditText) findViewById(R.id.register_ver_code);
        pwdEdit = (EditText) findViewById(R.id.register_pwd);
        if (pwdEdit != null) {
            // Applies the same show/hide rule as the phone field to the password clear icon.
            pwdEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public     void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!pwdEdit.getText().toString().isEmpty() &&
                            pwdDeleteBtn.getVisibility() == View.GONE) {
                        pwdDeleteBtn.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public     void beforeTextChanged(CharSequence s, int start, int count,
                                                  int after) {
                }

                @Override
                public     void afterTextChanged(Editable s) {
                    if (pwdEdit.getText().toString().isEmpty()) {
                        pwdDeleteBtn.setVisibility(View.GONE);
                    } else {
                        pwdDeleteBtn.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        topLeftBtn.setOnClickListener(clickListener);
        bindButton.setOnClickListener(clickListener);
        pwUnderline = (TextView) findViewById(R.id.pw_underline);
        showPwdText = (TextView) findViewById(R.id.register_show_pwd);
        showPwdIcon = (ImageView) findViewById(R.id.register_show_pwd_im);
        showPwdText.setOnClickListener(clickListener);

        userAgreementLayout = (LinearLayout) findViewById(R.id.user_agreement_layout);
        userAgreementCheck = (ImageView) findViewById(R.id.user_agreement_im);
        userAgreementCheck.setOnClickListener(clickListener);
    }

    /**
     * Finds the back button and title view and sets the title text. It must run after
     * setContentView, and the title view is not null-checked, so the layout must contain it.
     */
    public void initTopBar(String title) {

        topLeftBtn = (ImageView) findViewById(R.id.top_left_btn);

        if (topLeftBtn != null)
            topLeftBtn.setOnClickListener(clickListener);
        topTitleView = (TextView) findViewById(R.id.top_title_view);
        topTitleView.setText(title);
    }

    @Override
    public     void finish() {
        super.finish();

    }
    @Override
    protected     void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowFlagConfig.apply(this);
        // Fills uid and the other @Autowired fields from the Intent before initViews wires
        // anything that could read them.
        ARouter.getInstance().inject(this);
        //不同的壳展示不同的布局
        if(getResources().getString(R.string.app_type).equals("0")){
            setContentView(R.layout.xhn_bind_phone_activity);
            ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this,true,true,
                    findViewById(R.id.activity_bind_phone_main));
        }else{
            setContentView(R.layout.bind_phone_activity);
            ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this,true,true,
                    findViewById(R.id.activity_bind_phone_main));
        }

        // Each creation gets a fresh event with updated false, and loginCallback posts this same
        // instance.
        updateInfoEvent=new UpdateInfoEvent();
        updateInfoEvent.setUpdated(false);
        initViews();
    }
    @Override
    protected     void onDestroy() {
        super.onDestroy();
        LoginUtil.doNothing();
        // The timer is cancelled so that onTick stops touching countdownBtn after the view is
        // destroyed. It is then set to null, and a send callback arriving after destroy skips the
        // null timer in onFinish.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }
}
