/*
 * Represents a job category with an id, a name, a code and a drawable resource id for its image,
 * and passes it between Android components as a Parcelable. writeToParcel writes id, name, code
 * and image in that order, and the Parcel constructor, reached through CREATOR, reads them back in
 * the same order. CREATOR also builds the catch-all category through getDefault. Every string
 * starts empty and image starts at the logo_coffee drawable, so a new instance has a picture
 * before one is set.
 */
package com.elnodex.pingovc.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import jobz.mainactivity.R;

public final class CategoryModel implements Parcelable {
    private String id = "";
    private String name = "";
    private String code = "";
    /**
     * Holds a drawable resource id rather than image data, so parceling just copies the int.
     */
    private int image = R.drawable.logo_coffee;
    public static final CategoryModel.CREATOR CREATOR = new CategoryModel.CREATOR(null);

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        Intrinsics.checkParameterIsNotNull(id, "<set-?>");
        this.id = id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        Intrinsics.checkParameterIsNotNull(name, "<set-?>");
        this.name = name;
    }

    public final String getCode() {
        return this.code;
    }

    public final void setCode(String code) {
        Intrinsics.checkParameterIsNotNull(code, "<set-?>");
        this.code = code;
    }

    public final int getImage() {
        return this.image;
    }

    public final void setImage(int image) {
        this.image = image;
    }

    public CategoryModel() {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.code);
        parcel.writeInt(this.image);
    }

    public CategoryModel(Parcel parcel) {
        // Calls the no-argument constructor first, so the defaults are set before each field is
        // overwritten from the parcel.
        this();
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        String value = parcel.readString();
        // Throws if any string read back is null, which keeps id, name and code non-null, as their
        // setters require.
        Intrinsics.checkExpressionValueIsNotNull(value, "parcel.readString()");
        this.id = value;
        value = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(value, "parcel.readString()");
        this.name = value;
        value = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(value, "parcel.readString()");
        this.code = value;
        this.image = parcel.readInt();
    }

    public static final class CREATOR implements Parcelable.Creator<CategoryModel> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        // Category entry that stands for all categories.
        public final CategoryModel getDefault(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            CategoryModel model = new CategoryModel();
            // id and code both get the same ALL_CATEGORY_CODE value, so this entry can be
            // recognized by either field. Its name is the localized job string from resources, and
            // image keeps the default drawable.
            model.setId("ALL_CATEGORY_CODE");

            String jobName = context.getString(R.string.job);
            Intrinsics.checkExpressionValueIsNotNull(jobName, "context.getString(R.string.job)");
            model.setName(jobName);
            model.setCode("ALL_CATEGORY_CODE");
            return model;
        }

        public CategoryModel createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            CategoryModel model = new CategoryModel(parcel);
            return model;
        }

        public CategoryModel[] newArray(int size) {
            return new CategoryModel[size];
        }
    }
}
