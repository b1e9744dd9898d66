/*
 * Pairs a phone string with a label and carries the pair across Android Parcels. writeToParcel
 * writes phone and then label, and the Parcel constructor reads them in that order. The CREATOR
 * field is how Android reaches that constructor. Both fields start as "", and the setters reject
 * null.
 */
package com.elnodex.pingovc.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ContactModel implements Parcelable {

    private String phone = "";
    private  String label ="";

    /**
     * Android finds this public static field by name when unparceling ContactModel.
     */
    public static final CREATOR CREATOR = new CREATOR(null);

    public ContactModel() {
    }

    /**
     * If these two reads were swapped without swapping the writes, the label would land in phone
     * and the phone in label. A null string in the Parcel makes the checks throw.
     */
    public ContactModel(Parcel parcel) {
        this();
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        String readString = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString, "parcel.readString()");
        this.phone = readString;
        String readString2 = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString2, "parcel.readString()");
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


    /**
     * Both setters throw on null and otherwise store the string unchanged.
     */
    public final void setLabel(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.label = str;
    }

    public final void setPhone(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.phone = str;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.phone);
        parcel.writeString(this.label);
    }

    public static final class CREATOR implements Parcelable.Creator<ContactModel> {
        private CREATOR() {
        }

        // The marker argument is unused; it only distinguishes this constructor.
        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public ContactModel createFromParcel(Parcel parcel) {
            // Delegates to the Parcel constructor; newArray below returns an array with every slot
            // null.
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new ContactModel(parcel);
        }

        @Override
        public ContactModel[] newArray(int size) {
            return new ContactModel[size];
        }
    }

}
