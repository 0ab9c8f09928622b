/*
 * Offers two helpers for longitude/latitude pairs: a great-circle distance in kilometres and a
 * check that a coordinate pair is usable.
 */
package com.fennedex.sdk.common.libs.geo;

public class GeoUtils {

    public static final double EARTH_RADIUS = 6378.137;//地球半径

    /**
     * 通过经纬度获取距离(单位：公里)
     *
     * @param lng1 起点经度
     * @param lat1 起点纬度
     * @param lng2 终点经度
     * @param lat2 终点纬度
     * @return 距离
     */
    public static double getDistance(double lng1, double lat1, double lng2, double lat2) {
        double radLng1 = Math.toRadians(lng1);
        double radLng2 = Math.toRadians(lng2);
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        // Uses the haversine formula. For example, points one degree of latitude apart give about
        // 6378.137 × 0.01745 ≈ 111.3 km.
        double a = Math.pow(Math.sin((radLat1 - radLat2) / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin((radLng1 - radLng2) / 2), 2);
        return 2 * Math.asin(Math.sqrt(a)) * EARTH_RADIUS;
    }

    public static boolean isValidLocation(Double lng, Double lat) {
        // Treats null or near-zero values as unset, so points exactly on the equator or prime
        // meridian are rejected. Ranges are not checked.
        return lng != null && lat != null && Math.abs(lng) >= 0.000001 && Math.abs(lat) >= 0.000001;
    }
}
