/*
 * Groups an AddressModel with a ContactModel for one place to apply at, and passes them between
 * Android components as a Parcelable. Each nested object is written with writeParcelable, which
 * records its class so readParcelable can rebuild it. The Parcel constructor reads address first
 * and contact second, matching the write order. Either field may be null.
 */
package com.elnodex.pingovc.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ApplyAddressModel implements Parcelable {
    private AddressModel address;
    private ContactModel contact;

    public static final ApplyAddressModel.CREATOR CREATOR = new ApplyAddressModel.CREATOR(null);

    public final AddressModel getAddress() {
        return this.address;
    }

    public final void setAddress(AddressModel address) {
        this.address = address;
    }

    public final ContactModel getContact() {
        return this.contact;
    }

    public final void setContact(ContactModel contact) {
        this.contact = contact;
    }

    public ApplyAddressModel() {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Address must be written before contact because the Parcel constructor reads them in this
        // order.
        parcel.writeParcelable(this.address, i);
        parcel.writeParcelable(this.contact, i);
    }

    public ApplyAddressModel(Parcel parcel) {
        this();
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Uses the class loader of the CREATOR class to resolve the class name that
        // writeParcelable stored.
        AddressModel readAddress = (AddressModel)parcel.readParcelable(AddressModel.CREATOR.getClass().getClassLoader());
        this.address = readAddress;
        ContactModel readContact = (ContactModel)parcel.readParcelable(ContactModel.CREATOR.getClass().getClassLoader());
        this.contact = readContact;
    }

    public static final class CREATOR implements Parcelable.Creator<ApplyAddressModel> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        public ApplyAddressModel createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            ApplyAddressModel model = new ApplyAddressModel(parcel);
            return model;
        }

        public ApplyAddressModel[] newArray(int size) {
            return new ApplyAddressModel[size];
        }
    }
}
