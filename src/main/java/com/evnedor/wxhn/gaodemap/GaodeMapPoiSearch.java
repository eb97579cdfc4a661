package com.evnedor.wxhn.gaodemap;

import android.content.Context;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.modelv2.IBaseModelListener;
import cn.com.elrotor.mobile.base.modelv2.PagingResult;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.router.gaodemapservice.IGaodeMapService;
import cn.com.elrotor.mobile.common.router.gaodemapservice.PoiItemModel;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.evnedor.wxhn.gaodemap.poilist.MapHelper;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/gaodemap/gaodemapsearch")
public class GaodeMapPoiSearch extends BDAbstractLocationListener implements OnGetPoiSearchResultListener, IGaodeMapService {

    private String keyword;
    private int pageNum = 0;
    private IBaseModelListener<List<BaseViewModel>> resultListener;
    /**
     * POI 搜索实例
     */
    private PoiSearch poiSearch = PoiSearch.newInstance();
    private PoiNearbySearchOption searchOption;
    private LatLng currentLatLng;

    public LocationClient locationClient;


    private LocationClientOption createLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedLocationPoiList(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Repeat location updates every 122 seconds; the client is stopped at the first fix, so
        // only that one runs a nearby search.
        option.setScanSpan(122 * 1000);
        return option;
    }


    /**
     * 搜索周边地理位置
     */
    private void searchNearby() {
        try {
            // Nothing is searched until a position is known; without one the search ends with an
            // empty page.
            if (currentLatLng != null) {
                searchOption = new PoiNearbySearchOption();
                searchOption.keyword(keyword);
                // Pages of 10 results within 5000 m of the current position.
                searchOption.pageCapacity(10); // 搜索结果数量限制
                searchOption.pageNum(pageNum);
                searchOption.location(currentLatLng);
                searchOption.radius(5000);
                searchOption.scope(2);
                poiSearch.setOnGetPoiSearchResultListener(this);
                poiSearch.searchNearby(searchOption);
            } else {
                onGetPoiResult(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init(Context packageContext) {

    }


    @Override
    public void search(String keyword, IBaseModelListener<List<BaseViewModel>> resultListener) {
        // A new keyword restarts paging at page 0, the search's first page.
        this.pageNum = 0;
        this.resultListener = resultListener;
        this.keyword = keyword;

        try {
            // With no known position, start location first; onReceiveLocation stores it and runs
            // the search. Later calls reuse the stored position; a call before the first fix stops
            // the client the call before it started.
            if (currentLatLng == null) {
                if (locationClient != null) {
                    locationClient.stop();
                }
                locationClient = new LocationClient(BaseApplication.INSTANCE);
                locationClient.registerLocationListener(this);
                locationClient.setLocOption(createLocationOption());
                locationClient.start();
            } else {
                searchNearby();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadMore() {
        searchNearby();
    }


    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // An empty or null result is passed on as an empty page, so the listener learns that nothing
        // (more) was found.
        if (poiResult != null && poiResult.getAllPoi() != null && poiResult.getAllPoi().size() > 0) {
            List<BaseViewModel> list = new ArrayList<>();
            for (PoiInfo poiInfo : poiResult.getAllPoi()) {
                PoiItemModel poiItemModel = new PoiItemModel();
                poiItemModel.json = GsonUtils.toJson(poiInfo);
                poiItemModel.name = poiInfo.getName();

                if (poiInfo.poiDetailInfo != null) {
                    poiItemModel.rating = (float)poiInfo.poiDetailInfo.overallRating;
                    if(poiInfo.getPoiDetailInfo().getDistance() > 1000) {
                        // Distances over 1000 m are shown in kilometres with two decimals, e.g.
                        // 1534 m becomes "1.53公里"; otherwise whole metres.
                        poiItemModel.distance = String.format("%.2f", poiInfo.getPoiDetailInfo().getDistance()/1000.0f) + "公里";
                    }else{
                        poiItemModel.distance = poiInfo.getPoiDetailInfo().getDistance() + "米";
                    }
                    poiItemModel.selected = false;
                    if (poiInfo.getPoiDetailInfo().getTag() != null) {
                        // Tags separated by ";" are shown separated by " | ", e.g. "美食;中餐厅"
                        // becomes "美食 | 中餐厅".
                        poiItemModel.tags = poiInfo.getPoiDetailInfo().getTag().replace(";", " | ");
                    }
                }

                list.add(poiItemModel);
            }
            // pageNum is read before it is incremented, so only the first result page is flagged
            // as the first; later pages then ask for pageNum 1, 2 and so on.
            resultListener.onLoadFinish(null, list, new PagingResult(list.isEmpty(), pageNum++ == 0, list.size() > 0));
        } else {
            resultListener.onLoadFinish(null, new ArrayList<>(), new PagingResult(true, pageNum == 0, false));
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }


    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        if (bdLocation != null) {
            // The first fix gives the position and runs the search; the client is stopped then, so
            // no later update searches again with the next page.
            locationClient.stop();
            // Only a GPS, offline or network fix gives a position; after a failed one (no location
            // permission, no network) the search ends with an empty page, and the next search
            // locates again.
            int locType = bdLocation.getLocType();
            if (locType == BDLocation.TypeGpsLocation || locType == BDLocation.TypeOffLineLocation || locType == BDLocation.TypeNetWorkLocation) {
                currentLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            }
            searchNearby();
        }
    }

    @Override
    public String getRouteUrl(double latitude, double longitude, double toLatitude, double toLongitude) {
        try {
            // MapHelper takes longitude before latitude, so the arguments are reordered here.
            double distance = MapHelper.computeDistance(longitude, latitude, toLongitude, toLatitude);
            if (distance > 1000) {
                // Above 1000 m the result is shown in kilometres, e.g. 2345.6 becomes "2.35公里".
                return String.format("%.2f", distance / 1000) + "公里";
            }
            return String.format("%.2f", distance) + "米";
        } catch (Exception e) {
            // Any failure gives an empty string rather than an exception.
            return "";
        }
    }
}
