/*
 * A user profile that can be built in three ways: empty, from an Android Parcel, or from an
 * org.json JSONObject. Gson also maps it from JSON, using "DesirePosition" and "ProfileStatistics"
 * as the keys for the list and statistics fields. The twelve string fields start as "", and their
 * setters reject null. The Parcel path writes and reads only those twelve strings, in one fixed
 * order that both sides must keep. After createFromParcel, desirePositions is a fresh empty list
 * and profileStatistics is null. The JSON constructor fills only string fields whose keys are
 * present and leaves the rest at their defaults.
 */
package com.elnodex.pingovc.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import org.json.JSONObject;

public final class ProfileModel implements Parcelable {
    private String firstName;
    private String lastName;
    private String fullName;
    private String dob;
    private String gender;
    private String nation;
    private String marriage;
    private String address;
    private String avatarURL;
    private String phone;
    private String email;
    private String tokenDevice;
    /**
     * Other fields use their own names as Gson keys; only this list and profileStatistics carry
     * explicit key names.
     */
    @SerializedName("DesirePosition")
    private ArrayList<DesirePositionModel> desirePositions;
    /**
     * No constructor sets this field and its setter has no null check, so it stays null unless
     * Gson or setProfileStatistics fills it.
     */
    @SerializedName("ProfileStatistics")
    private ProfileStatistics profileStatistics;
    /**
     * Android finds the Parcelable factory through this public static field named CREATOR.
     */
    public static final CREATOR CREATOR = new CREATOR(null);

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getAvatarURL() {
        return this.avatarURL;
    }

    public final ArrayList<DesirePositionModel> getDesirePositions() {
        return this.desirePositions;
    }

