// Stand-in for the AMap location SDK (com.amap.api.location): the location client. Each
// startLocation() reports once, on the main thread, the device's last known position from Android's
// LocationManager (GPS, then network provider) with error code 0; without location permission it
// reports error code 12, and with no known position error code 13.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable report = this::report;
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) throws Exception {
        this.context = context.getApplicationContext();
    }

    /** Nothing here sends data anywhere, so the consent changes nothing. */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    /** One fix per startLocation() whatever the option says. */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.post(report);
    }

    /**
     * Only drops a report not yet run; with one fix per start there are no continuing updates to
     * stop.
     */
    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void report() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        AMapLocation result;
        try {
            // Android's cached fix, which may be old and is in raw WGS-84; the SDK's client works
            // out a current position and gives GCJ-02 within China.
            Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last == null) {
                last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (last != null) {
                result = new AMapLocation(last);
            } else {
                result = new AMapLocation(LocationManager.GPS_PROVIDER);
                result.setErrorCode(13);
                result.setLocationDetail("no known position");
            }
        } catch (SecurityException e) {
            result = new AMapLocation(LocationManager.GPS_PROVIDER);
            result.setErrorCode(12);
            result.setLocationDetail("no location permission");
        }
        if (listener != null) {
            listener.onLocationChanged(result);
        }
    }
}
