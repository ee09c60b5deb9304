// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the map's on-screen controls. Nothing is
// drawn, so the settings change nothing.
package com.amap.api.maps;

public class UiSettings {

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setZoomPosition(int position) {
    }
}
