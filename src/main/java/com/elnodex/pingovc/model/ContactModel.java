package com.elnodex.pingovc.model;

import android.os.Parcel;
import android.os.Parcelable;

import e.c.b.Checks;
import e.c.b.Marker;

/**
 * Phone number with a label, passed between Android components as a Parcelable. Both strings start
 * empty.
 */
public final class ContactModel implements Parcelable {

    private String phone = "";
    private  String label ="";

    /**
     * Static CREATOR field that Android uses to rebuild instances from a parcel.
     */
    public static final CREATOR CREATOR = new CREATOR(null);

    public ContactModel() {
    }

    /**
     * Reads phone, then label, the order writeToParcel writes them. Swapping either side alone
     * swaps the two values with no error.
     */
    public ContactModel(Parcel parcel) {
        this();
        Checks.paramNotNull(parcel, "parcel");
        String readString = parcel.readString();
        Checks.expressionNotNull((Object) readString, "parcel.readString()");
        this.phone = readString;
        String readString2 = parcel.readString();
        Checks.expressionNotNull((Object) readString2, "parcel.readString()");
        this.label = readString2;
    }

    public int describeContents() {
        return 0;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getPhone() {
        return this.phone;
    }


    public final void setLabel(String str) {
        Checks.paramNotNull(str, "<set-?>");
        this.label = str;
    }

    public final void setPhone(String str) {
        Checks.paramNotNull(str, "<set-?>");
        this.phone = str;
    }

    /**
     * Order here must match the Parcel constructor.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Checks.paramNotNull(parcel, "parcel");
        parcel.writeString(this.phone);
        parcel.writeString(this.label);
    }

    public static final class CREATOR implements Parcelable.Creator<ContactModel> {
        private CREATOR() {
        }

        // The marker argument is unused; it only distinguishes this constructor.
        public CREATOR(Marker marker) {
            this();
        }

        @Override
        public ContactModel createFromParcel(Parcel parcel) {
            Checks.paramNotNull(parcel, "parcel");
            return new ContactModel(parcel);
        }

        @Override
        public ContactModel[] newArray(int size) {
            return new ContactModel[size];
        }
    }

}
