/*
 * Records how the current user applied to one job: ids, the apply time string and a list of
 * apply-type strings. isAppliedByAddress, isAppliedByCV and isAppliedByPhone each answer by
 * looking up one TYPE_ constant in applyType. Their results therefore depend only on that list,
 * not on the boolean fields that the setAppliedBy methods write. Only id, jobId, userId and
 * applyAt cross a Parcel, in that order. applyType is left null after unparceling, so every
 * isAppliedBy method then returns false.
 */
package com.elnodex.pingovc.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class CurrentUserApplyModel implements Parcelable {

    private String applyAt = "";

    /**
     * Starts null, and setApplyType may set it back to null. The isAppliedBy methods treat null
     * and an empty list the same way, returning false.
     */
    private ArrayList<String> applyType;

    private String id = "";
    private boolean isAppliedByAddress;
    private boolean isAppliedByCV;
    private boolean isAppliedByPhone;
    private String jobId = "";

    private String userId = "";

    public static final CREATOR CREATOR = new CREATOR(null);
    /**
     * ArrayList.contains compares these with equals, so the match is exact and case-sensitive:
     * "CV" does not count as "cv".
     */
    public static final String TYPE_CV = "cv";
    public static final String TYPE_OFFICE = "office";
    public static final String TYPE_PHONE = "phone";

    public CurrentUserApplyModel() {
    }

    /**
     * Reads the four strings in the order writeToParcel writes them. applyType is not read, so it
     * stays null. A null string in the Parcel makes the checks throw.
     */
    public CurrentUserApplyModel(Parcel parcel) {
        this();
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        String readString = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString, "parcel.readString()");
        this.id = readString;
        String readString2 = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString2, "parcel.readString()");
        this.jobId = readString2;
        String readString3 = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString3, "parcel.readString()");
        this.userId = readString3;
        String readString4 = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString4, "parcel.readString()");
        this.applyAt = readString4;
    }

    public int describeContents() {
        return 0;
    }

    public final String getApplyAt() {
        return this.applyAt;
    }

    public final ArrayList<String> getApplyType() {
        return this.applyType;
    }

    public final String getId() {
        return this.id;
    }


    public final String getJobId() {
        return this.jobId;
    }

    public final String getUserId() {
        return this.userId;
    }

    /**
     * True only if applyType holds exactly "office". ["cv", "office"] gives true; ["Office"], []
     * and null give false.
     */
    public final boolean isAppliedByAddress() {
        ArrayList<String> arrayList = this.applyType;
        if (arrayList != null) {
            if (arrayList == null) {
                Intrinsics.throwNpe();
                throw null;
            } else if (arrayList.size() > 0) {
                ArrayList<String> arrayList2 = this.applyType;
                if (arrayList2 != null) {
                    return arrayList2.contains(TYPE_OFFICE);
                }
                Intrinsics.throwNpe();
                throw null;
            }
        }
        return false;
    }

    /**
     * Same lookup for "cv": ["cv", "phone"] gives true, and ["phone"] gives false.
     */
    public final boolean isAppliedByCV() {
        ArrayList<String> arrayList = this.applyType;
        if (arrayList != null) {
            if (arrayList == null) {
                Intrinsics.throwNpe();
                throw null;
            } else if (arrayList.size() > 0) {
                ArrayList<String> arrayList2 = this.applyType;
                if (arrayList2 != null) {
                    return arrayList2.contains(TYPE_CV);
                }
                Intrinsics.throwNpe();
                throw null;
            }
        }
        return false;
    }

    /**
     * Same lookup for "phone": ["cv"] gives false, and ["phone"] gives true.
     */
    public final boolean isAppliedByPhone() {
        ArrayList<String> arrayList = this.applyType;
        if (arrayList != null) {
            if (arrayList == null) {
                Intrinsics.throwNpe();
                throw null;
            } else if (arrayList.size() > 0) {
                ArrayList<String> arrayList2 = this.applyType;
                if (arrayList2 != null) {
                    return arrayList2.contains(TYPE_PHONE);
                }
                Intrinsics.throwNpe();
                throw null;
            }
        }
        return false;
    }

    /**
     * Stores the flag only. isAppliedByAddress still reads applyType, so this call does not change
     * that method's result; the CV and phone setters behave the same way.
     */
    public final void setAppliedByAddress(boolean z) {
        this.isAppliedByAddress = z;
    }

    public final void setAppliedByCV(boolean z) {
        this.isAppliedByCV = z;
    }

    public final void setAppliedByPhone(boolean z) {
        this.isAppliedByPhone = z;
    }

    public final void setApplyAt(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.applyAt = str;
    }

    /**
     * Accepts null, unlike the string setters; the isAppliedBy methods handle that case by
     * returning false.
     */
    public final void setApplyType(ArrayList<String> arrayList) {
        this.applyType = arrayList;
    }

    public final void setId(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.id = str;
    }


    public final void setJobId(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.jobId = str;
    }

    public final void setUserId(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.userId = str;
    }

    /**
     * Writes exactly four strings, matching the four reads in the Parcel constructor. applyType
     * and the three booleans are not written.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.id);
        parcel.writeString(this.jobId);
        parcel.writeString(this.userId);
        parcel.writeString(this.applyAt);
    }

    public static final class CREATOR implements Parcelable.Creator<CurrentUserApplyModel> {
        private CREATOR() {
        }

        // The marker argument is unused; it only distinguishes this constructor.
        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public CurrentUserApplyModel createFromParcel(Parcel parcel) {
            // Delegates to the Parcel constructor; newArray below returns an array with every slot
            // null.
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new CurrentUserApplyModel(parcel);
        }

        @Override
        public CurrentUserApplyModel[] newArray(int size) {
            return new CurrentUserApplyModel[size];
        }
    }

}
