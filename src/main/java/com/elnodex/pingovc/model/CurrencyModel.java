/*
 * Pairs an integer currency id with a name and makes the pair Parcelable. writeToParcel writes the
 * int before the string, and the Parcel constructor reads them in that order, so the two sides
 * must change together. currencyId defaults to 0 and name to "".
 */
package com.elnodex.pingovc.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CurrencyModel implements Parcelable {

    private int currencyId;
    private String name = "";


    /**
     * Android finds this public static field by name to rebuild CurrencyModel objects.
     */
    public static final CREATOR CREATOR = new CREATOR(null);

    public CurrencyModel() {
    }

    /**
     * The int is read first to match writeInt. Reading the string at the int's position, or the
     * reverse, would misread both values. A null name in the Parcel makes the check throw.
     */
    public CurrencyModel(Parcel parcel) {
        this();
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        this.currencyId = parcel.readInt();
        String readString = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString, "parcel.readString()");
        this.name = readString;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public final int getCurrencyId() {
        return this.currencyId;
    }


    public final String getName() {
        return this.name;
    }

    /**
     * Stores any int, including 0 and negatives, without checks.
     */
    public final void setCurrencyId(int i) {
        this.currencyId = i;
    }


    public final void setName(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.name = str;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeInt(this.currencyId);
        parcel.writeString(this.name);
    }

    public static final class CREATOR implements Parcelable.Creator<CurrencyModel> {
        private CREATOR() {
        }

        // The marker argument is unused; it only distinguishes this constructor.
        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public CurrencyModel createFromParcel(Parcel parcel) {
            // Delegates to the Parcel constructor; newArray below returns an array with every slot
            // null.
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new CurrencyModel(parcel);
        }

        @Override
        public CurrencyModel[] newArray(int size) {
            return new CurrencyModel[size];
        }
    }
}
