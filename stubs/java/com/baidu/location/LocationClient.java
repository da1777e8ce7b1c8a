// Stand-in for the Baidu location SDK (com.baidu.location), which the registry does not serve. Locating is a device-and-server
// service, so this is a plain stand-in: LocationClient reports the location it is given (system properties
// "location.latitude", "location.longitude", "location.address", "location.describe"; 0 and empty by default).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * start() reports the given location once to every registered listener, on the main thread; the
 * location does not move, so repeating it every scan span would tell nothing new.
 */
public class LocationClient {

    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        // The given location needs no options.
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = new BDLocation(
                        parse(System.getProperty("location.latitude")),
                        parse(System.getProperty("location.longitude")),
                        System.getProperty("location.address", ""),
                        System.getProperty("location.describe", ""));
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    private static double parse(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
