// Stand-in for the Baidu search SDK's POI search (com.baidu.mapapi.search.poi). There is no search
// service here: a nearby search looks through the small local list below (places around the
// location stand-in's test position in Changsha) for those within the radius whose name or tags
// hold the keyword, nearest first, and hands the requested page to the listener on the main
// thread.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiDetailInfo;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Unlike the Baidu SDK's PoiSearch, which also searches in a city, within bounds and by place
 * detail and has destroy to release itself, this stub offers only the nearby search.
 */
public class PoiSearch {

    // name, address, latitude, longitude (bd09ll), tags, rating
    private static final Object[][] PLACES = {
            {"五一广场", "长沙市芙蓉区五一大道", 28.1996, 112.9831, "旅游景点;广场", 4.6},
            {"黄兴路步行街", "长沙市天心区黄兴中路", 28.1930, 112.9829, "购物;商圈", 4.5},
            {"坡子街", "长沙市天心区坡子街", 28.1911, 112.9780, "美食;小吃快餐", 4.5},
            {"天心阁", "长沙市天心区天心路17号", 28.1876, 112.9890, "旅游景点;文物古迹", 4.4},
            {"橘子洲", "长沙市岳麓区橘子洲头", 28.1926, 112.9705, "旅游景点;风景区", 4.7},
            {"湖南省博物馆", "长沙市开福区东风路50号", 28.2162, 113.0004, "旅游景点;博物馆", 4.8},
            {"中南大学湘雅医院", "长沙市开福区湘雅路87号", 28.2103, 112.9870, "医疗;综合医院", 4.4},
            {"长沙火车站", "长沙市芙蓉区车站中路", 28.1996, 113.0190, "交通设施;火车站", 4.3},
    };

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        if (option == null || option.location == null) {
            return false;
        }
        final List<PoiInfo> found = new ArrayList<>();
        final List<Integer> distances = new ArrayList<>();
        for (Object[] place : PLACES) {
            String name = (String) place[0];
            String tags = (String) place[4];
            int distance = (int) Math.round(distance(option.location, (Double) place[2], (Double) place[3]));
            boolean matches = option.keyword == null || option.keyword.isEmpty()
                    || name.contains(option.keyword) || tags.contains(option.keyword);
            if (matches && distance <= option.radius) {
                PoiInfo poi = new PoiInfo();
                poi.name = name;
                poi.address = (String) place[1];
                poi.location = new LatLng((Double) place[2], (Double) place[3]);
                if (option.scope == 2) {
                    poi.poiDetailInfo = new PoiDetailInfo((Double) place[5], tags, distance);
                }
                int index = 0;
                while (index < distances.size() && distances.get(index) <= distance) {
                    index++;
                }
                found.add(index, poi);
                distances.add(index, distance);
            }
        }
        int from = option.pageNum * option.pageCapacity;
        final List<PoiInfo> page = from < found.size()
                ? new ArrayList<>(found.subList(from, Math.min(found.size(), from + option.pageCapacity)))
                : Collections.<PoiInfo>emptyList();
        final OnGetPoiSearchResultListener target = listener;
        if (target != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    target.onGetPoiResult(new PoiResult(page));
                }
            });
        }
        return true;
    }

    /**
     * Great-circle distance in metres.
     */
    private static double distance(LatLng from, double latitude, double longitude) {
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(longitude - from.longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
