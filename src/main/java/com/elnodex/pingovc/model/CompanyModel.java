/*
 * Holds one company's profile, with Gson key names on some fields, and carries it between Android
 * components as a Parcelable. Getters hand back the stored strings and lists themselves, and
 * setters replace them. writeToParcel and the Parcel constructor must walk the same fields in the
 * same order. Only eleven fields cross a Parcel; companyStatistic, industries and
 * currentUserReviews come back at their initial values after unparceling. isFollowing and
 * updateFollowStatistic are the only methods that compute anything from the stored data.
 */
package com.elnodex.pingovc.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class CompanyModel implements Parcelable {


    /**
     * Strings start as "" so that a model built with the no-argument constructor holds no null
     * strings until something assigns one.
     */
    private String id = "";
    private String name = "";
    private String website = "";
    private String companySize= "";
    private String avatarURL= "";
    private String cover= "";
    private String urlShare = "";

    /**
     * Gson matches this list to the capitalized JSON key given here; fields without the annotation
     * are matched by their own names.
     */
    @SerializedName("Albums")
    private ArrayList<DocumentModel> albums = new ArrayList<>();

    private ArrayList<AddressModel> addresses = new ArrayList<>();

    @SerializedName("CurrentUserFollow")
    private ArrayList<UserFollowModel> userFollows = new ArrayList<>();

    /**
     * Stays null unless JSON or setCompanyStatistic supplies it. updateFollowStatistic checks for
     * null first, and writeToParcel does not write this field.
     */
    @SerializedName("CompanyStatistics")
    private CompanyStatisticsModel companyStatistic;

    @SerializedName("Industries")
    private ArrayList<IndustryModel> industries = new ArrayList<>();

    @SerializedName("CurrentUserReview")
    private ArrayList<ReviewModel> currentUserReviews = new ArrayList<>();

    private boolean verified;
    private String avatarUrl = "";
    private String coverUrl = "";


    /**
     * Android looks up this public static field by name to rebuild CompanyModel objects from a
     * Parcel.
     */
    public static final CREATOR CREATOR = new CREATOR(null);

    public CompanyModel() {
    }

    /**
     * Reads back in exactly the order writeToParcel wrote: seven strings, albums, addresses, the
     * verified byte, then userFollows. A read that is moved or added without the matching write
     * shifts every later value into the wrong field. Each checkExpressionValueIsNotNull call
     * throws if the Parcel yields null for that slot.
     */
    public CompanyModel(Parcel parcel) {
        this();
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        String readString = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString, "parcel.readString()");
        this.id = readString;
        String readString2 = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString2, "parcel.readString()");
        this.name = readString2;
        String readString3 = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString3, "parcel.readString()");
        this.website = readString3;
        String readString4 = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString4, "parcel.readString()");
        this.companySize = readString4;
        String readString5 = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString5, "parcel.readString()");
        this.avatarURL = readString5;
        String readString6 = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString6, "parcel.readString()");
        this.cover = readString6;
        String readString7 = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString7, "parcel.readString()");
        this.urlShare = readString7;
        // createTypedArrayList needs the element type's CREATOR to rebuild each entry of the list.
        ArrayList<DocumentModel> arrayList = parcel.createTypedArrayList(DocumentModel.CREATOR);
        Intrinsics.checkExpressionValueIsNotNull(arrayList, "parcel.createTypedArrayList(DocumentModel)");
        this.albums = arrayList;
        ArrayList<AddressModel> arrayList2 = parcel.createTypedArrayList(AddressModel.CREATOR);
        Intrinsics.checkExpressionValueIsNotNull(arrayList2, "parcel.createTypedArrayList(AddressModel)");
        this.addresses = arrayList2;
        // verified was written as one byte, 1 or 0; any nonzero byte reads back as true.
        this.verified = parcel.readByte() != ((byte) 0);
        ArrayList<UserFollowModel> arrayList3 = parcel.createTypedArrayList(UserFollowModel.CREATOR);
        Intrinsics.checkExpressionValueIsNotNull(arrayList3, "parcel.createTypedArrayList(UserFollowModel)");
        this.userFollows = arrayList3;
    }

    /**
     * Nothing special such as a file descriptor is written, so the contents bitmask is 0.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the stored list itself, as the other list getters do, so changes a caller makes to
     * it change this model.
     */
    public final ArrayList<AddressModel> getAddresses() {
        return this.addresses;
    }

    public final ArrayList<DocumentModel> getAlbums() {
        return this.albums;
    }

    public final String getAvatarURL() {
        return this.avatarURL;
    }

    /**
     * Alias of getAvatarURL. It reads the same avatarURL field, and setAvatarUrl writes to that
     * same field.
     */
    public final String getAvatarUrl() {
        return this.avatarURL;
    }

    public final String getCompanySize() {
        return this.companySize;
    }

    public final CompanyStatisticsModel getCompanyStatistic() {
        return this.companyStatistic;
    }

    public final String getCover() {
        return this.cover;
    }

    /**
     * Alias of getCover: it reads the cover field, which setCoverUrl also writes.
     */
    public final String getCoverUrl() {
        return this.cover;
    }

    public final ArrayList<ReviewModel> getCurrentUserReviews() {
        return this.currentUserReviews;
    }

    public final String getId() {
        return this.id;
    }

    public final ArrayList<IndustryModel> getIndustries() {
        return this.industries;
    }

    public final String getName() {
        return this.name;
    }

    public final String getUrlShare() {
        return this.urlShare;
    }

    public final ArrayList<UserFollowModel> getUserFollows() {
        return this.userFollows;
    }

    public final boolean getVerified() {
        return this.verified;
    }

    public final String getWebsite() {
        return this.website;
    }


    /**
     * Looks only at the first entry of userFollows, so later entries are ignored. An empty list
     * gives false; [followed=true, followed=false] gives true.
     */
    public final boolean isFollowing() {
        if (this.userFollows.size() > 0) {
            UserFollowModel userFollowModel = (UserFollowModel) this.userFollows.get(0);
            Intrinsics.checkExpressionValueIsNotNull(userFollowModel, "userFollows[0]");
            return userFollowModel.getFollowed();
        }
        return false;
    }


    /**
     * Each setter for a non-null type throws through checkParameterIsNotNull when given null,
     * before the field is touched.
     */
    public final void setAddresses(ArrayList<AddressModel> arrayList) {
        Intrinsics.checkParameterIsNotNull(arrayList, "<set-?>");
        this.addresses = arrayList;
    }

    public final void setAlbums(ArrayList<DocumentModel> arrayList) {
        Intrinsics.checkParameterIsNotNull(arrayList, "<set-?>");
        this.albums = arrayList;
    }

    public final void setAvatarURL(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.avatarURL = str;
    }

    public final void setAvatarUrl(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.avatarURL = str;
    }

    public final void setCompanySize(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.companySize = str;
    }

    /**
     * Unlike the other object setters, this one accepts null, which makes updateFollowStatistic do
     * nothing.
     */
    public final void setCompanyStatistic(CompanyStatisticsModel companyStatisticsModel) {
        this.companyStatistic = companyStatisticsModel;
    }

    public final void setCover(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.cover = str;
    }

    public final void setCoverUrl(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.cover = str;
    }

    public final void setCurrentUserReviews(ArrayList<ReviewModel> arrayList) {
        Intrinsics.checkParameterIsNotNull(arrayList, "<set-?>");
        this.currentUserReviews = arrayList;
    }

    public final void setId(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.id = str;
    }

    public final void setIndustries(ArrayList<IndustryModel> arrayList) {
        Intrinsics.checkParameterIsNotNull(arrayList, "<set-?>");
        this.industries = arrayList;
    }

    public final void setName(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.name = str;
    }

    public final void setUrlShare(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.urlShare = str;
    }

    public final void setUserFollows(ArrayList<UserFollowModel> arrayList) {
        Intrinsics.checkParameterIsNotNull(arrayList, "<set-?>");
        this.userFollows = arrayList;
    }

    public final void setVerified(boolean z) {
        this.verified = z;
    }

    public final void setWebsite(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.website = str;
    }


    /**
     * Adds i to the statistics' totalFollow and stores the sum back, so a totalFollow of 10 with i
     * = -1 becomes 9. Nothing happens when companyStatistic is null. The int addition wraps past
     * Integer.MAX_VALUE.
     */
    public final void updateFollowStatistic(int i) {
        CompanyStatisticsModel companyStatisticsModel = this.companyStatistic;
        if (companyStatisticsModel != null) {
            if (companyStatisticsModel == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            CompanyStatisticsModel companyStatisticsModel2 = this.companyStatistic;
            if (companyStatisticsModel2 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            companyStatisticsModel.setTotalFollow(companyStatisticsModel2.getTotalFollow() + i);
        }
    }

    /**
     * Writes the fields the Parcel constructor reads, in the same order, and flags is not
     * consulted. A null string written here makes the constructor throw when it reads that slot
     * back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.website);
        parcel.writeString(this.companySize);
        parcel.writeString(this.avatarURL);
        parcel.writeString(this.cover);
        parcel.writeString(this.urlShare);
        parcel.writeTypedList(this.albums);
        parcel.writeTypedList(this.addresses);
        parcel.writeByte(this.verified ? (byte) 1 : (byte) 0);
        parcel.writeTypedList(this.userFollows);
    }

    /**
     * Factory Android calls to rebuild CompanyModel instances, and arrays of them, from a Parcel.
     */
    public static final class CREATOR implements Parcelable.Creator<CompanyModel> {
        private CREATOR() {
        }

        // The marker argument is unused; it only distinguishes this constructor.
        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public CompanyModel createFromParcel(Parcel parcel) {
            // Delegates to the Parcel constructor, which does all the field reads.
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new CompanyModel(parcel);
        }

        @Override
        public CompanyModel[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new CompanyModel[size];
        }
    }

}
