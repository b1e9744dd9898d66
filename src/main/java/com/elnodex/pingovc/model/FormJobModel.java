/*
 * Holds a job form option with four strings (id, alias, name, code) and lets it travel as a Parcel
 * in that same order. All fields start empty. CREATOR.getDefault builds a placeholder option whose
 * three identifiers share one literal and whose name comes from a string resource.
 */
package com.elnodex.pingovc.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import jobz.mainactivity.R;

public final class FormJobModel implements Parcelable {
    /**
     * This is the static CREATOR field that Android uses to rebuild instances. The null marker
     * argument only reaches the private constructor.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    private String alias;
    private String code;
    private String id;
    private String name;

    /**
     * Fields are first set to empty strings, and then four strings are read in writeToParcel's
     * order: id, alias, name, code. A null string from the Parcel throws rather than being stored.
     */
    public FormJobModel(Parcel parcel) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        this.id = "";
        this.alias = "";
        this.name = "";
        this.code = "";
        String id = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(id, "parcel.readString()");
        this.id = id;
        String alias = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(alias, "parcel.readString()");
        this.alias = alias;
        String name = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(name, "parcel.readString()");
        this.name = name;
        String code = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(code, "parcel.readString()");
        this.code = code;
    }

    public final String getAlias() {
        return this.alias;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setAlias(String alias) {
        Intrinsics.checkParameterIsNotNull(alias, "<set-?>");
        this.alias = alias;
    }

    public final void setCode(String code) {
        Intrinsics.checkParameterIsNotNull(code, "<set-?>");
        this.code = code;
    }

    public final void setId(String id) {
        Intrinsics.checkParameterIsNotNull(id, "<set-?>");
        this.id = id;
    }

    public final void setName(String name) {
        Intrinsics.checkParameterIsNotNull(name, "<set-?>");
        this.name = name;
    }

    /**
     * All four strings start empty, so the getters do not return null before a setter runs.
     */
    public FormJobModel() {
        this.id = "";
        this.alias = "";
        this.name = "";
        this.code = "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // The write order must match the Parcel constructor. Swapping alias and name here would
        // swap them after a round trip.
        parcel.writeString(this.id);
        parcel.writeString(this.alias);
        parcel.writeString(this.name);
        parcel.writeString(this.code);
    }

    public static final class CREATOR implements Parcelable.Creator<FormJobModel> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public FormJobModel createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new FormJobModel(parcel);
        }

        @Override
        public FormJobModel[] newArray(int i) {
            return new FormJobModel[i];
        }

        /**
         * The id, alias and code all get the same literal, ALL_FORM_JOB_CODE, so a caller can
         * recognise the placeholder by any one of them. The name is taken from R.string.job_type
         * in the Context's resources, and a null result throws.
         */
        public final FormJobModel getDefault(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            FormJobModel formJobModel = new FormJobModel();
            formJobModel.setId("ALL_FORM_JOB_CODE");
            formJobModel.setAlias("ALL_FORM_JOB_CODE");
            String string = context.getString(R.string.job_type);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.job_type)");
            formJobModel.setName(string);
            formJobModel.setCode("ALL_FORM_JOB_CODE");
            return formJobModel;
        }
    }
}
