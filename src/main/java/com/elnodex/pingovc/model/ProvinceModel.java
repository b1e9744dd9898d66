/*
 * A province or region with id, name, code, level and country code, all non-null strings that
 * start as "". It round-trips through a Parcel by writing and reading the five strings in one
 * fixed order. CREATOR.getDefault builds a catch-all entry from a fixed code and a localized name
 * taken from the app's resources.
 */
package com.elnodex.pingovc.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import jobz.mainactivity.R;

public final class ProvinceModel implements Parcelable {
    private String id;
    private String name;
    private String code;
    private String level;
    private String countryCode;
    /**
     * Android looks up this static CREATOR field to rebuild parceled instances and arrays.
     */
    public static final CREATOR CREATOR = new CREATOR((DefaultConstructorMarker) null);

    public int describeContents() {
        return 0;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final String getId() {
        return this.id;
    }

    public final String getLevel() {
        return this.level;
    }

    public final String getName() {
        return this.name;
    }

    public final void setCode(final String code) {
        Intrinsics.checkParameterIsNotNull(code, "<set-?>");
        this.code = code;
    }

    public final void setCountryCode(final String countryCode) {
        Intrinsics.checkParameterIsNotNull(countryCode, "<set-?>");
        this.countryCode = countryCode;
    }

    public final void setId(final String id) {
        Intrinsics.checkParameterIsNotNull(id, "<set-?>");
        this.id = id;
    }

    public final void setLevel(final String level) {
        Intrinsics.checkParameterIsNotNull(level, "<set-?>");
        this.level = level;
    }

    public final void setName(final String name) {
        Intrinsics.checkParameterIsNotNull(name, "<set-?>");
        this.name = name;
    }

    /**
     * The order id, name, code, level, countryCode is the contract with the Parcel constructor,
     * which reads by position.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.code);
        parcel.writeString(this.level);
        parcel.writeString(this.countryCode);
    }

    /**
     * Every field starts as ""; getDefault relies on this for id, which it never sets.
     */
    public ProvinceModel() {
        this.id = "";
        this.name = "";
        this.code = "";
        this.level = "";
        this.countryCode = "";
    }

    /**
     * this() runs first so every field has a value before the reads. A null from readString makes
     * checkExpressionValueIsNotNull throw partway through construction.
     */
    public ProvinceModel(final Parcel parcel) {
        this();
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        String value;
        value = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(value, "parcel.readString()");
        this.id = value;
        value = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(value, "parcel.readString()");
        this.name = value;
        value = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(value, "parcel.readString()");
        this.code = value;
        value = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(value, "parcel.readString()");
        this.level = value;
        value = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(value, "parcel.readString()");
        this.countryCode = value;
    }

    /**
     * Creates instances from a Parcel and also provides getDefault, a factory for the catch-all
     * entry.
     */
    public static final class CREATOR implements Parcelable.Creator<ProvinceModel> {

        public ProvinceModel createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new ProvinceModel(parcel);
        }

        /**
         * Returns an array of size nulls for Android to fill.
         */
        public ProvinceModel[] newArray(int size) {
            return new ProvinceModel[size];
        }

        /**
         * Province entry that stands for all provinces.
         */
        public final ProvinceModel getDefault(final Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // The id stays "" from the no-argument constructor.
            ProvinceModel model = new ProvinceModel();
            // Callers can recognise this entry by the fixed code string rather than by its name,
            // which changes with the locale.
            model.setCode("ALL_PROVINCE_CODE");
            // The name comes from the R.string.all resource, so it follows the context's current
            // locale.
            String allName = context.getString(R.string.all);
            Intrinsics.checkExpressionValueIsNotNull(allName, "context.getString(R.string.all)");
            model.setName(allName);
            // Both values equal the constructor defaults already, so these two calls leave the
            // fields unchanged.
            model.setLevel("");
            model.setCountryCode("");
            return model;
        }

        private CREATOR() {
        }

        /**
         * The marker argument is unused; this constructor only lets the static CREATOR field be
         * created with null.
         */
        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }
    }
}
