/*
 * Holds a form option made of an integer unitOfSalaryID and a display name, and lets it travel as
 * a Parcel. The int is written first and the string second, and the Parcel constructor reads them
 * in that same order. The name is checked for null in the constructors and the setter.
 */
package com.elnodex.pingovc.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FormModel implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR(null);
    private String name;
    private int unitOfSalaryID;

    /**
     * The name must not be null. The id is any int, and no range is enforced.
     */
    public FormModel(int unitOfSalaryID, String name) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.unitOfSalaryID = unitOfSalaryID;
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    public final int getUnitOfSalaryID() {
        return this.unitOfSalaryID;
    }

    public final void setName(String name) {
        Intrinsics.checkParameterIsNotNull(name, "<set-?>");
        this.name = name;
    }

    public final void setUnitOfSalaryID(int unitOfSalaryID) {
        this.unitOfSalaryID = unitOfSalaryID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeInt(this.unitOfSalaryID);
        parcel.writeString(this.name);
    }

    /**
     * Both values are read into locals before either field is assigned, following writeToParcel's
     * order of int first and then string. Reading the string first would misinterpret the bytes. A
     * null name from the Parcel throws.
     */
    public FormModel(Parcel parcel) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        int readInt = parcel.readInt();
        String readString = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString, "parcel.readString()");
        this.unitOfSalaryID = readInt;
        this.name = readString;
    }

    public static final class CREATOR implements Parcelable.Creator<FormModel> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public FormModel createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new FormModel(parcel);
        }

        @Override
        public FormModel[] newArray(int i) {
            return new FormModel[i];
        }
    }
}
