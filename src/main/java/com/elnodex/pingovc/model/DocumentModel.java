package com.elnodex.pingovc.model;

import android.os.Parcel;
import android.os.Parcelable;

import e.c.b.b_2;
import e.c.b.d_2;

/**
 * Parcelable media document. DOC_TYPE_IMAGE and DOC_TYPE_VIDEO are the type values this class
 * names, but nothing here restricts type to them.
 */
public final class DocumentModel implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR(null);
    public static final String DOC_TYPE_IMAGE = "image";
    public static final String DOC_TYPE_VIDEO = "video";
    /**
     * duration is not part of the Parcel, so an instance rebuilt by CREATOR always has duration 0.
     */
    private int duration;
    private String extension;
    private String link;
    private String thumbnail;
    private String type;

    /**
     * Reads link, type, extension and thumbnail in the same order writeToParcel writes them.
     * duration keeps its default of 0.
     */
    public DocumentModel(Parcel parcel) {
        d_2.b(parcel, "parcel");
        this.link = "";
        this.type = "";
        this.extension = "";
        this.thumbnail = "";
        String link = parcel.readString();
        d_2.a(link, "parcel.readString()");
        this.link = link;
        String type = parcel.readString();
        d_2.a(type, "parcel.readString()");
        this.type = type;
        String extension = parcel.readString();
        d_2.a(extension, "parcel.readString()");
        this.extension = extension;
        String thumbnail = parcel.readString();
        d_2.a(thumbnail, "parcel.readString()");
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
        d_2.b(extension, "<set-?>");
        this.extension = extension;
    }

    public final void setLink(String link) {
        d_2.b(link, "<set-?>");
        this.link = link;
    }

    public final void setThumbnail(String thumbnail) {
        d_2.b(thumbnail, "<set-?>");
        this.thumbnail = thumbnail;
    }

    public final void setType(String type) {
        d_2.b(type, "<set-?>");
        this.type = type;
    }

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
        d_2.b(parcel, "parcel");
        parcel.writeString(this.link);
        parcel.writeString(this.type);
        parcel.writeString(this.extension);
        parcel.writeString(this.thumbnail);
    }

    public static final class CREATOR implements Parcelable.Creator<DocumentModel> {
        private CREATOR() {
        }

        public CREATOR(b_2 marker) {
            this();
        }

        @Override
        public DocumentModel createFromParcel(Parcel parcel) {
            d_2.b(parcel, "parcel");
            return new DocumentModel(parcel);
        }

        @Override
        public DocumentModel[] newArray(int i) {
            return new DocumentModel[i];
        }
    }
}
