/*
 * Data for a witness row: the witness opened on tap, its summary, the bottom bar's model with a
 * flag for showing it, and styled content text that starts empty.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.views.witnessview;

import android.text.SpannableStringBuilder;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;
import cn.com.elrotor.mobile.common.beans.Witness;

public class WitnessViewModel extends BaseViewModel {

    public Witness witness;
    public String summary;
    public CommonBottomViewModel bottomViewModel;
    public SpannableStringBuilder spannableContent = new SpannableStringBuilder();
    public boolean showBottom;
}
