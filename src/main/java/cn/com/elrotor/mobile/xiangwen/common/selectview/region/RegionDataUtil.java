/*
 * Static cache of the region tree. initData builds and registers the model once and refreshes only
 * while regionList is empty. The listener refills that one list in place and posts it on
 * regionData, and callers may also read it directly through getRegionList.
 */
package cn.com.elrotor.mobile.xiangwen.common.selectview.region;

import androidx.lifecycle.MutableLiveData;

import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener;
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.PagingResult;

import java.util.ArrayList;

/**
 * The region tree shared by every region picker: loaded once through RegionListModel, kept here
 * and published on regionData.
 */
public final class RegionDataUtil {
    public static final MutableLiveData<ArrayList<CityEntity>> regionData = new MutableLiveData<>();

    private static final ArrayList<CityEntity> regionList = new ArrayList<>();

    private static RegionListModel model;

    // Models hold their listeners weakly, so this one is kept here.
    private static final IBaseModelListener<ArrayList<CityEntity>> listener = new IBaseModelListener<ArrayList<CityEntity>>() {
        @Override
        public void onLoadFinish(MvvmBaseModel model, ArrayList<CityEntity> data, PagingResult... result) {
            // Clearing before addAll keeps any instance that getRegionList returned earlier up to
            // date.
            regionList.clear();
            regionList.addAll(data);
            regionData.postValue(regionList);
        }

        // A failure posts nothing, so observers get no answer and regionList stays as it was,
        // which is empty if it was never loaded.
        @Override
        public void onLoadFail(MvvmBaseModel model, String message, PagingResult... result) {
        }
    };

    private RegionDataUtil() {
    }

    public static ArrayList<CityEntity> getRegionList() {
        return regionList;
    }

    /**
     * Loads the regions unless they are already here.
     */
    public static void initData() {
        if (model == null) {
            model = new RegionListModel();
            model.register(listener);
        }
        // An empty tree, whether never loaded or loaded empty, starts a new refresh on every call.
        if (regionList.isEmpty()) {
            model.refresh();
        }
    }
}
