// Stand-in for the Baidu location SDK (com.baidu.location), which the registry does not serve. Locating is a device-and-server
// service, so this is a plain stand-in: LocationClient reports the location it is given (system properties
// "location.latitude", "location.longitude", "location.address", "location.describe"; 0 and empty by default).
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final String addrStr;
    private final String locationDescribe;

    public BDLocation(double latitude, double longitude, String addrStr, String locationDescribe) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.addrStr = addrStr;
        this.locationDescribe = locationDescribe;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }
}
