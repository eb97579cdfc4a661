/*
 * Account cancellation screen. A ViewFlipper first shows a web page loaded with JavaScript enabled
 * and an agreement checkbox that enables the next button; next moves to a form with the phone
 * number and SMS code. Tapping the logoff_countdown label validates the phone and requests a code
 * through LoginUtil.sendSmsCode, after which smsCallback starts a 60-second countdown run by
 * countdownTick on the activity's Handler. The logoff button validates both fields and calls
 * LoginUtil.logOff. logoffCallback then clears stored user info, posts LoginEvent and
 * UpdateInfoEvent on RxBus and closes the screen, while the RxBus handlers also close it after a
 * successful bind or login event.
 */
package cn.com.elrotor.loginutil.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import cn.com.elrotor.loginutil.LoginUtil;
import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.loginutil.WindowFlagConfig;
import cn.com.elrotor.loginutil.bean.SMSCodePackage;
import cn.com.elrotor.loginutil.event.BandPhoneEvent;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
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
import cn.com.elrotor.mobile.common.views.MyClickableSpan;
import cn.com.elrotor.mobile.common.x5webview.X5WebView;
import cn.com.elrotor.mobile.network.beans.BaseBean;
import cn.com.elrotor.mobile.wxhn.statistical.Monitor;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareAPI;

/**
 * 申请注销账号的页面
 */

public class LogOffActivity extends BaseSlideBackActivity implements View.OnClickListener {

	private String verCode = "";
	private String verCodeText = "";
	private String pwdText = "";

	private EditText phoneInput;
	private EditText verCodeInput;
	private ViewFlipper flipper;
	private TextView countdownText;
	private ImageView phoneDeleteBtn;
	private ImageView verCodeDeleteBtn;
	private String phoneNum;
	private Animation shakeAnim;
	private ImageView topLeftBtn;
	private ImageView topRightBtn;
	private TextView topTitleView;
	private Button nextBtn;
	private Button logoffBtn;
	Handler handler = new Handler();

