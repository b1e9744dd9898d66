// Stand-in for Google Maps (com.google.android.gms.maps), a renderer that needs Google Play services:
// a latitude/longitude pair, as the app's models and map screens use it.
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
