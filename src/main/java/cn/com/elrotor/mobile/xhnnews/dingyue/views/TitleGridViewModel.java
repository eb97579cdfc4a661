/*
 * Pairs a group name, stored in the inherited title field, with that group's channels; the
 * constructor keeps the passed list itself, so later changes to that list show here too.
 */
package cn.com.elrotor.mobile.xhnnews.dingyue.views;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;

import java.util.List;

/**
 * 一组频道：组名title和其中的频道
 */
public class TitleGridViewModel extends BaseViewModel {
    public List<Dingyue_list> dingyueList;

    public TitleGridViewModel(String title, List<Dingyue_list> dingyueList) {
        this.title = title;
        this.dingyueList = dingyueList;
    }
}
