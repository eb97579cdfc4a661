/*
 * Second step of password recovery. The user types the SMS code sent to the phone number from the
 * phonenum extra, plus a new password, and submit passes both to LoginUtil.resetPassword. init
 * wires the views and starts a 60-second countdown that keeps the resend label disabled. Once the
 * label is enabled again, tapping it calls LoginUtil.sendSmsCode, and smsCallback.onFinish
 * restarts the countdown. resetCallback closes the screen on success.
 */
package cn.com.elrotor.loginutil.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.elrotor.loginutil.LoginUtil;
import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.loginutil.WindowFlagConfig;
import cn.com.elrotor.loginutil.bean.SMSCodePackage;
import cn.com.elrotor.loginutil.bean.UserFindPwdPackage;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.wxhn.statistical.Monitor;

public class FindPWSecondStep extends BaseSlideBackActivity implements View.OnClickListener{

	private String verCode = "";
	private String pwd = "";

	private EditText verCodeInput;
	private EditText pwdInput;
	private Button registerButton;
	private ImageView pwdDeleteButton;
	private Animation shakeAnim;
	private ImageView showPwdImage;
	private TextView showPwdText;
	private TextView countdownText;
	
	private boolean pwdHidden = true;
	private String phoneNum;

	/**
	 * Ticks once a second for 60 s; for example, 42300 ms left shows (42s). Keeping the label
	 * disabled blocks resend taps until onFinish re-enables it.
	 */
	private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
		@Override
		public void onTick(long millisUntilFinished) {
			if (countdownText.isEnabled()) {
				countdownText.setEnabled(false);
			}
			countdownText.setTextColor(getResources().getColor(R.color.font_red));
			countdownText.setText("(" + millisUntilFinished / 1000 + "s)");
		}

