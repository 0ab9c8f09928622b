// Stands in for the AMap location SDK (com.amap.api:location), which needs native code and its servers: the place comes from a setting.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
