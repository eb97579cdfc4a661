/*
 * Data for one scrolling headline row: the marquee entries, starting as an empty list, and an
 * optional picture URL.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.views.gcdt;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

import java.util.ArrayList;

public class GcdtViewModel extends BaseViewModel {
    public ArrayList<GcdtItemViewModel> items=new ArrayList<>();
    public String picUrl;
}
