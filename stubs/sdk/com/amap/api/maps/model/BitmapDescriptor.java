// Stand-in for the AMap 3D map SDK (com.amap.api.maps): a marker icon (a drawable resource).
package com.amap.api.maps.model;

public final class BitmapDescriptor {

    private final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
