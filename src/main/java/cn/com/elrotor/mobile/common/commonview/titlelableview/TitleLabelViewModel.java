/*
 * Settings for a TitleLabelView: a title plus flags for a top divider line and extra top padding.
 * Both flags stay false unless a constructor sets them.
 */
package cn.com.elrotor.mobile.common.commonview.titlelableview;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

public class TitleLabelViewModel  extends BaseViewModel {
    public boolean needTopLine = false;
    public boolean moreMarginTop = false;

    public String labelTitle;

    public TitleLabelViewModel() {
    }

    /**
     * The two-argument form keeps the default of no extra top padding.
     */
    public TitleLabelViewModel(String title, boolean needLine) {
        this(title, needLine, false);
    }

    public TitleLabelViewModel(String title, boolean needLine, boolean margin) {
        this.labelTitle = title;
        this.needTopLine = needLine;
        this.moreMarginTop = margin;
    }
}
