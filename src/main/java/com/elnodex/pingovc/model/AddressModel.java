/*
 * Represents a named place by latitude and longitude, which can be turned into a Google Maps
 * LatLng and passed between Android components as a Parcelable. writeToParcel writes name, lat and
 * lng in that order, and the Parcel constructor reads them back in the same order through CREATOR.
 * The no-argument constructor leaves lat and lng at 0.0 with an empty name; the three-argument
 * form sets all three at once.
 */
package com.elnodex.pingovc.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AddressModel implements Parcelable {
    private String name;
    private double lat;
    private double lng;

    public static final AddressModel.CREATOR CREATOR = new AddressModel.CREATOR(null);

    public AddressModel() {
        this.name = "";
    }

    public AddressModel(Parcel parcel) {
        // Runs the no-argument constructor first, so name already holds "" before the read
        // replaces it.
        this();
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        String readName = parcel.readString();
        // Throws if the parcel held a null name, which keeps name non-null, as setName and the
        // three-argument constructor also require.
        Intrinsics.checkExpressionValueIsNotNull(readName, "parcel.readString()");
        this.name = readName;
        this.lat = parcel.readDouble();
        this.lng = parcel.readDouble();
    }

    public AddressModel(String name, double lat, double lng) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.name = name;
        this.lat = lat;
        this.lng = lng;
    }

    public int describeContents() {
        return 0;
    }

    public final double getLat() {
        return this.lat;
    }

    /**
     * Builds a fresh LatLng on each call from the current lat and lng, so the next result reflects
     * any later setter calls.
     */
    public final LatLng getLatLng() {
        return new LatLng(this.lat, this.lng);
    }

    public final double getLng() {
        return this.lng;
    }

    public final String getName() {
        return this.name;
    }

    public final void setLat(double lat) {
        this.lat = lat;
    }

    public final void setLng(double lng) {
        this.lng = lng;
    }

    public final void setName(String name) {
        Intrinsics.checkParameterIsNotNull(name, "<set-?>");
        this.name = name;
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.name);
        parcel.writeDouble(this.lat);
        parcel.writeDouble(this.lng);
    }

    public static final class CREATOR implements Parcelable.Creator<AddressModel> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        public AddressModel createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            AddressModel model = new AddressModel(parcel);
            return model;
        }

        public AddressModel[] newArray(int size) {
            return new AddressModel[size];
        }
    }
}
