/*
 * Drives the sign-in screen: it picks one of two layouts by BaseApplication.sIsXinhunan, binds
 * views in init, and routes every tap through onClick. onClick validates input and hands either a
 * username and password or a SHARE_MEDIA platform to LoginUtil. The third-party buttons go through
 * isAgreementChecked first, while the password login button reads the agreement image directly.
 * loginCallback reports the result, saves the last user name and posts LoginEvent(true). The
 * @Subscribe handlers close the screen on a successful login, registration or phone binding, and
 * opening the screen first clears stored user info and posts a logged-out LoginEvent.
 */
package cn.com.elrotor.loginutil.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import cn.com.elrotor.loginutil.LoginUtil;
import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.loginutil.WindowFlagConfig;
import cn.com.elrotor.loginutil.bean.UserLoginPackage;
import cn.com.elrotor.loginutil.event.BandPhoneEvent;
import cn.com.elrotor.loginutil.event.RegisterEvent;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.base.rxbus.Subscribe;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.widget.EditTextWatcherZh;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.router.loginutil.UpdateInfoEvent;
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.common.utils.KeyboardUtil;
import cn.com.elrotor.mobile.common.views.MyClickableSpan;
import cn.com.elrotor.mobile.wxhn.statistical.Monitor;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

@Route(path = "/user/login")
public class LoginActivity extends BaseSlideBackActivity implements View.OnClickListener {

	/**
	 * Used when starting RegisterActivity; onActivityResult does not branch on it, and a
	 * successful registration closes this screen through onRegisterEvent.
	 */
	public final static int REQUEST_CODE_REGISTER = 10001;
	/**
	 * The only request code onActivityResult compares against; a result with it and any code other
	 * than RESULT_OK takes the preferences branch.
	 */
	public final static int REQUEST_CODE_OAUTH = 10005;
	private EditText usernameEdit;
	private EditText passwordEdit;
	private Button loginButton;
	private TextView registerText;
	private TextView forgotPasswordText;
	private RelativeLayout wxLoginLayout;
	private LinearLayout weixinLayout;
	private LinearLayout qqLayout;
	private LinearLayout sinaLayout;
	private LinearLayout wxQqLayout;
	private LinearLayout wxAgreementLayout;
	/**
	 * mainFlipper, agreementFlipper and phoneLoginLayout are looked up only in the sIsXinhunan
	 * layout and stay null otherwise, so each use of them sits behind that flag.
	 */
	ViewFlipper mainFlipper;
	ViewFlipper agreementFlipper;
	private LinearLayout wxAgreementCheckLayout;

	LinearLayout phoneLoginLayout;
	private ViewFlipper showPasswordFlipper;
	/**
	 * Changes only through the show/hide button and only while the login password field is
	 * non-empty.
	 */
	private boolean passwordVisible = false;
	private Animation shakeAnimation;
	private String userName;
	private String password;
	private LinearLayout agreementLayout;
	TextView agreementText, wxAgreementText;
	private ImageView agreementCheckImage;

	//顶部标题栏控件
	private ImageView backButton;
	private ImageView rightButton;
	private TextView titleView;

	/**
	 * Closes the screen once phone binding reports success; a failed event leaves it open.
	 */
	@Subscribe
	public void onBandPhoneEvent(final BandPhoneEvent bandPhoneEvent) {
		if (bandPhoneEvent.success) {
			finish();
		}
	}

	@Subscribe
	public void onRegisterEvent(final RegisterEvent registerEvent) {
		if (registerEvent.isSuccess()) {
			finish();
		}
	}

	/**
	 * Only isLogin true finishes, so a logged-out event such as the one onCreate posts is ignored,
	 * while the one loginCallback posts on success closes the screen.
	 */
	@Subscribe
	public void onLoginEvent(final LoginEvent loginEvent) {
		if (loginEvent.isLogin == true) {
			finish();
		}
	}

	/**
	 * Each title-bar view is looked up null-safely because both layouts share this method; the
	 * right button is hidden with INVISIBLE, so it keeps its space and the title stays in place.
	 */
	public void initTopBar() {
		backButton = (ImageView) findViewById(R.id.top_left_btn);
		if (backButton != null) {
			backButton.setOnClickListener(LoginActivity.this);
		}
		rightButton = (ImageView) findViewById(R.id.top_right_btn);
		if (rightButton != null) {
			rightButton.setVisibility(View.INVISIBLE);
		}
		titleView = (TextView) findViewById(R.id.top_title_view);
		if (titleView != null) {
			titleView.setText("登录");
		}
	}

