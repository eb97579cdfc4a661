// Stand-in for the Baidu search SDK's place (com.baidu.mapapi.search.core): one POI of a search
// result; poiDetailInfo is filled when the search asked for details (scope 2).
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {

    public String name;
    public String address;
    public LatLng location;
    public PoiDetailInfo poiDetailInfo;

    public String getName() {
        return name;
    }

    public PoiDetailInfo getPoiDetailInfo() {
        return poiDetailInfo;
    }
}
