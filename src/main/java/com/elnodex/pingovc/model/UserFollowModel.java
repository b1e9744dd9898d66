/*
 * Holds an id, a followed flag and an owner id, and passes them through a Parcel. The order is id,
 * then the flag as one byte, then the owner id. The Parcel constructor used by CREATOR reads the
 * values back in that same order, so both sides must change together.
 */
package com.elnodex.pingovc.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class UserFollowModel implements Parcelable {

    private String id = "";
    private boolean followed;
    private String ownerId = "";

    public static final CREATOR CREATOR = new CREATOR();

    @Override
    public int describeContents() {
        return 0;
    }

    public final boolean getFollowed() {
        return followed;
    }

    public final String getId() {
        return id;
    }

    public final String getOwnerId() {
        return ownerId;
    }

    public final void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        // true is written as 1 and false as 0.
        parcel.writeByte((byte) (followed ? 1 : 0));
        parcel.writeString(ownerId);
    }

    public static final class CREATOR implements Parcelable.Creator<UserFollowModel> {

        private CREATOR() {
            // Nothing to do
        }

        @Override
        public UserFollowModel createFromParcel(Parcel parcel) {
            return new UserFollowModel(parcel);
        }

        @Override
        public UserFollowModel[] newArray(int size) {
            return new UserFollowModel[size];
        }
    }

    /**
     * One local variable carries both strings in turn. Any non-zero byte between them reads back
     * as true.
     */
    public UserFollowModel(Parcel parcel) {
        String value = parcel.readString();

        id = value;
        followed = parcel.readByte() != (byte) 0;
        value = parcel.readString();

        ownerId = value;
    }

    /**
     * Leaves id and ownerId empty and followed false.
     */
    public UserFollowModel() {
        // Nothing to do
    }

}
