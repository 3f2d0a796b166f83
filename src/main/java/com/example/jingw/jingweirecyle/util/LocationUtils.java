/*
 * Keeps one process-wide helper around the system LocationManager. showLocation picks the first
 * enabled provider, registers a listener for updates, and returns that provider's last known fix,
 * or else the fix the listener last stored. The listener keeps overwriting that cached fix until
 * removeLocationUpdatesListener is called.
 */
package com.example.jingw.jingweirecyle.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * 定位：取最近一次位置，并监听位置更新
 */
public class LocationUtils {
    private static LocationUtils instance;

    private LocationManager locationManager;
    private Location location;

    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location loc) {
            location = loc;
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private LocationUtils(Context context) {
        // Uses the application context so that the singleton does not hold on to an Activity.
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Only the first call's context is used; later calls return the same instance.
     */
    public static synchronized LocationUtils getInstance(Context context) {
        if (instance == null) {
            instance = new LocationUtils(context);
        }
        return instance;
    }

    // 依次取 GPS、网络、被动定位中可用的一个
    private String getProvider() {
        // Example: with GPS off and network on, the network provider is returned.
        String[] providers = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER,
                LocationManager.PASSIVE_PROVIDER};
        for (String provider : providers) {
            if (locationManager.isProviderEnabled(provider)) {
                return provider;
            }
        }
        return null;
    }

    // 没有定位权限时返回 null
    public Location showLocation() {
        try {
            String provider = getProvider();
            if (provider == null) {
                return null;
            }
            // Updates come no more often than every 2000 ms and 1 m of movement. Callbacks arrive
            // on the calling thread's Looper, so call this from a thread that has one, such as the
            // main thread.
            locationManager.requestLocationUpdates(provider, 2000, 1, locationListener);
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null) {
                location = last;
            }
            return location;
        } catch (SecurityException e) {
            return null;
        }
    }

    public void removeLocationUpdatesListener() {
        locationManager.removeUpdates(locationListener);
    }
}
