/*
 * Adds one public pic string to BaseViewModel; it stays null until assigned.
 */
package cn.com.elrotor.mobile.zhengwu.db.table;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * One banner of the government page: its picture, and the title and router it inherits.
 */
public class ZhengwuMainLbo extends BaseViewModel {
    public String pic;
}
