package com.elnodex.pingovc.model;

import com.google.gson.annotations.SerializedName;

import e.c.b.d_2;

public final class FileModel {
    @SerializedName("fieldname")
    private String fieldName = "";
    @SerializedName("filename")
    private String fileName = "";
    private String fileUrl = "";
    @SerializedName("mimetype")
    private String mimeType = "";
    @SerializedName("originalname")
    private String originalName = "";
    private double size;

    public final String getEncoding() {
        return this.encoding;
    }

    public final String getFieldName() {
        return this.fieldName;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final String getFileUrl() {
        return this.fileUrl;
    }

    public final String getMimeType() {
        return this.mimeType;
    }

    public final String getOriginalName() {
        return this.originalName;
    }

    public final double getSize() {
        return this.size;
    }

    public final void setEncoding(String encoding) {
        d_2.b(encoding, "<set-?>");
        this.encoding = encoding;
    }

    public final void setFieldName(String fieldName) {
        d_2.b(fieldName, "<set-?>");
        this.fieldName = fieldName;
    }

    public final void setFileName(String fileName) {
        d_2.b(fileName, "<set-?>");
        this.fileName = fileName;
    }

    public final void setFileUrl(String fileUrl) {
        d_2.b(fileUrl, "<set-?>");
        this.fileUrl = fileUrl;
    }

    public final void setMimeType(String mimeType) {
        d_2.b(mimeType, "<set-?>");
        this.mimeType = mimeType;
    }

    public final void setOriginalName(String originalName) {
        d_2.b(originalName, "<set-?>");
        this.originalName = originalName;
    }

    public final void setSize(double size) {
        this.size = size;
    }

    /**
     * Although it is declared last, this initialiser still runs during construction, so
     * getEncoding returns "" on a fresh instance.
     */
    private String encoding = "";
}
