// Stand-in for the AMap 3D map SDK (com.amap.api.maps): geographic position <-> screen pixel, in
// Web Mercator (256 px tiles) around the camera target at the view's centre.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * Pixels come only from Mercator maths on the camera target and zoom, unlike AMap's projection,
 * which also follows the map's rotation and tilt.
 */
public class Projection {

    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    private double worldSize() {
        return 256 * Math.pow(2, camera.zoom);
    }

    private static double worldX(LatLng latLng, double size) {
        return (latLng.longitude + 180) / 360 * size;
    }

    private static double worldY(LatLng latLng, double size) {
        double sin = Math.sin(Math.toRadians(latLng.latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
    }

    public Point toScreenLocation(LatLng latLng) {
        double size = worldSize();
        double x = worldX(latLng, size) - worldX(camera.target, size) + width / 2.0;
        double y = worldY(latLng, size) - worldY(camera.target, size) + height / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        double size = worldSize();
        double x = point.x - width / 2.0 + worldX(camera.target, size);
        double y = point.y - height / 2.0 + worldY(camera.target, size);
        double longitude = x / size * 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
        return new LatLng(latitude, longitude);
    }
}
