/*
 * Describes one file as Gson reads or writes it. The SerializedName annotations map the lower-case
 * JSON keys fieldname, filename, mimetype and originalname onto camel-case fields, while fileUrl,
 * size and encoding use their own field names as keys. Every string starts empty and the size
 * starts at 0.0. The setters reject null.
 */
package com.elnodex.pingovc.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class FileModel {
    /**
     * Gson matches the JSON key in the annotation, not the field name. Renaming the field is
     * harmless, but changing the annotation text breaks the mapping.
     */
    @SerializedName("fieldname")
    private String fieldName = "";
    @SerializedName("filename")
    private String fileName = "";
    private String fileUrl = "";
    @SerializedName("mimetype")
    private String mimeType = "";
    @SerializedName("originalname")
    private String originalName = "";
    /**
     * The size is a double, so fractional sizes are kept. It stays 0.0 when the key is missing.
     */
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
        Intrinsics.checkParameterIsNotNull(encoding, "<set-?>");
        this.encoding = encoding;
    }

    public final void setFieldName(String fieldName) {
        Intrinsics.checkParameterIsNotNull(fieldName, "<set-?>");
        this.fieldName = fieldName;
    }

    public final void setFileName(String fileName) {
        Intrinsics.checkParameterIsNotNull(fileName, "<set-?>");
        this.fileName = fileName;
    }

    public final void setFileUrl(String fileUrl) {
        Intrinsics.checkParameterIsNotNull(fileUrl, "<set-?>");
        this.fileUrl = fileUrl;
    }

    public final void setMimeType(String mimeType) {
        Intrinsics.checkParameterIsNotNull(mimeType, "<set-?>");
        this.mimeType = mimeType;
    }

    public final void setOriginalName(String originalName) {
        Intrinsics.checkParameterIsNotNull(originalName, "<set-?>");
        this.originalName = originalName;
    }

    public final void setSize(double size) {
        this.size = size;
    }

    /**
     * This field is declared last, but its initializer still runs before any getter can be called.
     * It has no annotation, so its JSON key is encoding.
     */
    private String encoding = "";
}
