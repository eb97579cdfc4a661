/*
 * Plain holder with two public strings; discussion is text, so no count is parsed or formatted
 * here.
 */
package cn.com.elrotor.mobile.xiangwen.common.huatiview;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * A topic item of a complaint list: its title and how many took part in the discussion.
 */
public class HuatiViewModel extends BaseViewModel {
    public String title;
    public String discussion;
}
