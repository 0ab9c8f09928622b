// Stands in for the AMap location SDK (com.amap.api:location), which needs native code and its servers: the place comes from a setting.
package com.amap.api.location;

/** One fix: the place of the setting, or an error code when no place is set. */
public class AMapLocation {
    private int errorCode;
    private String errorInfo;
    private String country;
    private String province;
    private String city;
    private String district;
    private String street;
    private String streetNum;
    private double latitude;
    private double longitude;

    AMapLocation(int errorCode, String errorInfo) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    AMapLocation(String province, String city, String district, double latitude, double longitude) {
        this.country = "中国";
        this.province = province;
        this.city = city;
        this.district = district;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getLocationDetail() {
        return errorInfo;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    /**
     * Always null in this stub, since neither constructor sets street or street number, and
     * getAddress joins only country, province, city and district; the AMap SDK fills these in from
     * its address lookup.
     */
    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public String getAddress() {
        return errorCode != 0 ? null : join(country, province, city, district);
    }

    public String getDescription() {
        return errorCode != 0 ? null : join(city, district);
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * A fixed 30 for every successful fix in this stub, where the AMap SDK reports the measured
     * accuracy of each fix.
     */
    public float getAccuracy() {
        return errorCode != 0 ? 0f : 30f;
    }

    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (p != null) {
                sb.append(p);
            }
        }
        return sb.toString();
    }
}
