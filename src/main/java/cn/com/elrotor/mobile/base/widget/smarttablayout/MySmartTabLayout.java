/*
 * Adds nothing to SmartTabLayout; its three constructors forward context, attributes and default
 * style unchanged.
 */
package cn.com.elrotor.mobile.base.widget.smarttablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * 栏目标签栏，使用SmartTabLayout的标签和指示条。
 */
public class MySmartTabLayout extends SmartTabLayout {

    public MySmartTabLayout(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this attribute-set form.
     */
    public MySmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySmartTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
