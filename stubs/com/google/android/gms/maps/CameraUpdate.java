// Stand-in for Google Maps (com.google.android.gms.maps), a renderer that needs Google Play services:
// a camera move, here just the target position and zoom it asks for (a null zoom keeps the current one).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
