// Stand-in for Google Maps (com.google.android.gms.maps), a renderer that needs Google Play services:
// the map's projection. Nothing is drawn, so the visible region is the camera target itself.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final VisibleRegion visibleRegion;

    Projection(VisibleRegion visibleRegion) {
        this.visibleRegion = visibleRegion;
    }

    public VisibleRegion getVisibleRegion() {
        return visibleRegion;
    }
}
