// Stand-in for the fused location of Play services (com.google.android.gms.location), which needs
// Google Play services: hands out the clients, which ask Android's own LocationManager, that of
// the application as the real clients keep the application's context.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context.getApplicationContext());
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context.getApplicationContext());
    }
}
