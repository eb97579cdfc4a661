/*
 * Unlike the city and region utilities, this caches nothing. Every requestRealmList call points
 * the one shared model at the given city and reloads, and each result is posted on realmData as
 * the model returned it.
 */
package cn.com.elrotor.mobile.xiangwen.common.selectview.realm;

import androidx.lifecycle.MutableLiveData;

import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener;
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.PagingResult;

import java.util.ArrayList;

/**
 * Loads the realms of a city through RealmListModel and publishes them on realmData.
 */
public final class RealmDataUtil {
    public static final MutableLiveData<ArrayList<RealmEntity>> realmData = new MutableLiveData<>();

    private static RealmListModel model;

    // Models hold their listeners weakly, so this one is kept here.
    private static final IBaseModelListener<ArrayList<RealmEntity>> listener = new IBaseModelListener<ArrayList<RealmEntity>>() {
        @Override
        public void onLoadFinish(MvvmBaseModel model, ArrayList<RealmEntity> data, PagingResult... result) {
            realmData.postValue(data);
        }

        // A failed load posts nothing, so realmData keeps its last value, which may be the realms
        // of the previously requested city.
        @Override
        public void onLoadFail(MvvmBaseModel model, String message, PagingResult... result) {
        }
    };

    private RealmDataUtil() {
    }

    public static void requestRealmList(String cid) {
        if (model == null) {
            model = new RealmListModel();
            model.register(listener);
        }
        model.setCid(cid);
        model.refresh();
    }
}
