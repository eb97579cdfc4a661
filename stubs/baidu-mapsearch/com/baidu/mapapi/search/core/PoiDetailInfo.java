// Stand-in for the Baidu search SDK's place details (com.baidu.mapapi.search.core): rating,
// category tags separated by ";" and the distance in metres from the searched point.
package com.baidu.mapapi.search.core;

public class PoiDetailInfo {

    public double overallRating;
    private String tag;
    private int distance;

    public PoiDetailInfo(double overallRating, String tag, int distance) {
        this.overallRating = overallRating;
        this.tag = tag;
        this.distance = distance;
    }

    public String getTag() {
        return tag;
    }

    public int getDistance() {
        return distance;
    }
}
