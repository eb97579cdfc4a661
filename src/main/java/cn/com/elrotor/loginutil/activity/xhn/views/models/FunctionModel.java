/*
 * FunctionView reads the display fields when setDataToView runs, but reads listener and url at tap
 * time, so those two can change after binding.
 */
package cn.com.elrotor.loginutil.activity.xhn.views.models;

import android.view.View;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * 个人中心的一个功能入口：标题、副标题、图标、角标图（0 为无），点击时的监听或要打开的网页
 */
public class FunctionModel extends BaseViewModel {
    public String title;
    public String subtitle;
    public int icon;
    public int extraIcon;
    public View.OnClickListener listener;
    public String url;
}
