package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.labelview;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * Label text given at construction, plus a selected flag that starts false.
 */
public class LabelViewModel extends BaseViewModel {
    public LabelViewModel(String text) {
        this.text = text;
    }

    public String text;
    public boolean selected = false;
}
