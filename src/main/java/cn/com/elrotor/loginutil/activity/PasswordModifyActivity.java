/*
 * Runs the change-password form: onCreate picks a layout by the app_type string and then calls
 * init, which binds the three password fields, the back and OK buttons and the show/hide label.
 * Tapping OK validates the fields in submitPasswordChange and passes the old and new passwords to
 * LoginUtil.modifyPassword. modifyCallback then hides the loading indicator, shows the server
 * message and, on success only, closes the screen.
 */
package cn.com.elrotor.loginutil.activity;

import android.os.Bundle;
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
import cn.com.elrotor.loginutil.bean.UserModifyPwdPackage;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.widget.EditTextWatcher;
import cn.com.elrotor.mobile.base.widget.FontTextView;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.wxhn.statistical.Monitor;

public class PasswordModifyActivity extends BaseSlideBackActivity implements View.OnClickListener {
	
	public ImageView leftButton;
	public ImageButton rightButton;
	public FontTextView titleText;
	private EditText oldPasswordEdit;
	private EditText newPasswordEdit;
	private EditText confirmPasswordEdit;
	private Button okButton;
	private TextView showPasswordText;
	/**
	 * Starts false, so the first show/hide tap takes the masking branch.
	 */
	boolean passwordVisible;
	private String oldPassword;
	private String newPassword;
	private String confirmPassword;
	private Animation shakeAnimation;
	
	/**
	 * The checks run in order and stop at the first failure: old password present, new password
	 * present, new password at least 6 characters, and new password different from the old one.
	 * Finally the confirmation must match the new password before the change is submitted.
	 */
	private void submitPasswordChange() {
		oldPassword = oldPasswordEdit.getText().toString();
		newPassword = newPasswordEdit.getText().toString();
		confirmPassword = confirmPasswordEdit.getText().toString();
		if (oldPassword.isEmpty()) {
			MyToast.show("当前密码不能为空");
			oldPasswordEdit.requestFocus();
			oldPasswordEdit.startAnimation(shakeAnimation);
		} else {
			if (newPassword.isEmpty()) {
				MyToast.show("新密码不能为空");
				newPasswordEdit.requestFocus();
				newPasswordEdit.startAnimation(shakeAnimation);
			} else {
				if (newPassword.length() < 6) {
					MyToast.show("新密码不能少于6位");
					newPasswordEdit.requestFocus();
					newPasswordEdit.startAnimation(shakeAnimation);
				} else {
					// Example: old and new both abc123 pass the empty and length checks (6
					// characters) but stop here, shaking both new-password fields; a new password
					// such as 12345 would already have stopped at the length check.
					if (oldPassword.equals(newPassword)) {
						MyToast.show("新密码不能与当前密码相同");
						newPasswordEdit.requestFocus();
						newPasswordEdit.startAnimation(shakeAnimation);
						confirmPasswordEdit.startAnimation(shakeAnimation);
					} else if (!newPassword.equals(confirmPassword)) {
						MyToast.show("两次输入的新密码不一致");
						confirmPasswordEdit.requestFocus();
						confirmPasswordEdit.startAnimation(shakeAnimation);
					} else {
						LoginUtil.modifyPassword(this, oldPassword, newPassword);
					}
				}
			}
		}
	}
	
	/**
	 * On both failure and success it hides the loading indicator and shows the message from the
	 * response; only success finishes the activity.
	 */
	public BaseCallbackInterface modifyCallback = new BaseCallbackInterface<UserModifyPwdPackage>() {
		@Override
		public void onFailure(UserModifyPwdPackage modifyPasswordPackage) {
			LoginUtil.hideLoading();
			MyToast.show(modifyPasswordPackage.message);
		}
		
		@Override
		public void onFinish() {
			
		}
		
		@Override
		public void onSuccess(UserModifyPwdPackage modifyPasswordPackage) {
			LoginUtil.hideLoading();
			MyToast.show(modifyPasswordPackage.message);
			PasswordModifyActivity.this.finish();
		}
		
	};

	/**
	 * Must run after setContentView, and setupTopBar must run before leftButton.setOnClickListener
	 * because it is what assigns leftButton.
	 */
	private void init() {
		setupTopBar("修改密码");
		shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
		oldPasswordEdit = (EditText) findViewById(R.id.activity_pwd_modify_old_et);
		newPasswordEdit = (EditText) findViewById(R.id.activity_pwd_modify_new1_et);
		confirmPasswordEdit = (EditText) findViewById(R.id.activity_pwd_modify_new2_et);
		okButton = (Button) findViewById(R.id.activity_pwd_modify_ok_btn);
		showPasswordText = (TextView) findViewById(R.id.tv_show_pwd);
		oldPasswordEdit.addTextChangedListener(new EditTextWatcher(this, null));
		newPasswordEdit.addTextChangedListener(new EditTextWatcher(this, null));
		confirmPasswordEdit.addTextChangedListener(new EditTextWatcher(this, null));
		leftButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
		showPasswordText.setOnClickListener(this);
	}
	
	/**
	 * titleText is used without a null check, so each layout onCreate can choose must contain
	 * common_center.
	 */
	public void setupTopBar(String title) {
		leftButton = (ImageView) findViewById(R.id.common_left);
		rightButton = (ImageButton) findViewById(R.id.common_right);
		titleText = (FontTextView) findViewById(R.id.common_center);
		titleText.setText(title);
	}
	
	@Override
	public void onClick(View v) {
		int resViewId = v.getId();
		if (resViewId == R.id.common_left) {
			finish();
			Monitor.getManager().trackEvent("personal_center_resetpassword_back");// 个人中心-重置密码-回退点击
		} else if (resViewId == R.id.activity_pwd_modify_ok_btn) {
			submitPasswordChange();
			Monitor.getManager().trackEvent("personal_center_resetpassword_submit");// 个人中心-重置密码-提交按钮点击量
		} else if (resViewId == R.id.tv_show_pwd) {
			// Only the new-password text gates the toggle and gets its cursor restored; the toggle
			// switches the old and new fields but never the confirmation field.
			String password = newPasswordEdit.getText().toString();
			if (!"".equals(password) && password.length() > 0) {
				// The flag is inverted relative to its name: when passwordVisible is true, the
				// fields switch to visible text (145), and otherwise they switch to masked text
				// (129). The inline comments and the button label follow what each branch actually
				// does.
				if (passwordVisible) {
					passwordVisible = false;
					//显示密码
					oldPasswordEdit.setInputType(145);
					newPasswordEdit.setInputType(145);
					showPasswordText.setText("隐藏密码");
				} else {
					passwordVisible = true;
					//隐藏密码
					oldPasswordEdit.setInputType(129);
					newPasswordEdit.setInputType(129);
					showPasswordText.setText("显示密码");
				}
				// Trace: flag false → else branch → masked, flag true, label unselected; next tap
				// → visible, flag false, label selected. The label is therefore selected exactly
				// while the fields show plain text.
				showPasswordText.setSelected(!passwordVisible);
				newPasswordEdit.setSelection(password.length());
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WindowFlagConfig.apply(this);
		// app_type "0" selects xhn_activity_password_modify; both branches then set up the
		// immersive status bar on main_layout and differ only in its second argument.
		if(getResources().getString(R.string.app_type).equals("0")){
			setContentView(R.layout.xhn_activity_password_modify);
			ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, true, findViewById(R.id.main_layout));
		}else{
			setContentView(R.layout.activity_password_modify);
			ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, false, true, findViewById(R.id.main_layout));
		}
		init();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		LoginUtil.doNothing();
	}
}
