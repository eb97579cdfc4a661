/*
 * Shows the stored nickname and phone number, and routes taps to the password, third-party binding
 * and account-closing screens or to logout. onCreate registers this activity as the click listener
 * for the title bar and the four rows, and onClick dispatches by view id. onResume refreshes the
 * two texts from SharedPreferencesTools. loginOutListener ends a logout by hiding the loading
 * indicator and showing the server's message; on success it also notifies other screens and closes
 * this one.
 */
package cn.com.elrotor.loginutil.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.elrotor.loginutil.LoginUtil;
import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.router.loginutil.UpdateInfoEvent;
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent;
import cn.com.elrotor.mobile.network.beans.BaseBean;

/**
 * 用户管理：显示已登录用户的昵称和手机号，进入修改密码、第三方账号绑定、注销账号，退出登录
 */
public class UserManagementActivity extends BaseSlideBackActivity implements View.OnClickListener {

    /**
     * 退出登录回调：成功后本地用户信息已清除，通知各界面并关闭本界面
     */
    public BaseCallbackInterface loginOutListener = new BaseCallbackInterface<BaseBean>() {
        @Override
        public void onSuccess(BaseBean bean) {
            // Both outcomes hide the loading indicator first, so it does not outlive the request;
            // onFinish adds nothing.
            LoginUtil.hideLoading();
            MyToast.show(bean.message);
            // Both events reach every RxBus subscriber before this activity finishes, so other
            // screens hear of the logout while this one is still open.
            RxBus.getDefault().post(new LoginEvent(false));
            RxBus.getDefault().post(new UpdateInfoEvent(true));
            // RESULT_OK must be set before finish to reach a caller that started this screen for a
            // result.
            setResult(Activity.RESULT_OK);
            finish();
        }

        @Override
        public void onFailure(BaseBean bean) {
            LoginUtil.hideLoading();
            MyToast.show(bean.message);
        }

        @Override
        public void onFinish() {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_management_activity);
        // Passing this sends title bar clicks to onClick, where R.id.common_left closes the
        // screen.
        initCommonTitleBar(getString(R.string.user_management_title), this);
        findViewById(R.id.user_modify_pwd).setOnClickListener(this);
        findViewById(R.id.user_third_bind).setOnClickListener(this);
        findViewById(R.id.user_logoff).setOnClickListener(this);
        findViewById(R.id.user_login_out).setOnClickListener(this);
    }

    /**
     * Reads the texts on every resume rather than once in onCreate, so values saved while another
     * screen was on top show on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((TextView) findViewById(R.id.user_nickname)).setText(SharedPreferencesTools.getUserInfo("nickname"));
        ((TextView) findViewById(R.id.user_mobile)).setText(SharedPreferencesTools.getUserInfo("mobile"));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.common_left) {
            finish();
        } else if (id == R.id.user_modify_pwd) {
            startActivity(new Intent(this, PasswordModifyActivity.class));
        } else if (id == R.id.user_third_bind) {
            startActivity(new Intent(this, RelationThirdLoginActivity.class));
        } else if (id == R.id.user_logoff) {
            startActivity(new Intent(this, LogOffActivity.class));
        } else if (id == R.id.user_login_out) {
            LoginUtil.loginOut(this);
        }
    }
}
