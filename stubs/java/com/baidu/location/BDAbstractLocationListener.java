// Stand-in for the Baidu location SDK (com.baidu.location), which the registry does not serve. Locating is a device-and-server
// service, so this is a plain stand-in: LocationClient reports the location it is given (system properties
// "location.latitude", "location.longitude", "location.address", "location.describe"; 0 and empty by default).
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
