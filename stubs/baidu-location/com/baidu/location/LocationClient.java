// Stand-in for the Baidu location SDK's client (com.baidu.location). There is no location service
// here: the device's answer is a fixed test position in Changsha (湖南省长沙市芙蓉区五一大道,
// bd09ll). The system property "baidu.location" gives another one as
// "latitude,longitude[,province,city,district,street,adCode]"; without the address parts that
// fix carries no address. Without a location permission the answer is TypeCriteriaException, as
// on a device. Fixes reach the listeners on the main thread, once per start or every scan span;
// the first comes a second after start, as the SDK answers from its own service once it has a fix.
package com.baidu.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static final String LOCATION_PROPERTY = "baidu.location";
    private static final String TEST_LOCATION = "28.200,112.984,湖南省,长沙市,芙蓉区,五一大道,430102";
    private static final int FIRST_FIX_MILLIS = 1000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption locOption = new LocationClientOption();
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = currentLocation();
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && locOption.scanSpan >= 1000) {
                handler.postDelayed(this, locOption.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public LocationClientOption getLocOption() {
        return locOption;
    }

    public void setLocOption(LocationClientOption locOption) {
        this.locOption = locOption != null ? locOption : new LocationClientOption();
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.postDelayed(locate, FIRST_FIX_MILLIS);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(locate);
    }

    private BDLocation currentLocation() {
        BDLocation location = new BDLocation();
        if (!hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                && !hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            location.locType = BDLocation.TypeCriteriaException;
            return location;
        }
        // The fix comes back in the coordinates of the property as written, whatever coorType the
        // option sets, unlike the SDK, which converts its fix to the requested coordinate type.
        String[] parts = System.getProperty(LOCATION_PROPERTY, TEST_LOCATION).split(",");
        try {
            location.latitude = Double.parseDouble(parts[0].trim());
            location.longitude = Double.parseDouble(parts[1].trim());
        } catch (RuntimeException e) {
            location.locType = BDLocation.TypeCriteriaException;
            return location;
        }
        // Here openGps alone decides the type, so every fix is TypeGpsLocation when it is set,
        // whereas the SDK reports a GPS fix only when satellites actually give one.
        location.locType = locOption.openGps ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        if (locOption.isNeedAddress && parts.length > 2) {
            location.country = "中国";
            location.province = part(parts, 2);
            location.city = part(parts, 3);
            location.district = part(parts, 4);
            location.street = part(parts, 5);
            location.adCode = part(parts, 6);
        }
        return location;
    }

    private static String part(String[] parts, int index) {
        return index < parts.length && !parts[index].trim().isEmpty() ? parts[index].trim() : null;
    }

    private boolean hasPermission(String permission) {
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }
}
