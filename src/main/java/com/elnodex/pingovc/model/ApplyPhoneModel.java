/*
 * Wraps a single ContactModel for applying by phone and passes it between Android components as a
 * Parcelable. writeToParcel stores the contact with writeParcelable. The Parcel constructor,
 * reached through CREATOR, reads it back with the class loader of ContactModel's CREATOR class.
 * The contact may be null.
 */
package com.elnodex.pingovc.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ApplyPhoneModel implements Parcelable {
    private ContactModel contact;

    public static final ApplyPhoneModel.CREATOR CREATOR = new ApplyPhoneModel.CREATOR(null);

    public final ContactModel getContact() {
        return this.contact;
    }

    public final void setContact(ContactModel contact) {
        this.contact = contact;
    }

    public ApplyPhoneModel() {
    }

    public ApplyPhoneModel(Parcel parcel) {
        this();
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // readParcelable returns an object of whatever class name was written, and the cast
        // assumes that class is ContactModel.
        this.contact = (ContactModel)parcel.readParcelable(ContactModel.CREATOR.getClass().getClassLoader());
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeParcelable(this.contact, i);
    }

    public static final class CREATOR implements Parcelable.Creator<ApplyPhoneModel> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds the model through the Parcel constructor, so the read order follows that
         * constructor.
         */
        public ApplyPhoneModel createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            ApplyPhoneModel model = new ApplyPhoneModel(parcel);
            return model;
        }

        public ApplyPhoneModel[] newArray(int size) {
            return new ApplyPhoneModel[size];
        }
    }
}
