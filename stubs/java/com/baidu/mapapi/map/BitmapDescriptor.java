// Stand-in for the Baidu map SDK's BitmapDescriptor (SDK not served): names the drawable a marker shows.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
