// Stand-in for the AMap 3D map SDK (com.amap.api.maps): a marker on the map (kept, not drawn).
package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.AMap;

import java.util.List;

public class Marker {

    private final AMap map;
    private final List<Marker> markers;
    private final BitmapDescriptor icon;
    private LatLng position;

    public Marker(AMap map, List<Marker> markers, MarkerOptions options) {
        this.map = map;
        this.markers = markers;
        this.icon = options.icon;
        this.position = options.position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    /** Puts the marker at a screen pixel, i.e. at the position under that pixel now. */
    public void setPositionByPixels(int x, int y) {
        // AMap holds the marker at that pixel through later camera moves; this stub converts once
        // and leaves it behind.
        position = map.getProjection().fromScreenLocation(new Point(x, y));
    }

    /** Test hook: the marker's icon. */
    public BitmapDescriptor getIcon() {
        return icon;
    }

    /** Takes the marker off the map. */
    public void destroy() {
        markers.remove(this);
    }
}