	/**
	 * Every exit, including those triggered by the bus events, plays the slide-out-right
	 * transition.
	 */
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.slide_old_in_left, R.anim.slide_out_right);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result, whatever its request code, is also forwarded to UMShareAPI, which Umeng
		// needs so its third-party authorization flows can deliver their results.
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CODE_OAUTH) {
			if (resultCode != Activity.RESULT_OK) {
				SharedPreferences preferences = LoginActivity.this.getSharedPreferences("USERINFO", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = preferences.edit();
				editor.commit();
			}
		}
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Returns true when the agreement is accepted on whichever panel is showing; otherwise it
	 * toasts, hides the keyboard and shakes that panel's checkbox row. With sIsXinhunan,
	 * mainFlipper child 0 is judged by agreementFlipper (child 0 not accepted, child 1 accepted)
	 * and child 1 by the selected state of agreementCheckImage, which the other layout always
	 * uses.
	 */
	private boolean isAgreementChecked() {
		if (BaseApplication.sIsXinhunan) {
			if (mainFlipper.getDisplayedChild() == 0) {
				if (agreementFlipper.getDisplayedChild() == 0) {
					MyToast.show("需要先同意《用户协议》和《隐私政策》");
					KeyboardUtil.hideKeyboard(this);
					wxAgreementCheckLayout.startAnimation(shakeAnimation);
					return false;
				}
			} else {
				if (!agreementCheckImage.isSelected()) {
					MyToast.show("需要先同意《用户协议》和《隐私政策》");
					KeyboardUtil.hideKeyboard(this);
					agreementLayout.startAnimation(shakeAnimation);
					return false;
				}
			}
		} else {
			if (!agreementCheckImage.isSelected()) {
				MyToast.show("需要先同意《用户协议》和《隐私政策》");
				KeyboardUtil.hideKeyboard(this);
				agreementLayout.startAnimation(shakeAnimation);
				return false;
			}
		}
		return true;
	}

	@Override
	public void onBackPressed() {
		// In the sIsXinhunan layout, Back from the phone panel (child 1) slides back to child 0
		// with left-in/right-out animations instead of leaving; every other case exits the
		// activity.
		if (BaseApplication.sIsXinhunan && mainFlipper.getDisplayedChild() == 1) {
			mainFlipper.setInAnimation(getApplicationContext(), R.anim.anim_left_in);
			mainFlipper.setOutAnimation(getApplicationContext(), R.anim.anim_right_out);
			mainFlipper.setDisplayedChild(0);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.top_left_btn) {
			onBackPressed();
		} else if (id == R.id.login) {
			userName = usernameEdit.getText().toString();
			password = passwordEdit.getText().toString();
			// Checks run username, password, agreement and stop at the first failure, e.g. a
			// filled username with an empty password only shakes the password field.
			if ("".equals(userName) || userName == null) {
				MyToast.show("请输入手机号或用户名...");
				usernameEdit.requestFocus();
				usernameEdit.startAnimation(shakeAnimation);
			} else if (password.isEmpty()) {
				MyToast.show("请输入密码...");
				passwordEdit.requestFocus();
				passwordEdit.startAnimation(shakeAnimation);
			} else if (!agreementCheckImage.isSelected()) {
				MyToast.show("需要先同意《用户协议》和《隐私政策》");
				KeyboardUtil.hideKeyboard(this);
				agreementLayout.startAnimation(shakeAnimation);
			} else {
				LoginUtil.login(this, userName, password);
			}
		} else if (id == R.id.login_forgotPw) {
			openFindPassword();
			Monitor.getManager().trackEvent("personal_forgot_password");
		} else if (id == R.id.login_register) {
			Intent registerIntent = new Intent(this, RegisterActivity.class);
			startActivityForResult(registerIntent, REQUEST_CODE_REGISTER);
			Monitor.getManager().trackEvent("activity_login_register");
		} else if (id == R.id.login_weixin) {
			if (!isAgreementChecked()) {
				return;
			}
			LoginUtil.loginWithThirdParty(this, SHARE_MEDIA.WEIXIN);
		} else if (id == R.id.login_qq || id == R.id.wx_login_qq) {
			if (!isAgreementChecked()) {
				return;
			}
			LoginUtil.loginWithThirdParty(this, SHARE_MEDIA.QQ);
		} else if (id == R.id.login_sina || id == R.id.wx_login_sina) {
			if (!isAgreementChecked()) {
				return;
			}
			LoginUtil.loginWithThirdParty(this, SHARE_MEDIA.SINA);
		} else if (id == R.id.vf_show_or_hide_pw) {
			String password = passwordEdit.getText().toString();
			// The toggle does nothing while the field is empty, so passwordVisible and the flipper
			// child change together only when there is text.
			if (!"".equals(password) && password.length() > 0) {
				if (passwordVisible) {
					passwordVisible = false;
					//隐藏密码
					passwordEdit.setInputType(129);
					showPasswordFlipper.setDisplayedChild(0);
				} else {
					passwordVisible = true;
					//显示密码
					passwordEdit.setInputType(145);
					showPasswordFlipper.setDisplayedChild(1);
				}
				// Changing the input type can move the cursor, so it is put back after the last
				// character.
				passwordEdit.setSelection(password.length());
			}
		} else if (id == R.id.user_agreement_im) {
			// The selected state of this image is the agreement flag read by the login button and
			// by isAgreementChecked.
			if (agreementCheckImage.isSelected()) {
				agreementCheckImage.setSelected(false);
			} else {
				agreementCheckImage.setSelected(true);
			}
		} else if (id == R.id.layout_phone_login) {
			if (BaseApplication.sIsXinhunan) {
				// The phone-login panel exists only in the sIsXinhunan layout and slides in from
				// the right as mainFlipper child 1.
				mainFlipper.setInAnimation(getApplicationContext(), R.anim.anim_right_in);
				mainFlipper.setOutAnimation(getApplicationContext(), R.anim.anim_left_out);
				mainFlipper.setDisplayedChild(1);
			}
		} else if (id == R.id.user_agreement_vf) {
			if (BaseApplication.sIsXinhunan) {
				// Each tap swaps between child 0 (not accepted) and child 1 (accepted), the two
				// states isAgreementChecked reads.
				if (agreementFlipper.getDisplayedChild() == 0) {
					agreementFlipper.setDisplayedChild(1);
				} else {
					agreementFlipper.setDisplayedChild(0);
				}
			}
		} else if (id == R.id.layout_wx_login) {
			if (BaseApplication.sIsXinhunan) {
				if (!isAgreementChecked()) {
					return;
				}
				LoginUtil.loginWithThirdParty(this, SHARE_MEDIA.WEIXIN);
			}
		}
		// Reached by every branch except the three third-party returns after a failed agreement
		// check, so even a rejected login tap passes through here.
		CommonTools.disableViewOneSecond(v);
	}

	/**
	 * onSuccess saves the mobile number from the response, or else the typed user name, as the
	 * last user name that init pre-fills next time, then posts LoginEvent(true), which
	 * onLoginEvent turns into finish().
	 */
	public BaseCallbackInterface loginCallback = new BaseCallbackInterface<UserLoginPackage>() {
		@Override
		public void onFailure(UserLoginPackage object) {
			LoginUtil.hideLoading();
			MyToast.show(object.message);
		}

		@Override
		public void onFinish() {

		}

		@Override
		public void onSuccess(UserLoginPackage object) {
			LoginUtil.hideLoading();
			MyToast.show(object.message);
			if (!TextUtils.isEmpty(object.mobile)) {
				SharedPreferencesTools.setLastUserName(LoginActivity.this, object.mobile);
			} else {
				if (userName != null && !userName.isEmpty()) {
					SharedPreferencesTools.setLastUserName(LoginActivity.this, userName);
				}
			}
			RxBus.getDefault().post(new LoginEvent(true));
		}
	};

	private void openFindPassword() {
		Intent easyLife = new Intent(this, FindPWFirstStep.class);
		startActivity(easyLife);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Stored user info is cleared and the logged-out events are posted before any view exists;
		// init needs the layout chosen just above, and bindRxBus runs only after init has built
		// the screen.
		super.onCreate(savedInstanceState);
		// 清除本地用户数据
		SharedPreferencesTools.clearUserInfo(null);
		RxBus.getDefault().post(new LoginEvent(false));
		RxBus.getDefault().post(new UpdateInfoEvent(true));
		WindowFlagConfig.apply(this);
		if (BaseApplication.sIsXinhunan) {
			setContentView(R.layout.login_activity);
		} else {
			setContentView(R.layout.xhncloud_login_activity);
		}
		ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, true, findViewById(R.id.login_main));
		init();
		bindRxBus();
	}

	/**
	 * Precondition: the agreement_text string must contain both 《用户协议》 and 《隐私政策》, since indexOf
	 * returns -1 otherwise and setSpan rejects a negative start. For a text such as
	 * 同意《用户协议》和《隐私政策》, the first span covers indices 2 to 8 and the second 9 to 15. Links use the
	 * xhn_* URLs with sIsXinhunan, otherwise the xhncloud_* string with the appid string appended.
	 */
	private void setupAgreementText() {
		agreementText = (TextView) findViewById(R.id.tvAgreement);
		wxAgreementText = (TextView) findViewById(R.id.tvWxAgreement);
		String text = getResources().getString(R.string.agreement_text);
		int startUserAgreement = text.indexOf("《用户协议》");
		int startPrivacyPolicy = text.indexOf("《隐私政策》");
		int endPrivacyPolicy = startPrivacyPolicy + "《隐私政策》".length();
		SpannableString spannableString = new SpannableString(text);
		spannableString.setSpan(new MyClickableSpan("用户协议", BaseApplication.sIsXinhunan ? BaseApplication.INSTANCE.getResources().getString(R.string.xhn_user_agreement_url)
				: BaseApplication.INSTANCE.getResources().getString(R.string.xhncloud_user_agreement) + BaseApplication.INSTANCE.getResources().getString(R.string.appid)), startUserAgreement, startUserAgreement + "《用户协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new MyClickableSpan("隐私政策", BaseApplication.sIsXinhunan ? BaseApplication.INSTANCE.getResources().getString(R.string.xhn_privacy_policy)
				: BaseApplication.INSTANCE.getResources().getString(R.string.xhncloud_privacy_policy) + BaseApplication.INSTANCE.getResources().getString(R.string.appid)), startPrivacyPolicy, endPrivacyPolicy, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		agreementText.setText(spannableString);
		// LinkMovementMethod is what lets the clickable spans react to taps; the WeChat panel text
		// gets the same spans only in the sIsXinhunan layout.
		agreementText.setMovementMethod(LinkMovementMethod.getInstance());
		if (BaseApplication.sIsXinhunan) {
			wxAgreementText.setText(spannableString);
			wxAgreementText.setMovementMethod(LinkMovementMethod.getInstance());
		}
	}

	private void focusPassword() {
		passwordEdit.requestFocus();
	}

	/**
	 * Views that may be absent are null-checked or guarded by sIsXinhunan. Platform entries
	 * switched off by the isShowWeiXin, isShowQQ or isShowSina booleans become INVISIBLE but keep
	 * their click listeners.
	 */
	private void init() {
		initTopBar();
		setupAgreementText();
		shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
		usernameEdit = (EditText) findViewById(R.id.login_username);
		passwordEdit = (EditText) findViewById(R.id.login_password);
		loginButton = (Button) findViewById(R.id.login);
		registerText = (TextView) findViewById(R.id.login_register);
		weixinLayout = (LinearLayout) findViewById(R.id.login_weixin);
		qqLayout = (LinearLayout) findViewById(R.id.login_qq);
		sinaLayout = (LinearLayout) findViewById(R.id.login_sina);
		showPasswordFlipper = (ViewFlipper) findViewById(R.id.vf_show_or_hide_pw);
		if (BaseApplication.sIsXinhunan) {
			mainFlipper = (ViewFlipper) findViewById(R.id.vf_main);
			agreementFlipper = (ViewFlipper) findViewById(R.id.user_agreement_vf);
			agreementFlipper.setOnClickListener(this);
			phoneLoginLayout = (LinearLayout) findViewById(R.id.layout_phone_login);
			phoneLoginLayout.setOnClickListener(this);
			wxLoginLayout = (RelativeLayout) findViewById(R.id.layout_wx_login);
			wxLoginLayout.setOnClickListener(this);
			wxQqLayout = (LinearLayout) findViewById(R.id.wx_login_qq);
			wxQqLayout.setOnClickListener(this);
			wxAgreementLayout = (LinearLayout) findViewById(R.id.wx_login_sina);
			wxAgreementLayout.setOnClickListener(this);
		}
		if (showPasswordFlipper != null) {
			showPasswordFlipper.setOnClickListener(this);
		}
		if (!getResources().getBoolean(R.bool.isShowWeiXin)) {
			weixinLayout.setVisibility(View.INVISIBLE);
		}
		if (!getResources().getBoolean(R.bool.isShowQQ)) {
			qqLayout.setVisibility(View.INVISIBLE);
		}
		if (!getResources().getBoolean(R.bool.isShowSina)) {
			sinaLayout.setVisibility(View.INVISIBLE);
		}
		weixinLayout.setOnClickListener(this);
		qqLayout.setOnClickListener(this);
		sinaLayout.setOnClickListener(this);
		// A non-empty saved user name is filled in, and 100 ms later, on the main thread, focus
		// moves to the password field.
		userName = SharedPreferencesTools.getLastUserName(this);
		if (!"".equals(userName)) {
			usernameEdit.setText(userName);
			new Handler().postDelayed(() -> focusPassword(), 100);
		}
		usernameEdit.addTextChangedListener(new EditTextWatcherZh(null));
		loginButton.setOnClickListener(this);
		registerText.setOnClickListener(this);
		forgotPasswordText = (TextView) findViewById(R.id.login_forgotPw);
		forgotPasswordText.setOnClickListener(this);
		agreementLayout = (LinearLayout) findViewById(R.id.user_agreement_layout);
		wxAgreementCheckLayout = (LinearLayout) findViewById(R.id.user_agreement_layout_wx);
		agreementCheckImage = (ImageView) findViewById(R.id.user_agreement_im);
		agreementCheckImage.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LoginUtil.doNothing();
	}

}