    public final String getDob() {
        return this.dob;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getFullName() {
        return this.fullName;
    }

    public final String getGender() {
        return this.gender;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getMarriage() {
        return this.marriage;
    }

    public final String getNation() {
        return this.nation;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final ProfileStatistics getProfileStatistics() {
        return this.profileStatistics;
    }

    public final String getTokenDevice() {
        return this.tokenDevice;
    }

    public final void setAddress(final String address) {
        Intrinsics.checkParameterIsNotNull(address, "<set-?>");
        this.address = address;
    }

    public final void setAvatarURL(final String avatarURL) {
        Intrinsics.checkParameterIsNotNull(avatarURL, "<set-?>");
        this.avatarURL = avatarURL;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getDesirePositions.
     */
    public final void setDesirePositions(final ArrayList<DesirePositionModel> desirePositions) {
        Intrinsics.checkParameterIsNotNull(desirePositions, "<set-?>");
        this.desirePositions = desirePositions;
    }

    public final void setDob(final String dob) {
        Intrinsics.checkParameterIsNotNull(dob, "<set-?>");
        this.dob = dob;
    }

    public final void setEmail(final String email) {
        Intrinsics.checkParameterIsNotNull(email, "<set-?>");
        this.email = email;
    }

    public final void setFirstName(final String firstName) {
        Intrinsics.checkParameterIsNotNull(firstName, "<set-?>");
        this.firstName = firstName;
    }

    public final void setFullName(final String fullName) {
        Intrinsics.checkParameterIsNotNull(fullName, "<set-?>");
        this.fullName = fullName;
    }

    public final void setGender(final String gender) {
        Intrinsics.checkParameterIsNotNull(gender, "<set-?>");
        this.gender = gender;
    }

    public final void setLastName(final String lastName) {
        Intrinsics.checkParameterIsNotNull(lastName, "<set-?>");
        this.lastName = lastName;
    }

    public final void setMarriage(final String marriage) {
        Intrinsics.checkParameterIsNotNull(marriage, "<set-?>");
        this.marriage = marriage;
    }

    public final void setNation(final String nation) {
        Intrinsics.checkParameterIsNotNull(nation, "<set-?>");
        this.nation = nation;
    }

    public final void setPhone(final String phone) {
        Intrinsics.checkParameterIsNotNull(phone, "<set-?>");
        this.phone = phone;
    }

    /**
     * Unlike the other setters, this accepts null.
     */
    public final void setProfileStatistics(final ProfileStatistics profileStatistics) {
        this.profileStatistics = profileStatistics;
    }

    public final void setTokenDevice(final String tokenDevice) {
        Intrinsics.checkParameterIsNotNull(tokenDevice, "<set-?>");
        this.tokenDevice = tokenDevice;
    }

    /**
     * Writes twelve strings in this exact order. The Parcel constructor reads them back
     * positionally, so reordering, adding or removing a line here needs the same change there.
     * desirePositions and profileStatistics are not written.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.firstName);
        parcel.writeString(this.lastName);
        parcel.writeString(this.fullName);
        parcel.writeString(this.dob);
        parcel.writeString(this.gender);
        parcel.writeString(this.nation);
        parcel.writeString(this.marriage);
        parcel.writeString(this.address);
        parcel.writeString(this.avatarURL);
        parcel.writeString(this.phone);
        parcel.writeString(this.email);
        parcel.writeString(this.tokenDevice);
    }

    /**
     * These are the defaults the Parcel constructor relies on by calling this(); the list starts
     * empty rather than null.
     */
    public ProfileModel() {
        this.firstName = "";
        this.lastName = "";
        this.fullName = "";
        this.dob = "";
        this.gender = "";
        this.nation = "";
        this.marriage = "";
        this.address = "";
        this.avatarURL = "";
        this.phone = "";
        this.email = "";
        this.tokenDevice = "";
        this.desirePositions = new ArrayList();
    }

    /**
     * Calls this() first so desirePositions gets an empty list before the string reads overwrite
     * the defaults. Each readString result goes through checkExpressionValueIsNotNull, which
     * throws if the parcel yields null for that slot.
     */
    public ProfileModel(final Parcel parcel) {
        this();
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        String value;

        value = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(value, "parcel.readString()");
        this.firstName = value;

        value = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(value, "parcel.readString()");
        this.lastName = value;

        value = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(value, "parcel.readString()");
        this.fullName = value;

        value = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(value, "parcel.readString()");
        this.dob = value;

        value = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(value, "parcel.readString()");
        this.gender = value;

        value = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(value, "parcel.readString()");
        this.nation = value;

        value = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(value, "parcel.readString()");
        this.marriage = value;

        value = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(value, "parcel.readString()");
        this.address = value;

        value = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(value, "parcel.readString()");
        this.avatarURL = value;

        value = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(value, "parcel.readString()");
        this.phone = value;

        value = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(value, "parcel.readString()");
        this.email = value;

        value = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(value, "parcel.readString()");
        this.tokenDevice = value;
    }

    /**
     * Does not call this(), so it repeats the defaults itself. A field keeps "" when its key is
     * absent. Each present value is converted with toString: a JSON number 1990 becomes "1990",
     * and JSONObject.NULL becomes the text "null". The list stays empty and profileStatistics
     * stays null.
     */
    public ProfileModel(final JSONObject json) {
        Intrinsics.checkParameterIsNotNull(json, "json");
        this.firstName = "";
        this.lastName = "";
        this.fullName = "";
        this.dob = "";
        this.gender = "";
        this.nation = "";
        this.marriage = "";
        this.address = "";
        this.avatarURL = "";
        this.phone = "";
        this.email = "";
        this.tokenDevice = "";
        this.desirePositions = new ArrayList();

        // The empty catch swallows any exception, so a failure part way through keeps the fields
        // already copied and leaves the later ones at "".
        try {
            if (json.has("firstName")) {
                this.firstName = json.get("firstName").toString();
            }
            if (json.has("lastName")) {
                this.lastName = json.get("lastName").toString();
            }

            if (json.has("fullName")) {
                this.fullName = json.get("fullName").toString();
            }
            if (json.has("dob")) {
                this.dob = json.get("dob").toString();
            }
            if (json.has("gender")) {
                this.gender = json.get("gender").toString();
            }
            if (json.has("nation")) {
                this.nation = json.get("nation").toString();
            }
            if (json.has("marriage")) {
                this.marriage = json.get("marriage").toString();
            }
            if (json.has("address")) {
                this.address = json.get("address").toString();
            }
            // The JSON key is spelled "avatarUrl", but the value goes into the field avatarURL.
            if (json.has("avatarUrl")) {
                this.avatarURL = json.get("avatarUrl").toString();
            }
            if (json.has("phone")) {
                this.phone = json.get("phone").toString();
            }
            if (json.has("tokenDevice")) {
                this.tokenDevice = json.get("tokenDevice").toString();
            }
        } catch (final Exception e) {
        }
    }

    /**
     * Rebuilds profiles through the Parcel constructor, so it restores only the twelve parceled
     * strings.
     */
    public static final class CREATOR implements Parcelable.Creator<ProfileModel> {
        private CREATOR() {
        }

        @Override
        public ProfileModel createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new ProfileModel(parcel);
        }

        @Override
        public ProfileModel[] newArray(int size) {
            // Returns an array of size nulls; Android fills it.
            return new ProfileModel[size];
        }

        /**
         * The marker is ignored; this constructor exists so the static CREATOR field can call it
         * with null.
         */
        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }
    }
}
