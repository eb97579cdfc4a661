/*
 * Builds the model from the filters given at construction, then edits the model's fields in place
 * instead of making a new model, so a filter set by one select call stays for every later load.
 */
package cn.com.elrotor.mobile.xiangwen.complaint.list;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;

/**
 * The complaint list screen's view model: a region picked on a city list changes the city area,
 * elsewhere the region; a picked region or realm reloads from the first page, a sort is applied by
 * the refresh the screen starts.
 */
public class ComplaintListViewModel extends MvvmBaseViewModel<ComplaintListModel, BaseViewModel> {
    private final int complaintType;
    private final String areaId;
    private final String realmId;

    public ComplaintListViewModel(int complaintType, String areaId, String realmId) {
        this.complaintType = complaintType;
        this.areaId = areaId;
        this.realmId = realmId;
    }

    @Override
    public ComplaintListModel createModel() {
        return new ComplaintListModel(complaintType, areaId, realmId);
    }

    /**
     * Creates and registers the model on first use, so a select call made before any model exists
     * does not hit null.
     */
    private ComplaintListModel model() {
        if (model == null) {
            (model = createModel()).register(this);
        }
        return model;
    }

    public void selectRegion(int id) {
        // For a city list the id replaces areaId, so 12 becomes "12"; other types keep the opening
        // areaId and send the id as region.
        if (complaintType == XiangWenComplaintListActivity.TYPE_CITY) {
            model().areaId = String.valueOf(id);
        } else {
            model().region = String.valueOf(id);
        }
        refresh();
    }

    public void selectRealm(int id) {
        model().realmId = String.valueOf(id);
        refresh();
    }

    public void selectSort(String sort) {
        model().sort = sort;
    }
}
