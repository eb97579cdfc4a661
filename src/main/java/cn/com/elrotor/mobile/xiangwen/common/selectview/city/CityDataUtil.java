/*
 * Static cache of the city list. initCityData builds and registers the model once and refreshes
 * only while the cache is empty. The listener copies each result into cityList and posts that same
 * list on cityLiveData. Failures post the cached list too, so observers get an answer to every
 * load.
 */
package cn.com.elrotor.mobile.xiangwen.common.selectview.city;

import androidx.lifecycle.MutableLiveData;

import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener;
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.PagingResult;
import cn.com.elrotor.mobile.xiangwen.complaint.city.view.CityTypeViewModel;

import java.util.ArrayList;

/**
 * The city list shared by every city picker: loaded once through CityListModel, kept here and
 * published on cityLiveData.
 */
public final class CityDataUtil {
    public static final MutableLiveData<ArrayList<CityTypeViewModel>> cityLiveData = new MutableLiveData<>();

    /**
     * The one list instance that getCityList hands out and cityLiveData posts; it is refilled in
     * place and never replaced.
     */
    private static final ArrayList<CityTypeViewModel> cityList = new ArrayList<>();

    private static CityListModel model;

    // Models hold their listeners weakly, so this one is kept here.
    private static final IBaseModelListener<ArrayList<CityTypeViewModel>> listener = new IBaseModelListener<ArrayList<CityTypeViewModel>>() {
        @Override
        public void onLoadFinish(MvvmBaseModel model, ArrayList<CityTypeViewModel> data, PagingResult... result) {
            cityList.clear();
            cityList.addAll(data);
            // postValue hands the value to the main thread, so this works even if the model
            // reports from a background thread.
            cityLiveData.postValue(cityList);
        }

        @Override
        public void onLoadFail(MvvmBaseModel model, String message, PagingResult... result) {
            cityLiveData.postValue(cityList);
        }
    };

    private CityDataUtil() {
    }

    public static ArrayList<CityTypeViewModel> getCityList() {
        return cityList;
    }

    /**
     * Loads the cities unless they are already here.
     */
    public static void initCityData() {
        if (model == null) {
            model = new CityListModel();
            model.register(listener);
        }
        // Example: the first call starts a load, and once a load fills cityList, later calls do
        // nothing. A load that returned zero cities leaves the list empty, so the next call loads
        // again.
        if (cityList.isEmpty()) {
            model.refresh();
        }
    }
}
