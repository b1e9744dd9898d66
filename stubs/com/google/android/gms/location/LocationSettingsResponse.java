// Stand-in for the fused location of Play services (com.google.android.gms.location), which needs
// Google Play services: the answer of a settings check that the device's settings meet.
package com.google.android.gms.location;

public final class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
