/*
 * Lets tips cover a target by stacking them over it in one frame. Provides the constructors the
 * framework needs for creation in code and from layout XML.
 */
package cn.com.elrotor.mobile.base.tips;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 提示的容器：提示视图加在它的最上层，盖住它的内容。布局里可直接使用，
 * TipsUtils也会用它包住没有容器的目标视图。
 */
public class TipsContainer extends FrameLayout {

    public TipsContainer(Context context) {
        super(context);
    }

    public TipsContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TipsContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
