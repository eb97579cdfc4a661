/*
 * First step of password recovery: takes a phone number, asks LoginUtil.sendSmsCode for a code
 * with type "2", and on success moves to FindPWSecondStep. The number travels in the "phonenum"
 * extra of one Intent that is both set as the result with RESULT_NEXT_STEP and used to start the
 * next screen, after which this screen closes. A shared click listener dispatches by view id.
 * After any tap it hands the tapped view to CommonTools.disableViewOneSecond. initTopBar must run
 * before initViews wires the back button.
 */
package cn.com.elrotor.loginutil.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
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
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.wxhn.statistical.Monitor;

/**
 * 找回密码第一步：输入手机号并发送验证码
 */

public class FindPWFirstStep extends BaseSlideBackActivity {
    private EditText phoneEdit;
    private ImageView phoneDeleteBtn;
    /**
     * Result code passed to setResult on SMS success; a caller that started this screen for a
     * result receives it together with the number in "phonenum".
     */
    public static final int RESULT_NEXT_STEP = 10002;
    //手机号
    private String phoneNum = "";

    public TextView topTitleView;
    public ImageView topLeftBtn;
    public ImageButton topRightBtn;
    private Button findPwButton;
    private Animation shakeAnim;
    private String pendingText = "";


    @Override
    protected     void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowFlagConfig.apply(this);
        // app_type "0" picks the xhn layout and any other value picks the other one. Both layouts
        // must contain find_pw_main and every id looked up in initViews.
        if(getResources().getString(R.string.app_type).equals("0")){
            setContentView(R.layout.xhn_find_pw_activity);
            ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, true, findViewById(R.id.find_pw_main));
        }else {
            setContentView(R.layout.xhncloud_find_pw_activity);
            ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, true, findViewById(R.id.find_pw_main));
        }
        initViews();
    }
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public     void onClick(View v) {

            // Every tap, including back and clear, ends by passing the tapped view to
            // CommonTools.disableViewOneSecond, the guard against quick repeated clicks.
            int id = v.getId();
            if (id == R.id.top_left_btn) {
                finish();
            } else if (id == R.id.find_pw_btn) {
                // The event is reported on every tap, including when the number turns out to be
                // empty.
                sendSmsCode();
                Monitor.getManager().onEvent("activity_register_ok");

            } else if (id == R.id.phonenum_delete) {
                if (phoneEdit != null) {
                    phoneEdit.setText("");
                    phoneDeleteBtn.setVisibility(View.GONE);
                }
            }
            //防止快速点击
            CommonTools.disableViewOneSecond(v);
        }
    };


    /**
     * Handles the SMS request. onFinish does nothing, so the loading indicator is hidden in
     * onSuccess and onFailure.
     */
    public BaseCallbackInterface smsCallback = new BaseCallbackInterface<SMSCodePackage>() {

        @Override
        public     void onFinish() {
        }

        @Override
        public     void onSuccess(SMSCodePackage smscp) {
            LoginUtil.hideLoading();

            MyToast.show(smscp.message);
            //跳转下一步界面
            Intent intent = new Intent(getBaseContext(), FindPWSecondStep.class);
            intent.putExtra("phonenum", phoneNum);
            setResult(RESULT_NEXT_STEP,intent);
            //记录最后手机号
            SharedPreferencesTools.setLastUserName(FindPWFirstStep.this,
                   phoneNum);
            // The result and the saved user name are set before finish, so the caller and later
            // screens see them.
            startActivity(intent);
            finish();
        }

        @Override
        public     void onFailure(SMSCodePackage smscp) {
            LoginUtil.hideLoading();

            MyToast.show(smscp.message);
        }
    };

    /**
     * 点击找回密码按钮时执行的逻辑
     */
    @SuppressLint("NewApi")
    private void sendSmsCode() {
        //手机号
        phoneNum = phoneEdit.getText().toString();
        // Only emptiness is checked before the code is requested. An empty number shows a toast,
        // then focuses and shakes the field, and sends nothing.
        if (phoneNum == null || "".equals(phoneNum)) {
            MyToast.show("请输入手机号...");
            phoneEdit.requestFocus();
            phoneEdit.startAnimation(shakeAnim);
            return;
        }
        //发送短信
        LoginUtil.sendSmsCode(FindPWFirstStep.this, "2", phoneNum);
    }


    /**
     * initTopBar runs first, because it assigns topLeftBtn, which gets its listener at the end of
     * this method.
     */
    private void initViews() {
        initTopBar("找回密码");
        //edittext动画
        shakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake);
        findPwButton = (Button) findViewById(R.id.find_pw_btn);
        phoneDeleteBtn = (ImageView) findViewById(R.id.phonenum_delete);
        phoneEdit = (EditText) findViewById(R.id.register_phonenum);
        if (phoneEdit != null) {
            // Shows the delete icon while the field has text and hides it once the text is empty,
            // whether cleared by the icon or by typing.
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
        if (phoneDeleteBtn != null) phoneDeleteBtn.setOnClickListener(clickListener);
        topLeftBtn.setOnClickListener(clickListener);
        findPwButton.setOnClickListener(clickListener);

    }

    /**
     * Only looks up the views and sets the title; the back button's listener is attached in
     * initViews.
     */
    public void initTopBar(String title) {
        topLeftBtn = (ImageView) findViewById(R.id.top_left_btn);
        topTitleView = (TextView) findViewById(R.id.top_title_view);
        topTitleView.setText(title);
    }

    @Override
    protected     void onDestroy() {
        super.onDestroy();
            LoginUtil.doNothing();
    }
}
