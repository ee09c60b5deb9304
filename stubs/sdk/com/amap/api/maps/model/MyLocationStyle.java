// Stand-in for the AMap 3D map SDK (com.amap.api.maps): how the my-location layer looks. Nothing is
// drawn, so the style changes nothing.
package com.amap.api.maps.model;

public class MyLocationStyle {

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        return this;
    }
}
