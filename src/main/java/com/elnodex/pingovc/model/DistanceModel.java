/*
 * Pairs a double distance with a type string and carries them through Android Parcels.
 * writeToParcel writes the double before the string, and the Parcel constructor reads them in that
 * same order. The CREATOR field is how Android reaches that constructor. distance starts at 0.0
 * and type at "".
 */
package com.elnodex.pingovc.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DistanceModel implements Parcelable {


    private double distance;
    private String type = "";


    /**
     * Android finds this public static field by name when unparceling DistanceModel.
     */
    public static final CREATOR CREATOR = new CREATOR(null);

    public DistanceModel() {
    }

    /**
     * readDouble must come first to match writeDouble, or the string read would start at the wrong
     * position. A null type in the Parcel makes the check throw.
     */
    public DistanceModel(Parcel parcel) {
        this();
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        this.distance = parcel.readDouble();
        String readString = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString, "parcel.readString()");
        this.type = readString;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final double getDistance() {
        return this.distance;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * Stores any double without checks, including negative values and NaN.
     */
    public final void setDistance(double d) {
        this.distance = d;
    }

    public final void setType(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.type = str;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeDouble(this.distance);
        parcel.writeString(this.type);
    }

    public static final class CREATOR implements Parcelable.Creator<DistanceModel> {
        private CREATOR() {
        }

        // The marker argument is unused; it only distinguishes this constructor.
        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public DistanceModel createFromParcel(Parcel parcel) {
            // Delegates to the Parcel constructor; newArray below returns an array with every slot
            // null.
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new DistanceModel(parcel);
        }

        @Override
        public DistanceModel[] newArray(int size) {
            return new DistanceModel[size];
        }
    }

}
