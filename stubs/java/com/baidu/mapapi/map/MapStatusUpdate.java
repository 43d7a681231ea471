// Stand-in for the Baidu map SDK's MapStatusUpdate (SDK not served): a change to the map status.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {

    private final LatLngBounds bounds;
    private final float zoomBy;

    MapStatusUpdate(LatLngBounds bounds, float zoomBy) {
        this.bounds = bounds;
        this.zoomBy = zoomBy;
    }

    /** Bounds with points move the centre to their middle; zoomBy adds to the zoom level. */
    MapStatus applyTo(MapStatus status) {
        if (bounds != null && bounds.northeast != null) {
            return new MapStatus(bounds.getCenter(), status.zoom + zoomBy, bounds);
        }
        return new MapStatus(status.target, status.zoom + zoomBy, status.bound);
    }
}
