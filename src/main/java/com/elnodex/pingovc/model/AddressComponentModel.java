/*
 * Holds one address component parsed from JSON, with Gson mapping the keys long_name, short_name
 * and types onto its fields, and passes it between Android components as a Parcelable.
 * writeToParcel writes the two strings and then the string list. The Parcel constructor, which
 * CREATOR calls when unparceling, reads them back in that same order. The no-argument constructor
 * starts every field empty rather than null.
 */
package com.elnodex.pingovc.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class AddressComponentModel implements Parcelable {

    @SerializedName("long_name")
    private String longName;
    @SerializedName("short_name")
    private String shortName;
    @SerializedName("types")
    private List<String> types;

    public static final CREATOR CREATOR = new CREATOR(null);

    public AddressComponentModel() {
        longName = "";
        shortName = "";
        types = new ArrayList<String>();
    }

    /**
     * Reads fields in the order writeToParcel writes them; changing one side without the other
     * shifts every later value.
     */
    public AddressComponentModel(Parcel parcel) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        longName = parcel.readString();
        shortName = parcel.readString();
        // createStringArrayList rebuilds the list that writeStringList stored in writeToParcel.
        types = parcel.createStringArrayList();
    }

    public int describeContents() {
        return 0;
    }

    public final String getLongName() {
        return longName;
    }

    public final String getShortName() {
        return shortName;
    }

    public final List<String> getTypes() {
        return types;
    }

    public final void setLongName(String longName) {
        this.longName = longName;
    }

    public final void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public final void setTypes(List<String> types) {
        this.types = types;
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(longName);
        parcel.writeString(shortName);
        parcel.writeStringList(types);
    }

    /**
     * Parcelable lookup object: createFromParcel delegates to the Parcel constructor and newArray
     * sizes typed arrays.
     */
    public static final class CREATOR implements Parcelable.Creator<AddressComponentModel> {

        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        public AddressComponentModel createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            AddressComponentModel model = new AddressComponentModel(parcel);
            return model;
        }

        public AddressComponentModel[] newArray(int size) {
            return new AddressComponentModel[size];
        }
    }
}
