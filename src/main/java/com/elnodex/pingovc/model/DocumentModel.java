/*
 * Describes one media attachment by its link, type, file extension, thumbnail and duration, and
 * lets it travel as a Parcel. Only the four strings are parcelled, in the order link, type,
 * extension, thumbnail. The duration is not written, so it reads back as 0 after a round trip. Two
 * public constants hold the strings image and video.
 */
package com.elnodex.pingovc.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentModel implements Parcelable {
    /**
     * This is the static CREATOR field that Android uses to rebuild instances. The null marker
     * argument only reaches the private constructor.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    public static final String DOC_TYPE_IMAGE = "image";
    public static final String DOC_TYPE_VIDEO = "video";
    /**
     * The duration defaults to 0 and is never parcelled, so a value set before writeToParcel is
     * lost on the receiving side.
     */
    private int duration;
    private String extension;
    private String link;
    private String thumbnail;
    private String type;

    /**
     * Fields are first set to empty strings, and then the four strings are read in the order that
     * writeToParcel wrote them. A null string from the Parcel throws. The duration keeps its
     * default of 0.
     */
    public DocumentModel(Parcel parcel) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        this.link = "";
        this.type = "";
        this.extension = "";
        this.thumbnail = "";
        String link = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(link, "parcel.readString()");
        this.link = link;
        String type = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(type, "parcel.readString()");
        this.type = type;
        String extension = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(extension, "parcel.readString()");
        this.extension = extension;
        String thumbnail = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(thumbnail, "parcel.readString()");
        this.thumbnail = thumbnail;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final String getExtension() {
        return this.extension;
    }

    public final String getLink() {
        return this.link;
    }

    public final String getThumbnail() {
        return this.thumbnail;
    }

    public final String getType() {
        return this.type;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    public final void setExtension(String extension) {
        Intrinsics.checkParameterIsNotNull(extension, "<set-?>");
        this.extension = extension;
    }

    public final void setLink(String link) {
        Intrinsics.checkParameterIsNotNull(link, "<set-?>");
        this.link = link;
    }

    public final void setThumbnail(String thumbnail) {
        Intrinsics.checkParameterIsNotNull(thumbnail, "<set-?>");
        this.thumbnail = thumbnail;
    }

    public final void setType(String type) {
        Intrinsics.checkParameterIsNotNull(type, "<set-?>");
        this.type = type;
    }

    /**
     * Every string starts empty and the duration starts at 0, so the getters never return null
     * before any setter runs.
     */
    public DocumentModel() {
        this.link = "";
        this.type = "";
        this.extension = "";
        this.thumbnail = "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // The write order must match the Parcel constructor. Adding the duration here also
        // requires a readInt at the same position there.
        parcel.writeString(this.link);
        parcel.writeString(this.type);
        parcel.writeString(this.extension);
        parcel.writeString(this.thumbnail);
    }

    public static final class CREATOR implements Parcelable.Creator<DocumentModel> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public DocumentModel createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new DocumentModel(parcel);
        }

        @Override
        public DocumentModel[] newArray(int i) {
            return new DocumentModel[i];
        }
    }
}
