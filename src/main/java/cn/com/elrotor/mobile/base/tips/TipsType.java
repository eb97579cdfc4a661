/*
 * Each tip kind carries its own layout, which TipsUtils inflates. The enum constant is also used
 * as the tag that finds an existing tip view.
 */
package cn.com.elrotor.mobile.base.tips;

import cn.com.elrotor.mobile.base.R;

/**
 * 提示的种类及其布局。
 */
public enum TipsType {
    /**
     * Lottie动画或骨架图的加载中
     */
    LOADING(R.layout.tips_loading),
    /**
     * 帧动画的加载中
     */
    DEFULT_LOADING(R.layout.tips_default_loading),
    EMPTY(R.layout.tips_empty),
    LOADING_FAILED(R.layout.tips_loading_failed),
    NO_LOGIN(R.layout.tips_no_login);

    /**
     * Package-private, so only code in this package such as TipsUtils reads it.
     */
    final int layoutRes;

    TipsType(int layoutRes) {
        this.layoutRes = layoutRes;
    }
}
