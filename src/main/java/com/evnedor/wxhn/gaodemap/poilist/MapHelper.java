/*
 * Holds a static helper that takes two points as longitude and latitude in degrees, longitude
 * first, and returns their distance along the earth's surface in metres.
 */
package com.evnedor.wxhn.gaodemap.poilist;

public class MapHelper {
    private static final double EARTH_RADIUS_KM = 6378.137;

    // haversine distance in metres, rounded to 0.1 m
    public static double computeDistance(double lon1, double lat1, double lon2, double lat2) {
        double radLon1 = toRadians(lon1);
        double radLat1 = toRadians(lat1);
        double radLon2 = toRadians(lon2);
        double radLat2 = toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = radLon1 - radLon2;
        double s = 2* Math.asin(
                Math.sqrt(Math.pow(Math.sin(a / 2), 2)+ Math.cos(radLat1)* Math.cos(radLat2)* Math.pow(Math.sin(b / 2), 2)));
        // s is the central angle in radians. Multiplying by the radius in km and by 10000 gives
        // tenths of a metre. For example, s = 0.001 gives 63781.37, which rounds to 63781 and then
        // divides to 6378.1 m.
        return Math.round(s * EARTH_RADIUS_KM * 10000d) / 10d;
    }

    private static double toRadians(double deg) {
        return deg * Math.PI / 180;
    }

}