		@Override
		public void onFinish() {
			if (!countdownText.isEnabled()) {
				countdownText.setEnabled(true);
			}
			// When sIsXinhunan is not set, the label keeps the red colour that onTick gave it.
			if(BaseApplication.sIsXinhunan){
				countdownText.setTextColor(getResources().getColor(R.color.gray));
			}
			countdownText.setText("重新获取");
		}
	};

	/**
	 * The checks stop at the first failure, which shows a toast and focuses and shakes that field.
	 * The order is: empty code, empty password, then a password under 6 characters (a 5-character
	 * password fails here). Only input that passes all three reaches resetPassword.
	 */
	@SuppressLint("NewApi")
	private void submit() {
		
		verCode = verCodeInput.getText().toString();
		pwd = pwdInput.getText().toString();
		if (verCode == null || "".equals(verCode)) {
			MyToast.show("请输入验证码...");
			verCodeInput.requestFocus();
			verCodeInput.startAnimation(shakeAnim);
		} else if (pwd == null || "".equals(pwd)) {
			MyToast.show("请输入密码...");
			pwdInput.requestFocus();
			pwdInput.startAnimation(shakeAnim);
		} else if(pwd.length() < 6){
			MyToast.show("密码至少为6位...");
			pwdInput.requestFocus();
			pwdInput.startAnimation(shakeAnim);
		}else{
			LoginUtil.resetPassword(this, verCode, pwd,phoneNum);
		}
	}

	/**
	 * Both outcomes hide the loading indicator. Only success closes the screen; a failure leaves
	 * the form filled so the user can try again.
	 */
	public BaseCallbackInterface resetCallback = new BaseCallbackInterface<UserFindPwdPackage>() {

		@Override
		public void onSuccess(UserFindPwdPackage t) {
			LoginUtil.hideLoading();

			MyToast.show("修改成功！");

			finish();
		}

		@Override
		public void onFailure(UserFindPwdPackage t) {
			LoginUtil.hideLoading();
			MyToast.show(t.message);

		}
	
		@Override
		public void onFinish() {

		}

	};
	
	public BaseCallbackInterface smsCallback = new BaseCallbackInterface<SMSCodePackage>() {

		@Override
		public void onSuccess(SMSCodePackage t) {
			MyToast.show(t.message);
		}

		@Override
		public void onFailure(SMSCodePackage t) {
			MyToast.show(t.message);
		}

		@Override
		public void onFinish() {
			// Runs after success and failure alike, so the lockout restarts either way. The null
			// check covers a call that arrives after onDestroy has cleared the timer.
			if (countDownTimer != null) {
				countDownTimer.start();
			}
    		LoginUtil.hideLoading();
		}
	
	};

	/**
	 * Needs the inflated layout. setTopTitle must come first because it assigns topLeftBtn, which
	 * gets its listener below. The countdown starts on entry, so resend is locked for the first 60
	 * seconds.
	 */
	private void init() {
		setTopTitle("找回密码");
		shakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake);
		registerButton = (Button) findViewById(R.id.register_register);
		pwdDeleteButton = (ImageView) findViewById(R.id.register_pwd_delete);
		if (pwdDeleteButton != null) {
			pwdDeleteButton.setOnClickListener(this);
		}

		verCodeInput = (EditText) findViewById(R.id.register_ver_code);
		pwdInput = (EditText) findViewById(R.id.register_pwd);
		if (pwdInput != null) {
			// Shows the clear button once the field has text; afterTextChanged also hides it when
			// the field is emptied.
			pwdInput.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
					if (!pwdInput.getText().toString().isEmpty()) {
						if (pwdDeleteButton.getVisibility() == View.GONE) {
							pwdDeleteButton.setVisibility(View.VISIBLE);
						}
					}
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					if (pwdInput.getText().toString().isEmpty()) {
						pwdDeleteButton.setVisibility(View.GONE);
					} else {
						pwdDeleteButton.setVisibility(View.VISIBLE);
					}

				}
			});
		}
		showPwdText = (TextView) findViewById(R.id.register_show_pwd);
		showPwdImage = (ImageView) findViewById(R.id.register_show_pwd_im);
		showPwdImage.setOnClickListener(this);
		countdownText = (TextView) findViewById(R.id.register_countdown);
		countdownText.setOnClickListener(this);
		showPwdText.setOnClickListener(this);

		topLeftBtn.setOnClickListener(this);
		registerButton.setOnClickListener(this);

		countDownTimer.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Cancelling stops ticks that would touch this destroyed activity's views. Setting the
		// field to null is what smsCallback.onFinish checks for.
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
		LoginUtil.doNothing();
	}

	public TextView topTitleView;
	public ImageView topLeftBtn;
	public ImageButton topRightBtn;

	public void setTopTitle(String title) {
		topLeftBtn = (ImageView) findViewById(R.id.top_left_btn);
		topTitleView = (TextView) findViewById(R.id.top_title_view);
		topTitleView.setText(title);
	}

	/**
	 * Routes taps by view id. Every tap ends with CommonTools.disableViewOneSecond on the tapped
	 * view.
	 */
	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == R.id.top_left_btn) {

			finish();
		} else if (viewId == R.id.register_register) {

			submit();
			// Tracked on every submit tap, whether or not validation passed.
			Monitor.getManager().trackEvent("activity_register_ok");
		} else if (viewId == R.id.register_show_pwd || viewId == R.id.register_show_pwd_im) {

			String infoPwd = pwdInput.getText().toString();
			// Masking toggles only when the field has text. Swapping the input type flips between
			// a hidden and a visible password, and the cursor is then put back at the end of the
			// text.
			if (!"".equals(infoPwd) && infoPwd.length() > 0) {
				if (pwdHidden) {
					pwdHidden = false;

					pwdInput.setInputType(InputType.TYPE_CLASS_TEXT
							| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

				} else {
					pwdHidden = true;

					pwdInput.setInputType(InputType.TYPE_CLASS_TEXT
							| InputType.TYPE_TEXT_VARIATION_PASSWORD);

				}

				showPwdImage.setSelected(!pwdHidden);

				pwdInput.setSelection(infoPwd.length());
			}
		} else if (viewId == R.id.register_pwd_delete) {
			pwdInput.setText(""); // 清除文本
		} else if (viewId == R.id.register_countdown) {
			// The countdown is not started here; it restarts from smsCallback.onFinish once the
			// request ends.
			LoginUtil.sendSmsCode(this, "2",phoneNum);
		}

		CommonTools.disableViewOneSecond(v);
	}

	/**
	 * The app_type string resource picks the layout: "0" gives the xhn variant and anything else
	 * gives the ashen one. Both layouts must contain find_pw_main and every id that init looks up.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WindowFlagConfig.apply(this);
		if (getResources().getString(R.string.app_type).equals("0")) {
			setContentView(R.layout.xhn_setting_find_pw_second_step_activity);
			ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, true, findViewById(R.id.find_pw_main));
		} else {
			setContentView(R.layout.ashen_setting_find_pw_second_step_activity);
			ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, true, findViewById(R.id.find_pw_main));
		}

		// Read before init because submit and resend both send it; it is null when the extra is
		// absent.
		phoneNum = getIntent().getStringExtra("phonenum");
		init();
	}

}
