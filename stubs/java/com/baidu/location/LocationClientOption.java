// Stand-in for the Baidu location SDK (com.baidu.location), which the registry does not serve. Locating is a device-and-server
// service, so this is a plain stand-in: LocationClient reports the location it is given (system properties
// "location.latitude", "location.longitude", "location.address", "location.describe"; 0 and empty by default).
package com.baidu.location;

/**
 * Accepts the options the app sets; the given location needs none of them.
 */
public class LocationClientOption {

    public void setOpenGps(boolean openGps) {
    }

    public void setIsNeedAddress(boolean needAddress) {
    }

    public void setOpenAutoNotifyMode() {
    }

    public void setIsNeedLocationDescribe(boolean needLocationDescribe) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
    }
}