	/**
	 * Turns the 《注销协议》 phrase inside logoff_string into a link that carries the appid string
	 * resource. The span length of 6 is that phrase with its brackets. The resource must contain
	 * the phrase, because indexOf would return -1 and setSpan rejects a negative start.
	 */
	private void initAgreementLink(){
		TextView tvAgreement = (TextView)findViewById(R.id.tvAgreement);
		//textview设置文字
		String agreementLinkText = getResources().getString(R.string.logoff_string);
		int linkStartIndex = agreementLinkText.indexOf("《注销协议》");
		SpannableString spannableString = new SpannableString(agreementLinkText);
		String logoff_delete_account_agreement = "https://h5.app.example/static/app/delete_account_agreement.html?appid="+ mContext.getResources().getString(R.string.appid);
		MyClickableSpan myClickableSpan = new MyClickableSpan("注销协议", logoff_delete_account_agreement);
		spannableString.setSpan(myClickableSpan,linkStartIndex,linkStartIndex+6,SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
		tvAgreement.setText(spannableString);
		tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * Validation stops at the first failure, which shows a toast and focuses and shakes the field.
	 * The order is: empty phone, phone refused by Tools.isMobile, then empty code. The phone is
	 * read again from the field here, so logOff gets whatever is typed at that moment.
	 */
	@SuppressLint("NewApi")
	private void submitLogoff() {

		verCodeText = verCodeInput.getText().toString();
		phoneNum = phoneInput.getText().toString();
		if (phoneNum == null || "".equals(phoneNum)) {
			MyToast.show("请输入手机号...");
			phoneInput.requestFocus();
			phoneInput.startAnimation(shakeAnim);
		} else if (!Tools.isMobile(phoneNum)) {
			MyToast.show("请输入正确的手机号...");
			phoneInput.requestFocus();
			phoneInput.startAnimation(shakeAnim);
		} else if (verCodeText == null || "".equals(verCodeText)) {
			MyToast.show("请输入验证码...");
			verCodeInput.requestFocus();
			verCodeInput.startAnimation(shakeAnim);
		} else {
			LoginUtil.logOff(this,verCodeText,phoneNum);
		}
	}

	/**
	 * Needs the inflated layout. nextBtn is looked up before the checkbox listener that toggles
	 * it. countdownText is wired last, and tapping it is what starts a code request.
	 */
	private void init() {
		initTopBar();
		initAgreementLink();

		flipper = (ViewFlipper) findViewById(R.id.vf_logoff);
		// These animations play when next switches the flipper from page 0 to page 1.
		flipper.setInAnimation(this,R.anim.anim_right_in);
		flipper.setOutAnimation(this,R.anim.anim_left_out);
		agreeCheckBox = (CheckBox)findViewById(R.id.checkbox);
		//加载网页使用
		WebView webView = (X5WebView)findViewById(R.id.webView);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		String logoff_delete_account = "https://h5.app.example/static/app/delete_account.html?appid="+mContext.getResources().getString(R.string.appid);
		webView.loadUrl(logoff_delete_account);

		shakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake);
		phoneInput = (EditText) findViewById(R.id.register_name);
		phoneDeleteBtn = (ImageView) findViewById(R.id.register_name_delete);
		// The clear button follows the phone field: it is shown when the field has text and hidden
		// when it is empty. The watcher is only added when both views exist.
		if (phoneInput != null && phoneDeleteBtn != null) {
			phoneInput.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
					if (!phoneInput.getText().toString().isEmpty()
							&& phoneDeleteBtn.getVisibility() == View.GONE) {
						phoneDeleteBtn.setVisibility(View.VISIBLE);
					}
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					if (phoneInput.getText().toString().isEmpty()) {
						phoneDeleteBtn.setVisibility(View.GONE);
					} else {
						phoneDeleteBtn.setVisibility(View.VISIBLE);
					}
				}
			});
		}

		nextBtn = (Button) findViewById(R.id.next_btn);
		// The next button is enabled exactly while the box is checked.
		agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (!isChecked) {
					nextBtn.setEnabled(false);
				}else{
					nextBtn.setEnabled(true);
				}
			}
		});
		logoffBtn = (Button)findViewById(R.id.logoff_btn);


		lastUserName  = SharedPreferencesTools.getLastUserName(this);

		if(phoneInput != null){
			phoneInput.addTextChangedListener(new EditTextWatcherZh(null));
		}

		if(nextBtn != null){
			nextBtn.setOnClickListener(this);
		}
		if(logoffBtn != null){
			logoffBtn.setOnClickListener(this);
		}

		verCodeInput = (EditText) findViewById(R.id.register_ver_code);
		verCodeDeleteBtn = (ImageView) findViewById(R.id.register_ver_code_delete);
		// The code field follows the same clear-button rule as the phone field.
		if (verCodeInput != null && verCodeDeleteBtn != null) {
			verCodeInput.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
					if (!verCodeInput.getText().toString().isEmpty()
							&& verCodeDeleteBtn.getVisibility() == View.GONE) {
						verCodeDeleteBtn.setVisibility(View.VISIBLE);
					}
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					if (verCodeInput.getText().toString().isEmpty()) {
						verCodeDeleteBtn.setVisibility(View.GONE);
					} else {
						verCodeDeleteBtn.setVisibility(View.VISIBLE);
					}
				}
			});
		}

		if (phoneDeleteBtn != null) {
			phoneDeleteBtn.setOnClickListener(this);
		}

		if (verCodeDeleteBtn != null) {
			verCodeDeleteBtn.setOnClickListener(this);
		}

		countdownText = (TextView) findViewById(R.id.logoff_countdown);
		countdownText.setOnClickListener(this);
	}

	//绑定成功
	@Subscribe
	public void onBandPhoneEvent(BandPhoneEvent bandPhoneEvent) {
		// Only a successful bind event closes the screen.
		if(bandPhoneEvent.success){
			finish();
		}
	}

	//登陆成功
	@Subscribe
	public void onLoginEvent(LoginEvent eventRxBus){
		// Only an event whose isLogin is set closes the screen.
		if(eventRxBus.isLogin){
			finish();
		}
	}

	/**
	 * Each view is null-checked so that a layout without it still loads. The right button is made
	 * INVISIBLE rather than GONE, so it keeps its space in the top bar.
	 */
	public void initTopBar() {
		topLeftBtn = (ImageView) findViewById(R.id.top_left_btn);
		if (topLeftBtn != null) {
			topLeftBtn.setOnClickListener(this);
		}

		topRightBtn = (ImageView) findViewById(R.id.top_right_btn);
		if (topRightBtn != null) {
			topRightBtn.setVisibility(View.INVISIBLE);
		}

		topTitleView = (TextView) findViewById(R.id.top_title_view);
		if (topTitleView != null) {
			topTitleView.setText("申请注销账号");
		}
	}

	/**
	 * Every close, including those from callbacks and RxBus handlers, uses the slide-out-right
	 * exit animation.
	 */
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.slide_old_in_left, R.anim.slide_out_right);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 10005) {
			if (resultCode != Activity.RESULT_OK) {
				SharedPreferences sp = getSharedPreferences("USERINFO", 0);
				sp.edit().commit();
			}
		}
		// Every result, not only request 10005, is passed on to UMShareAPI.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Routes taps by view id. Whichever branch runs, CommonTools.disableViewOneSecond then
	 * disables the tapped view for a second.
	 */
	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == R.id.top_left_btn) {
			onBackPressed();
		} else if (viewId == R.id.register_countdown) {

			phoneNum = phoneInput.getText().toString();
			if (phoneNum == null || "".equals(phoneNum)) {
				MyToast.show("请输入手机号...");
				phoneInput.requestFocus();
				phoneInput.startAnimation(shakeAnim);
			} else if (!Tools.isMobile(phoneNum)) {
				MyToast.show("请输入正确的手机号...");
				phoneInput.requestFocus();
				phoneInput.startAnimation(shakeAnim);
			} else {
				// Runs the same phone checks as submitLogoff, then requests a code with type "1".
				// This branch does not start a countdown itself.
				LoginUtil.sendSmsCode(this, "1", phoneNum);
			}

		} else if (viewId == R.id.register_name_delete) {
			if (phoneInput != null) {
				phoneInput.setText(""); // 清除文本
				phoneDeleteBtn.setVisibility(View.GONE);
			}
		} else if (viewId == R.id.register_ver_code_delete) {
			if (phoneInput != null) {
				verCodeInput.setText(""); // 清除文本
				verCodeDeleteBtn.setVisibility(View.GONE);
			}
		} else if (viewId == R.id.next_btn) {
			// Only advances from page 0 to page 1; once the form is shown, the button does
			// nothing.
			if (flipper.getDisplayedChild() == 0) {
				flipper.setDisplayedChild(1);
			}
		} else if (viewId == R.id.logoff_countdown) {
			phoneNum = phoneInput.getText().toString();
			if (TextUtils.isEmpty(phoneNum)) {
				MyToast.show("请输入手机号...");
				phoneInput.requestFocus();
				phoneInput.startAnimation(shakeAnim);
			} else if (!Tools.isMobile(phoneNum)) {
				MyToast.show("请输入正确的手机号...");
				phoneInput.requestFocus();
				phoneInput.startAnimation(shakeAnim);
			} else {
				// The request uses type "4". The countdown starts from smsCallback.onFinish when
				// the request ends.
				LoginUtil.sendSmsCode(this, "4", phoneNum);
			}
		} else if (viewId == R.id.logoff_btn) {
			submitLogoff();
		}
		CommonTools.disableViewOneSecond(v);
	}

	private CheckBox agreeCheckBox;

	/**
	 * Both outcomes hide the loading indicator and show the server message. onFinish then posts
	 * countdownTick, so the countdown also runs after a failed send.
	 */
	public BaseCallbackInterface smsCallback = new BaseCallbackInterface<SMSCodePackage>() {

		@Override
		public void onSuccess(SMSCodePackage t) {
			LoginUtil.hideLoading();
			MyToast.show(t.message);

		}

		@Override
		public void onFailure(SMSCodePackage t) {
			MyToast.show(t.message);
			LoginUtil.hideLoading();
		}

		@Override
		public void onFinish() {
			handler.post(countdownTick);
		}
	};
	/**
	 * Success clears user info, posts a logged-out event and closes the screen; a failure shows
	 * the server's message and keeps the user logged in. onFinish only hides the loading.
	 */
	public BaseCallbackInterface logoffCallback = new BaseCallbackInterface<BaseBean>() {

		@Override
		public void onSuccess(BaseBean userBasePackage) {
			SharedPreferencesTools.clearUserInfo(LogOffActivity.this);

			RxBus.getDefault().post(new LoginEvent(false));
			RxBus.getDefault().post(new UpdateInfoEvent(true));
			Monitor.getManager().trackEvent("activity_personal_center_logoff");
			finish();
		}

		@Override
		public void onFailure(BaseBean userBasePackage) {

			LoginUtil.hideLoading();
			MyToast.show(userBasePackage.message);
		}

		@Override
		public void onFinish() {
			LoginUtil.hideLoading();
		}
	};

	/*
	 * 重新获取验证码的逻辑
	 */
	int countdownSeconds = 60;
	/**
	 * Each run decrements first. Starting from 60, the first run shows (59s) and reschedules
	 * itself 1 s later, continuing down to (0s). The next run takes the count to -1, resets it to
	 * 60 and re-enables the label with the retry text, ready for the next request.
	 */
	Runnable countdownTick = new Runnable() {
		@Override
		public void run() {
			if (--countdownSeconds >= 0) {
				// Disabled while counting so the label cannot request another code.
				if (countdownText.isEnabled()) {
					countdownText.setEnabled(false);
				}
				countdownText.setText("(" + countdownSeconds + "s)");

				handler.postDelayed(this, 1000L);
			} else {
				countdownSeconds = 60;
				//倒计时结束
				if (!countdownText.isEnabled()) {
					countdownText.setEnabled(true);
				}
				countdownText.setText("重新获取");
			}
		}
	};

	private String lastUserName;
	private String lastPhone;

	/**
	 * init looks up views from the layout, so it must run after setContentView.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WindowFlagConfig.apply(this);
        setContentView(R.layout.logoff_activity);
		ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, true, findViewById(R.id.activiy_logoff_main));
		init();
		bindRxBus();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();

		LoginUtil.doNothing();
	}


 }
