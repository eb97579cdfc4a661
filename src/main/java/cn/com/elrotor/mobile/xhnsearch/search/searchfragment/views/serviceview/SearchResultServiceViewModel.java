/*
 * Holds the title and the item view models that the service grid passes to its adapter.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.serviceview;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class SearchResultServiceViewModel extends BaseViewModel {

    public List<BaseViewModel> items = new ArrayList<>();
    public String title;

}
