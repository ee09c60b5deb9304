// Stand-in for the AMap 3D map SDK (com.amap.api.maps): what a new marker is made from
// (position and icon; anchor and dragging change nothing, as nothing is drawn).
package com.amap.api.maps.model;

public class MarkerOptions {

    LatLng position;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }
}
