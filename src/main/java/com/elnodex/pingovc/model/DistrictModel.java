/*
 * Holds one district and lets Android pass it between components as a Parcel. The Parcel
 * constructor reads five strings in exactly the order writeToParcel writes them (id, name, code,
 * level, provinceCode), so the two methods must change together. The title field is not parcelled,
 * and getTitle ignores it anyway. CREATOR also offers getDefault, which builds a placeholder
 * district from the province saved in PreferenceStore.
 */
package com.elnodex.pingovc.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.elnodex.pingovc.helper.PreferenceStore;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DistrictModel implements Parcelable {
    /**
     * Android finds the static field named CREATOR to rebuild instances from a Parcel. The null
     * argument only satisfies the marker constructor, which delegates to the private one.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    private String code;
    private String id;
    private String level;
    private String name;
    private String provinceCode;
    private String title;

    /**
     * Every field is first set to an empty string, so title stays empty because it is never read
     * back. Each readString result is then checked, and a null value throws instead of leaving a
     * null field. This fails, for example, if the Parcel does not hold five strings written in the
     * order that writeToParcel uses.
     */
    public DistrictModel(Parcel parcel) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        this.id = "";
        this.name = "";
        this.code = "";
        this.level = "";
        this.provinceCode = "";
        this.title = "";
        String id = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(id, "parcel.readString()");
        this.id = id;
        String name = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(name, "parcel.readString()");
        this.name = name;
        String code = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(code, "parcel.readString()");
        this.code = code;
        String level = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(level, "parcel.readString()");
        this.level = level;
        String provinceCode = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(provinceCode, "parcel.readString()");
        this.provinceCode = provinceCode;
    }

    public DistrictModel() {
        this.id = "";
        this.name = "";
        this.code = "";
        this.level = "";
        this.provinceCode = "";
        this.title = "";
    }

    public final String getCode() {
        return this.code;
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

    public final String getProvinceCode() {
        return this.provinceCode;
    }

    // The title is always derived from the name; the stored title is not read back.
    public final String getTitle() {
        return String.valueOf(this.name);
    }

    public final void setCode(String code) {
        Intrinsics.checkParameterIsNotNull(code, "<set-?>");
        this.code = code;
    }

    public final void setId(String id) {
        Intrinsics.checkParameterIsNotNull(id, "<set-?>");
        this.id = id;
    }

    public final void setLevel(String level) {
        Intrinsics.checkParameterIsNotNull(level, "<set-?>");
        this.level = level;
    }

    public final void setName(String name) {
        Intrinsics.checkParameterIsNotNull(name, "<set-?>");
        this.name = name;
    }

    public final void setProvinceCode(String provinceCode) {
        Intrinsics.checkParameterIsNotNull(provinceCode, "<set-?>");
        this.provinceCode = provinceCode;
    }

    public final void setTitle(String title) {
        Intrinsics.checkParameterIsNotNull(title, "<set-?>");
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // The write order matches the Parcel constructor. If one side is reordered, id and name
        // swap after a round trip. Title is omitted, so a title set before parcelling comes back
        // empty.
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.code);
        parcel.writeString(this.level);
        parcel.writeString(this.provinceCode);
    }

    public static final class CREATOR implements Parcelable.Creator<DistrictModel> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public DistrictModel createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new DistrictModel(parcel);
        }

        @Override
        public DistrictModel[] newArray(int i) {
            return new DistrictModel[i];
        }

        /**
         * The code is set to the literal ALL_DISTRICT_CODE. The name comes from the province
         * stored for the user, and id and level stay empty.
         */
        public final DistrictModel getDefault(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            DistrictModel districtModel = new DistrictModel();
            districtModel.setCode("ALL_DISTRICT_CODE");
            ProvinceModel currentProvince = PreferenceStore.Companion.getUserProvince(context);
            // If no province is stored, the lookup gives null and the name keeps its empty initial
            // value rather than failing.
            if (currentProvince != null) {
                districtModel.setName(currentProvince.getName());
            }
            // This repeats the empty initial value, so the placeholder carries no province code.
            districtModel.setProvinceCode("");
            return districtModel;
        }
    }
}
