// Stand-in for the fused location of Play services (com.google.android.gms.location), which needs
// Google Play services: a settings check's request. Whatever it asks for, the stand-in's check
// needs only location to be on.
package com.google.android.gms.location;

public final class LocationSettingsRequest {
    LocationSettingsRequest() {
    }

    public static final class Builder {
        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
