/*
 * Carries one label string, preset to a fixed default text.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.tryallcontentview;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

public class TryAllContentViewModel extends BaseViewModel {
    public String label = "试试全文搜索";
}
