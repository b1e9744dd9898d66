package com.elnodex.pingovc.model;

import com.elnodex.pingovc.api.ApiBuilder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Holds one notification: text, timestamps, read and selection flags, and the id and type of the
 * object it points to. The type string drives the derived members. getAvatarUrl builds a download
 * URL from thumbnail and notificationableType, and isJob and isCompany compare
 * notificationableType with the two type constants. Every string field starts as "" and its setter
 * rejects null, so the derived getters never see a null type or thumbnail through these setters.
 */
public final class NotificationModel {
    /**
     * Written only by setAvatarUrl; getAvatarUrl builds its result from thumbnail and
     * notificationableType and does not read this field.
     */
    private String avatarUrl = "";
    private String body = "";
    /**
     * isCompany and isJob are stored by setCompany and setJob, but the isCompany() and isJob()
     * getters derive their answers from notificationableType instead.
     */
    private boolean isCompany;
    private boolean isJob;
    /**
     * Selection flag stored and returned as is, independent of every other field.
     */
    private boolean isSelected;
    private boolean readed;
    private String userId = "";
    private String updatedAt = "";
    private String notificationableId = "";
    private String notificationableType = "";
    private String title = "";
    private String thumbnail = "";
    private String createdAt = "";
    private String id = "";
    /**
     * The literals "Jobs" and "Companies" in getAvatarUrl, isJob and isCompany match these
     * constants by text, so changing a constant does not change those methods.
     */
    public static final String NOTIFICATION_TYPE_JOBS = "Jobs";
    public static final String NOTIFICATION_TYPE_COMPANIES = "Companies";
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public final String getAvatarUrl() {
        // When StringsKt.isBlank(thumbnail) is true, the result is "" and no URL is built.
        if (!StringsKt.isBlank(this.thumbnail)) {
            // Only an exact "Jobs" type selects the Jobs container. Every other type, including
            // "Companies" and "", falls through to the Companies path. Example: type "Jobs" and
            // thumbnail "a.png" give the ApiBuilder.baseUrl result followed by
            // "containers/Jobs/download/a.png".
            StringBuilder builder;
            String thumbnailName;
            if (Intrinsics.areEqual(this.notificationableType, "Jobs")) {
                // The prefix is whatever ApiBuilder.baseUrl returns for the literal; the container
                // segment and thumbnail are appended after it with no separator or encoding added.
                builder = (new StringBuilder()).append(ApiBuilder.baseUrl("https://api.jobsapp.example/api/")).append("containers/Jobs/download/");
                thumbnailName = this.thumbnail;
                return builder.append(thumbnailName).toString();
            }
            // Reached for any non-blank thumbnail whose type is not "Jobs".
            builder = (new StringBuilder()).append(ApiBuilder.baseUrl("https://api.jobsapp.example/api/")).append("containers/Companies/download/");
            thumbnailName = this.thumbnail;
            return builder.append(thumbnailName).toString();
        } else {
            return "";
        }
    }

    public final String getBody() {
        return this.body;
    }

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final String getId() {
        return this.id;
    }

    public final String getNotificationableId() {
        return this.notificationableId;
    }

    public final String getNotificationableType() {
        return this.notificationableType;
    }

    /**
     * Read flag; defaults to false.
     */
    public final boolean getReaded() {
        return this.readed;
    }

    public final String getThumbnail() {
        return this.thumbnail;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUpdatedAt() {
        return this.updatedAt;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final boolean isCompany() {
        // Intrinsics.areEqual is a null-safe equals, so this is true only for the exact,
        // case-sensitive text "Companies".
        return Intrinsics.areEqual(this.notificationableType, "Companies");
    }

    public final boolean isJob() {
        // True only for the exact text "Jobs"; a type of "jobs" makes both isJob and isCompany
        // false.
        return Intrinsics.areEqual(this.notificationableType, "Jobs");
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setAvatarUrl(final String avatarUrl) {
        Intrinsics.checkParameterIsNotNull(avatarUrl, "<set-?>");
        this.avatarUrl = avatarUrl;
    }

    public final void setBody(final String body) {
        Intrinsics.checkParameterIsNotNull(body, "<set-?>");
        this.body = body;
    }

    public final void setCompany(final boolean isCompany) {
        this.isCompany = isCompany;
    }

    public final void setCreatedAt(final String createdAt) {
        Intrinsics.checkParameterIsNotNull(createdAt, "<set-?>");
        this.createdAt = createdAt;
    }

    public final void setId(final String id) {
        Intrinsics.checkParameterIsNotNull(id, "<set-?>");
        this.id = id;
    }

    public final void setJob(final boolean isJob) {
        this.isJob = isJob;
    }

    public final void setNotificationableId(final String notificationableId) {
        Intrinsics.checkParameterIsNotNull(notificationableId, "<set-?>");
        this.notificationableId = notificationableId;
    }

    public final void setNotificationableType(final String notificationableType) {
        Intrinsics.checkParameterIsNotNull(notificationableType, "<set-?>");
        this.notificationableType = notificationableType;
    }

    public final void setReaded(final boolean readed) {
        this.readed = readed;
    }

    public final void setSelected(final boolean isSelected) {
        this.isSelected = isSelected;
    }

    public final void setThumbnail(final String thumbnail) {
        Intrinsics.checkParameterIsNotNull(thumbnail, "<set-?>");
        this.thumbnail = thumbnail;
    }

    public final void setTitle(final String title) {
        Intrinsics.checkParameterIsNotNull(title, "<set-?>");
        this.title = title;
    }

    public final void setUpdatedAt(final String updatedAt) {
        Intrinsics.checkParameterIsNotNull(updatedAt, "<set-?>");
        this.updatedAt = updatedAt;
    }

    public final void setUserId(final String userId) {
        Intrinsics.checkParameterIsNotNull(userId, "<set-?>");
        this.userId = userId;
    }

    /**
     * Declares no members; the public constructor only lets the static field build the single
     * instance.
     */
    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
