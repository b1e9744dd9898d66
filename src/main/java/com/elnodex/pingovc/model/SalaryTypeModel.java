/*
 * Holds a salary type's int id and name, and passes them through a Parcel. writeToParcel writes
 * the id first and then the name. The Parcel constructor, called by CREATOR.createFromParcel,
 * reads them in the same order.
 */
package com.elnodex.pingovc.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class SalaryTypeModel implements Parcelable {

    /**
     * Defaults to 0; the setter stores any int without a range check.
     */
    private int typeOfSalaryID;
    private String name = "";

    public static final CREATOR CREATOR = new CREATOR();

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getName() {
        return name;
    }

    public final int getTypeOfSalaryID() {
        return typeOfSalaryID;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setTypeOfSalaryID(int typeOfSalaryID) {
        this.typeOfSalaryID = typeOfSalaryID;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(typeOfSalaryID);
        parcel.writeString(name);
    }

    public static final class CREATOR implements Parcelable.Creator<SalaryTypeModel> {

        private CREATOR() {
            // Nothing to do
        }

        @Override
        public SalaryTypeModel createFromParcel(Parcel parcel) {
            return new SalaryTypeModel(parcel);
        }

        @Override
        public SalaryTypeModel[] newArray(int size) {
            return new SalaryTypeModel[size];
        }
    }

    /**
     * The reads must stay int then string; swapping them would misread the Parcel's bytes.
     */
    public SalaryTypeModel(Parcel parcel) {
        typeOfSalaryID = parcel.readInt();
        String nameValue = parcel.readString();

        name = nameValue;
    }

    /**
     * Leaves the defaults of id 0 and an empty name.
     */
    public SalaryTypeModel() {
        // Nothing to do
    }

}
