package cn.com.elrotor.mobile.common.actionbar.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.base.rxbus.Subscribe;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.basicdata.message.UnReadNumInstance;
import cn.com.elrotor.mobile.common.basicdata.theme.ThemeManager;
import cn.com.elrotor.mobile.common.databinding.ActionBarAvatarBinding;
import cn.com.elrotor.mobile.common.router.loginutil.LoginService;
import cn.com.elrotor.mobile.common.router.loginutil.UpdateInfoEvent;
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent;
import cn.com.elrotor.mobile.common.rxbusevent.message.MessageRefreshEvent;

import com.alibaba.android.arouter.launcher.ARouter;

public class ActionBarAvatar extends LinearLayout implements View.OnClickListener {
    ActionBarAvatarBinding binding;

    protected LoginService loginService = RouteServiceManager.provide(
            LoginService.class,
            "/user_service/login_util"
    );

    protected boolean withTheme = true;
    private int iconId = 0;

    public ActionBarAvatar(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        binding = DataBindingUtil.inflate(
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.action_bar_avatar,
                this,
                false);
        if (withTheme) {
            ThemeManager.getInstance()
                    .bindAvatarIcon((LifecycleOwner) getContext(), binding.newsHeadLoginIcon);
        }
        if (iconId != 0) {
            binding.newsHeadLoginIcon.setImageResource(iconId);
        }

        setOnClickListener(this);
        addView(binding.getRoot());

        if (SharedPreferencesTools.isLogin()) {
            loginService.loadImageWithSize(getContext(), binding.newsHeadLoginIcon, Color.parseColor("#f3f3f3"), iconId);
        }

        updateWordVisibility();

        RxBus.getDefault()
                .register(ActionBarAvatar.this);
        refreshUnreadBadge();
    }

    private void updateWordVisibility() {
        if (getResources().getBoolean(R.bool.is_show_mine_word)) {
            binding.newsHeadLoginIcon.setVisibility(View.GONE);
            binding.newsHeadLoginText.setVisibility(View.VISIBLE);
        } else {
            binding.newsHeadLoginIcon.setVisibility(View.VISIBLE);
            binding.newsHeadLoginText.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onMessageRefresh(MessageRefreshEvent messageRefreshEvent) {
        refreshUnreadBadge();
    }

    @Subscribe
    public void onUpdateInfo(UpdateInfoEvent updateInfoEvent) {
        loginService.loadImageWithFlag(getContext(), binding.newsHeadLoginIcon, iconId, withTheme);
    }

    @Subscribe
    public void onLoginEvent(LoginEvent loginEvent) {
        loginService.loadImageWithFlag(getContext(), binding.newsHeadLoginIcon, iconId, withTheme);
    }

    public void refreshUnreadBadge() {
        if (BaseApplication.sIsXinhunan) {
            if (UnReadNumInstance.getInstance()
                    .sysMessageUnreadTime.getValue() != null &&
                    UnReadNumInstance.getInstance().sysMessageUnreadTime.getValue() > 0 &&
                    !UnReadNumInstance.getInstance()
                            .sysMessageUnreadTime
                            .getValue()
                            .equals(SharedPreferencesTools.getLastSysMessageTime())) {
                binding.messageRedDot.setVisibility(VISIBLE);
                return;
            } else if (UnReadNumInstance.getInstance()
                    .messageUnreadNum.getValue() != null &&
                    UnReadNumInstance.getInstance().messageUnreadNum.getValue() > 0
            ) {
                if (UnReadNumInstance.getInstance().messageUnreadNum.getValue() > 0) {
                    binding.messageRedDot.setVisibility(VISIBLE);
                    return;
                }
            }
            binding.messageRedDot.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (BaseApplication.sIsXinhunan) {
            ARouter.getInstance().build("/user/activityxhn").navigation();
        } else {
            ARouter.getInstance().build("/user/activityxhncloud").navigation();
        }
    }

    public ActionBarAvatar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ActionBarAvatar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public ActionBarAvatar(Context context, boolean withTheme) {
        super(context);
        this.withTheme = withTheme;
        initView();
    }

    public ActionBarAvatar(Context context, boolean withTheme, int iconId) {
        super(context);
        this.withTheme = withTheme;
        this.iconId = iconId;
        initView();
    }
}
